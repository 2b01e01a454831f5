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
	 * Overwrites every field from source and returns this, allowing chained calls.
	 */
	public Enemy Copy (Enemy source) {
		x_e=source.x_e;
		y_e=source.y_e;
		speed_e=source.speed_e;
		reward=source.reward;
		strenght_e=source.strenght_e;
		health_e=source.health_e;
		mass=source.mass;
		typ_e=source.typ_e;
		return this;
	}
}
