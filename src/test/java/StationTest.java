/*
 * Starts one new game, docks, and tries each station menu entry in name order. pick sets
 * station_menu_pos directly and presses key 5. atStation docks only when the menu is not already
 * open, because every test shares the game's state. job13, which leaves the station, sorts last.
 * Money is set before each purchase so every price can be read off the asserts.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 5 to 13: docking, the station menu, its shops and Save game. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StationTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.newGame();
	}

	static void atStation() throws Exception {
		if (vars.station_menu != -1) Phone.dock();
	}

	static void pick(int pos) throws Exception {
		vars.station_menu_pos = pos;
		Phone.press(53);
	}

	@Test
	public void job05Dock() throws Exception {
		int lvl = vars.lvl;
		vars.station_y = vars.gh / 2 - 30;
		// Placing the station 30 pixels above mid-screen lets it scroll into the docking spot,
		// which raises lvl by 1. Menu green then fills over half the screen.
		Phone.until(() -> vars.station_menu == -1);
		assertEquals(lvl + 1, vars.lvl);
		Phone.until(() -> Phone.pixels(0x009600, 0, 0, vars.gw, vars.gh) > vars.gw * vars.gh / 2);
	}

	@Test
	public void job06Profile() throws Exception {
		atStation();
		pick(0);
		assertEquals(-1, vars.profile_menu);
		// -6 closes a shop or profile and -7 buys, as these asserts show.
		Phone.press(-6);
		assertEquals(0, vars.profile_menu);
		Phone.press(56);
		assertEquals(1, vars.station_menu_pos);
	}

	@Test
	public void job07GunsShop() throws Exception {
		atStation();
		vars.money = 1000;
		pick(1);
		assertEquals(-1, vars.guns_shop);
		Phone.press(54);
		// Key 6 moves the gun choice right to 2. Gun 2 costs 400 (1000 to 600) and fills slot 1,
		// then gun 1 costs 600 and fills slot 0.
		assertEquals(2, vars.guns_shop_pos);
		Phone.press(-7);
		assertEquals(2, vars.turret_c[1]);
		assertEquals(600, vars.money);
		Phone.press(52);
		Phone.press(-7);
		assertEquals(1, vars.turret_c[0]);
		assertEquals(0, vars.money);
		Phone.press(-6);
		assertEquals(0, vars.guns_shop);
	}

	@Test
	public void job07to11RefusedWithoutMoney() throws Exception {
		atStation();
		// 49 is below every price these tests see (bullets cost 50), so no purchase, repair or
		// ammo refill may go through.
		vars.money = 49;
		int gun0 = vars.turret_c[0], gun1 = vars.turret_c[1], plate = vars.plate_c, ship = vars.id_ship;
		pick(1);
		Phone.press(-7);
		Phone.press(54);
		Phone.press(-7);
		Phone.press(-6);
		pick(2);
		Phone.press(-7);
		Phone.press(-6);
		pick(3);
		Phone.press(54);
		Phone.press(-7);
		Phone.press(-6);
		vars.hp = 1;
		pick(4);
		assertEquals(1, vars.hp);
		vars.money = 49;
		int ammo = vars.ammo;
		pick(5);
		assertEquals(ammo, vars.ammo);
		assertEquals(49, vars.money);
		assertEquals(gun0, vars.turret_c[0]);
		assertEquals(gun1, vars.turret_c[1]);
		assertEquals(plate, vars.plate_c);
		assertEquals(ship, vars.id_ship);
	}

	@Test
	public void job08ArmourShop() throws Exception {
		atStation();
		vars.money = 700;
		pick(2);
		assertEquals(-1, vars.plate_shop);
		// The armour shop opens on plate 1, which costs 600.
		assertEquals(1, vars.plate_shop_pos);
		Phone.press(-7);
		assertEquals(1, vars.plate_c);
		assertEquals(100, vars.money);
		Phone.press(-6);
		assertEquals(0, vars.plate_shop);
	}

	@Test
	public void job09ShipsShop() throws Exception {
		atStation();
		vars.money = 2500;
		pick(3);
		assertEquals(-1, vars.ship_shop);
		Phone.press(54);
		Phone.press(54);
		Phone.press(54);
		// Three presses of key 6 stop at ship 2, the last one.
		assertEquals(2, vars.ship_shop_pos);
		// no ">>" beside the last ship: only the background there
		for (int k = 0; k < 5; k++) {
			// The whole 20 by 12 area right of centre must stay background on five reads, 30 ms
			// apart.
			assertEquals(20 * 12, Phone.pixels(0x009600, vars.gw / 2 + 10, 30, 20, 12));
			Thread.sleep(30);
		}
		Phone.press(-7);
		assertEquals(2, vars.id_ship);
		// Ship 2 costs 2000 and starts at 40 hp.
		assertEquals(500, vars.money);
		assertEquals(40, vars.hp);
		Phone.press(-6);
		assertEquals(0, vars.ship_shop);
	}

	@Test
	public void job10FullRepair() throws Exception {
		atStation();
		Ship ship = vars.ships[vars.id_ship];
		vars.hp = ship.hp_max - 3;
		// Repair charges cost_repair for each missing point, so 3 missing points cost
		// 3*cost_repair and leave 5.
		vars.money = 3 * ship.cost_repair + 5;
		pick(4);
		assertEquals(ship.hp_max, vars.hp);
		assertEquals(5, vars.money);
	}

	@Test
	public void job11Bullets() throws Exception {
		atStation();
		vars.money = 60;
		vars.ammo = 10;
		// Bullets cost 50 for 100 rounds: 60 becomes 10, and 10 rounds become 110.
		pick(5);
		assertEquals(10, vars.money);
		assertEquals(110, vars.ammo);
	}

	@Test
	public void job12SaveGame() throws Exception {
		atStation();
		File file = new File(Phone.ROOTS, "c:/galaxy.save");
		try (FileOutputStream old = new FileOutputStream(file)) {
			// The 100-byte file filled beforehand shows saving replaces the file, since the test
			// waits for exactly 42 bytes.
			old.write(new byte[100]);
		}
		vars.money = 1234;
		vars.ammo = 345;
		vars.id_ship = 1;
		pick(6);
		Phone.until(() -> file.length() == 42);
		byte[] b = Files.readAllBytes(file.toPath());
		assertArrayEquals(new byte[] {1, 123, 2, (byte) vars.turret_c[0], (byte) vars.turret_c[1], 3, (byte) vars.plate_c},
				java.util.Arrays.copyOf(b, 7));
		assertArrayEquals(new byte[] {12, 34, 13, 1, 14}, java.util.Arrays.copyOfRange(b, 37, 42));
	}

	@Test
	public void job13LeaveStation() throws Exception {
		atStation();
		vars.plate_c = 2;
		vars.plate[2].hp = 1;
		pick(7);
		assertEquals(0, vars.station_menu);
		// Leaving moves the station far up. With lvl 1 it must be at most -2230. Leaving also
		// restores plate 2 to 10 hp.
		assertTrue(vars.station_y <= -2000 - 250 * vars.lvl + 20);
		assertEquals(10, vars.plate[2].hp);
	}
}
