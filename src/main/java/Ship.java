public class Ship {
//	For ships
	public int hp_max=0;
	public int mass=0;
	public int speed=0;
	public int cost=0;
	public int cost_repair=0;
	public String name=new String();
	/**
	 * Copies all six fields from lr_, with name as a new String, and returns this.
	 */
	public Ship Copy (Ship lr_) {
		hp_max=lr_.hp_max;
		mass=lr_.mass;
		speed=lr_.speed;
		cost_repair=lr_.cost_repair;
		cost=lr_.cost;
		name=new String( lr_.name);
		return this;
	}
}
