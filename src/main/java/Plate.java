public class Plate {
//	For armor
	public int hp=0;
	public int hp_max=0;
	public int speed=0;
	public int cost=0;
	public int tex=0;
	public String name=new String();
	/**
	 * Copies all fields from source, with name as a new String, and returns this.
	 */
	public Plate Copy (Plate source) {
		hp=source.hp;
		hp_max=source.hp_max;
		speed=source.speed;
		cost=source.cost;
		tex=source.tex;
		name=new String( source.name);
		return this;
	}
}
