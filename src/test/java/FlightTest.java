/*
 * Plays one new game in the headless emulator through flight, fights, damage, repair and game
 * over. The tests run in name order on the game's shared static state in vars, so each one sets
 * the fields it needs, and several put back plate_c, id_t or ammo for the tests after it. clearSky
 * and hit write straight into the game's object arrays. Phone.until then waits, for at most 15
 * seconds, for the game loop to react.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 3, 4 and 15: the flight, its fights and the game over. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FlightTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.newGame();
	}

	/** Sends the enemies and bosses far up, out of the way, and takes their bullets. */
	static void clearSky() {
		// Sending everything far up and setting every bullet to type 0 leaves the player alone, so
		// later hits and shots touch only what a test places.
		for (Enemy e : vars.enemy) e.y_e = -700;
		for (Boss b : vars.boss) b.y_boss = -3000;
		for (Bullet b : vars.bullet) b.typ_b = 0;
	}

	/** An enemy bullet of the given strength onto the player; waits for the hit. */
	static void hit(int strenght) throws Exception {
		// Slot 100 is reused for every test hit. The offsets of 7 and 2 put the bullet inside the
		// 16 by 16 area where job03 finds the ship's picture.
		Bullet b = vars.bullet[100];
		b.x_b = vars.x_p + 7;
		b.y_b = vars.y_p + 2;
		b.strenght = strenght;
		b.typ_b = 2;
		// The game turns the bullet back to type 0 once it has struck, which is the sign that the
		// damage is applied.
		Phone.until(() -> b.typ_b == 0);
	}

	@Test
	public void job03NewGame() throws Exception {
		assertEquals(0, vars.station_menu);
		assertEquals(0, vars.money);
		assertEquals(300, vars.ammo);
		// The ship starts 17 pixels above the bottom edge.
		assertEquals(vars.gh - 17, vars.y_p);
		// flight, not the station menu: the ship's picture and no menu green
		Phone.until(() -> Phone.pixels(0x009600, 0, 0, vars.gw, vars.gh) == 0
				&& Phone.pixels(0x0078fa, vars.x_p, vars.y_p, 16, 16) > 0);
	}

	@Test
	public void job04FlyAndFight() throws Exception {
		vars.hp = 1000;
		int x = vars.x_p, y = vars.y_p;
		// 52, 50, 53, 55, 57, 35 and 42 are MIDP's codes for keys 4, 2, 5, 7, 9, # and *. The
		// asserts show they move left, move up, fire, start autofire, stop it, and choose gun slot
		// 1 or 0.
		Phone.press(52);
		assertTrue(vars.x_p < x);
		Phone.press(50);
		assertTrue(vars.y_p < y);
		int ammo = vars.ammo;
		// Moving the last shot time 1000 ms back lets the reload delay pass, so the next press
		// fires.
		vars.attack_time -= 1000;
		Phone.press(53);
		assertEquals(ammo - 1, vars.ammo);
		Phone.press(55);
		assertEquals(-1, vars.autofire);
		Thread.sleep(1000);
		Phone.press(57);
		assertEquals(0, vars.autofire);
		// One second of autofire must spend more than the two rounds a single shot would.
		assertTrue(vars.ammo < ammo - 2);
		vars.turret_c[1] = 2;
		Phone.press(35);
		assertEquals(1, vars.id_t);
		Phone.press(42);
		assertEquals(0, vars.id_t);
		Phone.until(() -> vars.enemy[0].typ_e == 1 && vars.enemy[3].typ_e == 1 && vars.enemy[5].typ_e == 1);
	}

	@Test
	public void job04FramesRunAbout25ASecond() throws Exception {
		int y = vars.stars_y[0];
		Thread.sleep(1000);
		// This counts on the first star moving one pixel a frame and wrapping over gh+1 rows. For
		// example, with gh 320, y 300 and a new value of 4, (4-300+321)%321 gives 25 frames.
		int frames = (vars.stars_y[0] - y + vars.gh + 1) % (vars.gh + 1);
		assertTrue("frames " + frames, frames >= 15 && frames <= 35);
	}

	@Test
	public void job04HitsWearArmourThenHull() throws Exception {
		clearSky();
		vars.plate_c = 1;
		vars.plate[1].hp = 5;
		vars.hp = 1000;
		// Armour takes the hit first: 5-2 leaves 3 and the hull stays at 1000. With the armour at
		// 0, the hull drops to 998.
		hit(2);
		assertEquals(3, vars.plate[1].hp);
		assertEquals(1000, vars.hp);
		vars.plate[1].hp = 0;
		hit(2);
		assertEquals(998, vars.hp);
		vars.plate_c = 0;
	}

	@Test
	public void job04KillPaysReward() throws Exception {
		clearSky();
		vars.attack_time -= 1000;
		Enemy e = vars.enemy[0];
		// The enemy is placed straight above the ship with 1 health, so one shot kills it and pays
		// 5.
		e.x_e = vars.x_p - 4;
		e.y_e = vars.y_p - 60;
		e.health_e = 1;
		e.typ_e = 1;
		int money = vars.money;
		Phone.press(53);
		Phone.until(() -> e.typ_e == 0);
		assertEquals(money + 5, vars.money);
		clearSky();
		Boss b = vars.boss[0];
		b.x_boss = vars.x_p - 10;
		b.y_boss = vars.y_p - 100;
		b.health_boss = 1;
		b.typ_boss = 1;
		int xp = vars.xp;
		vars.attack_time -= 1000;
		Phone.press(53);
		Phone.until(() -> b.typ_boss == 0);
		// The boss adds 50 money on top of the enemy's 5, plus 15 xp.
		assertEquals(money + 55, vars.money);
		assertEquals(xp + 15, vars.xp);
	}

	@Test
	public void job04ShotNeedsAmmoAndReload() throws Exception {
		vars.attack_time -= 1000;
		Phone.press(53);
		int ammo = vars.ammo;
		// Right after a shot the reload has not passed, so the press spends nothing. With ammo at
		// 0 nothing fires and ammo stays at 0.
		Phone.press(53);
		assertEquals(ammo, vars.ammo);
		vars.attack_time -= 1000;
		vars.ammo = 0;
		Phone.press(53);
		assertEquals(0, vars.ammo);
		vars.ammo = 300;
	}

	@Test
	public void job04WornGunAndEngineCrashAndAreRepaired() throws Exception {
		clearSky();
		vars.hp = 1000;
		vars.turret_c[1] = 3;
		vars.id_t = 1;
		vars.turret[1].hp = 5;
		vars.turret[3].hp = 1;
		vars.engine_hp = 0;
		while (vars.crit_turr != -1 || vars.crit_eng != -1) hit(0);
		assertEquals(0, vars.turret[3].hp);
		assertEquals(5, vars.turret[1].hp);
		int x = vars.x_p;
		Phone.press(52);
		assertEquals(x, vars.x_p);
		// Backdating the repair timers by 10 and 5 seconds lets both repairs finish. They restore
		// the gun to 15 hp and the engine to 10.
		vars.time_repair_turr -= 10000;
		vars.time_repair_eng -= 5000;
		Phone.until(() -> vars.crit_turr == 0 && vars.crit_eng == 0);
		assertEquals(15, vars.turret[3].hp);
		assertEquals(10, vars.engine_hp);
		vars.id_t = 0;
	}

	@Test
	public void job15GameOver() throws Exception {
		vars.turret_c[1] = 2;
		vars.id_t = 1;
		vars.money = 500;
		vars.hp = 0;
		// At 0 hp the game-over state is -1. Key 5 restarts with ship 0, no money, 300 ammo and
		// the current gun slot emptied, and a rising station_y shows flight resumed.
		Phone.until(() -> vars.game_over == -1);
		Phone.press(53);
		assertEquals(0, vars.game_over);
		assertEquals(0, vars.id_ship);
		assertEquals(0, vars.money);
		assertEquals(300, vars.ammo);
		assertEquals(0, vars.turret_c[vars.id_t]);
		int y = vars.station_y;
		Phone.until(() -> vars.station_y > y + 5);
	}
}
