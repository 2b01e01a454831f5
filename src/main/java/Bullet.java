public class Bullet {
//	Bullets
	public int x_b=0;
	public int y_b=0;
	public int typ_b=0;
	public int strenght=0;
	
	/**
	 * Overwrites all four bullet fields from source and returns this.
	 */
	public Bullet Copy (Bullet source) {
		x_b=source.x_b;
		y_b=source.y_b;
		typ_b=source.typ_b;
		strenght=source.strenght;
		return this;
	}
}
