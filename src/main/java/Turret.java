public class Turret {
//	For turrets
	public int strenght=0;
	public int refresh=0;
	public int cost=0;
	public int tex=0;
	public int hp=0;
	public int hp_max=0;
	public String name=new String();
//	Show refresh rate as string
	public String refresh_str=new String();
	
	/**
	 * Copies all fields from lr_, giving both strings new objects, and returns this.
	 */
	public Turret Copy (Turret lr_) {
		strenght=lr_.strenght;
		refresh=lr_.refresh;
		cost=lr_.cost;
		tex=lr_.tex;
		hp=lr_.hp;
		hp_max=lr_.hp_max;
		name=new String( lr_.name);
		refresh_str=new String( lr_.refresh_str);
		return this;
	}
}
