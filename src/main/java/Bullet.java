public class Bullet {
//	Bullets
	public int x_b=0;
	public int y_b=0;
	public int typ_b=0;
	public int strenght=0;
	
	/**
	 * Overwrites all four bullet fields from lr_ and returns this.
	 */
	public Bullet Copy (Bullet lr_) {
		x_b=lr_.x_b;
		y_b=lr_.y_b;
		typ_b=lr_.typ_b;
		strenght=lr_.strenght;
		return this;
	}
}
