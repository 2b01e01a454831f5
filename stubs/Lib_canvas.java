// Stand-in for the outside library Lib_canvas: only the member the game calls,
// handing on to MIDP 2.0's Image.createImage(Image, x, y, w, h, transform).
import javax.microedition.lcdui.Image;

public class Lib_canvas {
	public static Image rotate_image_from_image(Image src, int x, int y, int w, int h, int transform) {
		return Image.createImage(src, x, y, w, h, transform);
	}
}
