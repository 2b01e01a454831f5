public class Enemy {
	public int x_e=0;
	public int y_e=0;
	public int speed_e=0;
	public int reward=0;
	public int strenght_e=0;
	public int health_e=0;
	public int mass=0;
//	Hm, enemy get 16x16
	public int typ_e=0;
	/**
	 * Overwrites every field from lr_ and returns this, allowing chained calls.
	 */
	public Enemy Copy (Enemy lr_) {
		x_e=lr_.x_e;
		y_e=lr_.y_e;
		speed_e=lr_.speed_e;
		reward=lr_.reward;
		strenght_e=lr_.strenght_e;
		health_e=lr_.health_e;
		mass=lr_.mass;
		typ_e=lr_.typ_e;
		return this;
	}
}
