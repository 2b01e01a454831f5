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
	 * Copies all fields from source, giving both strings new objects, and returns this.
	 */
	public Turret Copy (Turret source) {
		strenght=source.strenght;
		refresh=source.refresh;
		cost=source.cost;
		tex=source.tex;
		hp=source.hp;
		hp_max=source.hp_max;
		name=new String( source.name);
		refresh_str=new String( source.refresh_str);
		return this;
	}
}
