/*
 * MIDlet entry point that, on first start only, creates and shows the Game canvas, allocates a
 * screen-sized off-screen buffer with its Graphics, then starts the game-loop thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {
	public static FW fw;

	public FW() {
		fw = this;
	}

	public void startApp() {
		if (Game.canvas != null) return;
		Game.canvas = new Game();
		Display.getDisplay(this).setCurrent(Game.canvas);
		Game.buffer = Image.createImage(Game.canvas.getWidth(), Game.canvas.getHeight());
		Game.graphics = Game.buffer.getGraphics();
		new Thread(Game.canvas).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
