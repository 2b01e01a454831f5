/*
 * Starts the MIDlet once and walks its first screens in name order: the storage list, the main
 * menu, About and Exit. Each test takes over the screen the one before left open, so job02 needs
 * job01 to have confirmed the storage choice.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1, 2, 16 and 17, in that order on one start. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void job01Start() throws Exception {
		Phone.until(() -> "c:/".equals(menu.rs_menu_n[0]));
		// The storage list must not appear until at least five seconds after start.
		assertTrue(System.currentTimeMillis() - Phone.started >= 5000);
		assertEquals("e:/", menu.rs_menu_n[1]);
		// 56 and 50 are MIDP's key 8 and key 2, which move the choice down and up.
		Phone.press(56);
		assertEquals(1, vars.dir_rs);
		Phone.press(50);
		assertEquals(0, vars.dir_rs);
		Phone.press(53);
		Phone.until(() -> "New game".equals(menu.main_menu_n[0]));
	}

	@Test
	public void job02MainMenu() throws Exception {
		assertArrayEquals(new String[] {"New game", "Load game", "About", "Exit"}, menu.main_menu_n);
		Phone.press(56);
		Phone.press(56);
		assertEquals(2, menu.main_menu_pos);
		Phone.press(50);
		assertEquals(1, menu.main_menu_pos);
	}

	@Test
	public void job16About() throws Exception {
		menu.main_menu_pos = 2;
		Phone.press(53);
		// the credits' "Back" box has its left edge at x 20
		Phone.until(() -> Phone.pixels(0x005000, 20, 160, 1, 1) == 1);
		Phone.press(53);
		Phone.until(() -> Phone.pixels(0x009600, 20, 160, 1, 1) == 1);
		assertEquals(0, vars.game_init);
	}

	@Test
	public void job17Exit() throws Exception {
		menu.main_menu_pos = 3;
		Phone.press(53);
		// Exit ends the game, so the emulator's current MIDlet is no longer FW.fw.
		Phone.until(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
	}
}
