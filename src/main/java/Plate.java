public class Plate {
//	For armor
	public int hp=0;
	public int hp_max=0;
	public int speed=0;
	public int cost=0;
	public int tex=0;
	public String name=new String();
	/**
	 * Copies all fields from lr_, with name as a new String, and returns this.
	 */
	public Plate Copy (Plate lr_) {
		hp=lr_.hp;
		hp_max=lr_.hp_max;
		speed=lr_.speed;
		cost=lr_.cost;
		tex=lr_.tex;
		name=new String( lr_.name);
		return this;
	}
}
