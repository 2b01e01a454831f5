public class Ship {
//	For ships
	public int hp_max=0;
	public int mass=0;
	public int speed=0;
	public int cost=0;
	public int cost_repair=0;
	public String name=new String();
	/**
	 * Copies all six fields from source, with name as a new String, and returns this.
	 */
	public Ship Copy (Ship source) {
		hp_max=source.hp_max;
		mass=source.mass;
		speed=source.speed;
		cost_repair=source.cost_repair;
		cost=source.cost;
		name=new String( source.name);
		return this;
	}
}
