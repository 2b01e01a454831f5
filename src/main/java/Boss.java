public class Boss {
//	Boss more big
	public int x_boss=0;
	public int y_boss=0;
	public int reward=0;
	public int strenght_boss=0;
	public int health_boss=0;
	public int typ_boss=0;
	/**
	 * Overwrites all six boss fields from lr_ and returns this for chaining.
	 */
	public Boss Copy (Boss lr_) {
		x_boss=lr_.x_boss;
		y_boss=lr_.y_boss;
		reward=lr_.reward;
		strenght_boss=lr_.strenght_boss;
		health_boss=lr_.health_boss;
		typ_boss=lr_.typ_boss;
		return this;
	}
}
