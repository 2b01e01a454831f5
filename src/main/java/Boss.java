public class Boss {
//	Boss more big
	public int x_boss=0;
	public int y_boss=0;
	public int reward=0;
	public int strenght_boss=0;
	public int health_boss=0;
	public int typ_boss=0;
	/**
	 * Overwrites all six boss fields from source and returns this for chaining.
	 */
	public Boss Copy (Boss source) {
		x_boss=source.x_boss;
		y_boss=source.y_boss;
		reward=source.reward;
		strenght_boss=source.strenght_boss;
		health_boss=source.health_boss;
		typ_boss=source.typ_boss;
		return this;
	}
}
