/*
 * Builds a distinctive game, saves it with save.save_init, resets the player and changes lvl and
 * the bosses. It then picks Load game, which is main menu entry 1, and checks the values that come
 * back. Money and ammo return cut to tens, as 1234 becomes 1230 and 345 becomes 340. A rising
 * station_y afterwards shows play goes on.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 14: a game saved to c:/ plays on after Load game, money and ammo in tens, bosses in place. */
public class LoadTest {
	@Test
	public void job14LoadGame() throws Exception {
		Phone.toMainMenu();
		vars.money = 1234;
		vars.ammo = 345;
		vars.turret_c[0] = 1;
		vars.turret_c[1] = 3;
		vars.plate_c = 2;
		vars.plate[2].hp = 7;
		vars.lvl = 3;
		vars.hp = 20;
		vars.id_ship = 1;
		for (int i = 0; i < 2; i++) {
			vars.boss[i].typ_boss = 1;
			vars.boss[i].y_boss = 20 + i * 10;
		}
		save.save_init();
		generation.player_init();
		// These values are changed after saving, so the asserts on lvl and the bosses' positions
		// can only pass if loading restores them.
		vars.boss[0].y_boss = vars.boss[1].y_boss = -2000;
		vars.lvl = 0;
		menu.main_menu_pos = 1;
		Phone.press(53);
		Phone.until(() -> vars.game_init == -1);
		assertEquals(1230, vars.money);
		assertEquals(340, vars.ammo);
		assertArrayEquals(new int[] {1, 3}, vars.turret_c);
		assertEquals(2, vars.plate_c);
		assertEquals(7, vars.plate[2].hp);
		assertEquals(3, vars.lvl);
		assertEquals(20, vars.hp);
		assertEquals(1, vars.id_ship);
		assertEquals(20, vars.boss[0].y_boss);
		assertEquals(30, vars.boss[1].y_boss);
		int y = vars.station_y;
		Phone.until(() -> vars.station_y > y + 5);
	}
}
