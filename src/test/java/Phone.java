import java.io.File;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts FW in MicroEmulator headless, once a JVM, presses the phone's keys on Game.canvas and reads its screen.
 */
public class Phone {
	static final File ROOTS = new File(System.getProperty("user.home"), ".microemulator/filesystem");
	static long started;

	static void start() throws Exception {
		new File(ROOTS, "c:").mkdirs();
		new File(ROOTS, "e:").mkdirs();
		started = System.currentTimeMillis();
		Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "FW"});
		until(() -> Game.counter != null);
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	static void press(int key) throws InterruptedException {
		Game.canvas.keyPressed(key);
		Thread.sleep(150);
		Game.canvas.keyReleased(key);
		Thread.sleep(150);
	}

	static void toMainMenu() throws Exception {
		start();
		until(() -> "c:/".equals(menu.rs_menu_n[0]));
		press(53);
		until(() -> "New game".equals(menu.main_menu_n[0]));
	}

	static void newGame() throws Exception {
		toMainMenu();
		press(53);
		until(() -> vars.game_init == -1);
	}

	/** Brings the station to mid-screen and opens its menu. */
	static void dock() throws Exception {
		vars.station_y = vars.gh / 2 - 2;
		until(() -> vars.station_menu == -1);
	}

	/** Counts the pixels of colour rgb that the game's screen has in the rectangle. */
	static int pixels(int rgb, int x, int y, int w, int h) {
		int[] argb = new int[w * h];
		Game.buffer.getRGB(argb, 0, w, x, y, w, h);
		int n = 0;
		for (int p : argb) if ((p & 0xffffff) == rgb) n++;
		return n;
	}
}
