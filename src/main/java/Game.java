/*
 * Runs the whole game on one thread: main_loop loads assets and passes through the opening menu,
 * then repeats a pass of state updates, input handling and drawing without end. Each gameplay pass
 * moves stars, the player, seven enemy slots, two bosses and a fixed pool of 101 bullet slots. It
 * then resolves hits and rams and advances the docking station, all by changing shared static
 * state in vars. When the station arrives, gameplay updates stop and key presses go to the station
 * menu and its shop screens instead; a hull at zero switches to a game-over screen whose retry
 * reinitialises through generation. Key codes come from the UI thread through key_held and
 * key_pressed, which the handlers copy into vars once per pass. Loop counters i and j are shared
 * statics, while create_bullet and update_bullet use local counters, so enemy_attack can call
 * create_bullet inside its loop without losing its i.
 */
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class Game extends GameCanvas 
	implements Runnable 
    {
	
	/**
	 * Set by FW.startApp, together with graphics and buffer, before the game thread starts;
	 * main_loop and draw need all three to be non-null.
	 */
	public static Game canvas;
	/**
	 * Drawing context of buffer: every frame is drawn here off-screen, and only paint copies it to
	 * the display.
	 */
	public static Graphics graphics;
	public static Random RNG;
	
	
	public static Image buffer;
	/**
	 * Written by the UI event thread in keyPressed and keyReleased and read by the game thread.
	 * key_held stays non-zero while a key is down; key_pressed keeps the last press until a
	 * handler consumes it by resetting it to 0.
	 */
	public static int key_held;
	public static int key_pressed;
	/**
	 * Shared counters used by draw and most update methods; every loop sets its own start value,
	 * so nothing carries over from one method to the next.
	 */
	public static int i, j;
	public static int[] counter;
	
	public Game() {
	        // Passing false keeps the keyPressed and keyReleased callbacks enabled, and those
	        // callbacks are the only way key codes reach the game.
	        super(false);
	        setFullScreenMode(true);
	}

	public void paint(Graphics g) {
	        // Anchor 20 is Graphics.TOP | LEFT, so the buffer is placed with its top-left corner
	        // at the origin; every image and string in draw uses the same anchor.
	        g.drawImage(buffer, 0, 0, 20);
	}
	
	public void run() {
		try {
			// Any exception from the loop prints its trace and ends the game thread; nothing
			// restarts the loop.
			main_loop();
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	public void keyPressed(int keyCode)
	{
		// Sets both fields: key_pressed gives a one-shot press for menus and toggles, and key_held
		// gives a state that lasts while the key is down, for movement and firing.
		key_pressed = keyCode;
		key_held = keyCode;
	}

	public void keyReleased(int keyCode)
	{
		// Any release clears the held key, even if another key is still down.
		key_held = 0;
	}

	public static void draw ()
		throws Exception
	{
		// A station_menu of 0 means open space; -1 switches the whole screen to the station menu
		// in the else branch.
		if (!(vars.station_menu != 0))
		{
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, vars.gw, vars.gh);
			graphics.setColor(250, 250, 250);

			for (i = 0; i <= 50; ++i) graphics.fillRect(vars.stars_x[i - 0], vars.stars_y[i - 0], 1, 1);
			// The station sprite is drawn only once its y reaches -104 or more, so nothing is
			// drawn while it is still far above the screen.
			if (!(vars.station_y < -104)) graphics.drawImage(vars.station_img, vars.station_x, vars.station_y, 20);

			// Bullet slots with typ_b 0 are free; type 1 (player, green) and type 2 (enemy, red)
			// are drawn as 2-pixel vertical lines.
			for (i = 0; i <= 100; ++i)
			{
				if (!(vars.bullet[i - 0].typ_b <= 0))
				{
					if (!(vars.bullet[i - 0].typ_b != 1))
					{
						graphics.setColor(50, 250, 0);
					} else if (!(vars.bullet[i - 0].typ_b != 2))
					{
						graphics.setColor(250, 0, 0);
					}
					graphics.drawLine(vars.bullet[i - 0].x_b, vars.bullet[i - 0].y_b, vars.bullet[i - 0].x_b, vars.bullet[i - 0].y_b + 1);
				}
			}
			graphics.drawImage(vars.player[vars.id_ship - 0], vars.x_p, vars.y_p, 20);

			// engine flame
			graphics.setColor(250, 150, 0);
			// The two centre flame columns run from y_p+16 to y_p+17+flame_length. flame_length
			// cycles from -1 to 4 in key_handler, so at 4 the flames are 6 pixels long and at -1
			// they are 1 pixel.
			graphics.drawLine(vars.x_p + 7, vars.y_p + 16, vars.x_p + 7, vars.y_p + 17 + vars.flame_length);
			graphics.drawLine(vars.x_p + 8, vars.y_p + 16, vars.x_p + 8, vars.y_p + 17 + vars.flame_length);
			// Ships 0 and 1 get two extra side flames at columns 0 and 15, two pixels shorter than
			// the centre ones.
			if (!(vars.id_ship >= 2))
			{
				graphics.drawLine(vars.x_p, vars.y_p + 16, vars.x_p, vars.y_p + 15 + vars.flame_length);
				graphics.drawLine(vars.x_p + 15, vars.y_p + 16, vars.x_p + 15, vars.y_p + 15 + vars.flame_length);
			}

			// Enemy slots 0..2 use image 0, slots 3..4 image 1 and slots 5..6 image 2; each sprite
			// is drawn only while alive (typ_e 1) with y at -16 or more.
			for (i = 0; i <= 2; ++i)
			{
				if ((!(vars.enemy[i - 0].y_e < -16))
				&(!(vars.enemy[i - 0].typ_e != 1))) graphics.drawImage(vars.enemy_i[0 - 0], vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e, 20);
				graphics.setColor(250, 0, 0);
				// Health bars are 16 pixels wide at full health: slots 0..2 spawn with health 2,
				// and 2*8 = 16, so each point lost removes 8 pixels.
				graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, 16, 2);
				graphics.setColor(0, 250, 0);
				graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, vars.enemy[i - 0].health_e * 8, 2);
			}

			for (i = 3; i <= 4; ++i)
			{
				if ((!(vars.enemy[i - 0].y_e < -16))
				&(!(vars.enemy[i - 0].typ_e != 1))) graphics.drawImage(vars.enemy_i[1 - 0], vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e, 20);
				// The health bars of the larger enemies are hidden while either boss is at y -48
				// or lower on the screen.
				if ((!(vars.boss[0 - 0].y_boss >= -48))
				&((!(vars.boss[1 - 0].y_boss >= -48))
				&(!(vars.enemy[i - 0].typ_e != 1))))
				{
					graphics.setColor(250, 0, 0);
					graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, 16, 2);
					graphics.setColor(0, 250, 0);
					// Slots 3..4 spawn with health 4, and 4*4 = 16 pixels fills the bar.
					graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, vars.enemy[i - 0].health_e * 4, 2);
				}

			}

			for (i = 5; i <= 6; ++i)
			{
				if ((!(vars.enemy[i - 0].y_e < -16))
				&(!(vars.enemy[i - 0].typ_e != 1))) graphics.drawImage(vars.enemy_i[2 - 0], vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e, 20);

				if ((!(vars.boss[0 - 0].y_boss >= -48))
				&((!(vars.boss[1 - 0].y_boss >= -48))
				&(!(vars.enemy[i - 0].typ_e != 1))))
				{
					graphics.setColor(250, 0, 0);
					graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, 16, 2);
					graphics.setColor(0, 250, 0);
					// Slots 5..6 spawn with health 2, and 2*8 = 16 pixels fills the bar.
					graphics.fillRect(vars.enemy[i - 0].x_e, vars.enemy[i - 0].y_e - 3, vars.enemy[i - 0].health_e * 8, 2);
				}
			}

			if (!(vars.boss[0 - 0].y_boss < -48))
			{
				graphics.drawImage(vars.boss_i[0 - 0], vars.boss[0 - 0].x_boss, vars.boss[0 - 0].y_boss, 20);
				graphics.setColor(250, 0, 0);
				graphics.fillRect(vars.boss[0 - 0].x_boss + 1, vars.boss[0 - 0].y_boss - 3, 39, 2);
				graphics.setColor(0, 250, 0);
				// Boss 0 spawns with health 20, and 20*2-1 = 39 pixels covers the 39-pixel red
				// background; each point lost removes 2 pixels.
				graphics.fillRect(vars.boss[0 - 0].x_boss + 1, vars.boss[0 - 0].y_boss - 3, vars.boss[0 - 0].health_boss * 2 - 1, 2);
			}

			if (!(vars.boss[1 - 0].y_boss < -48))
			{
				graphics.drawImage(vars.boss_i[1 - 0], vars.boss[1 - 0].x_boss, vars.boss[1 - 0].y_boss, 20);
				graphics.setColor(250, 0, 0);
				graphics.fillRect(vars.boss[1 - 0].x_boss + 1, vars.boss[1 - 0].y_boss - 3, 39, 2);
				graphics.setColor(0, 250, 0);
				// Boss 1 spawns with health 15, and 15*2+9 = 39 pixels also fills its bar.
				graphics.fillRect(vars.boss[1 - 0].x_boss + 1, vars.boss[1 - 0].y_boss - 3, vars.boss[1 - 0].health_boss * 2 + 9, 2);
			}

			graphics.setColor(250, 0, 0);
			// Top HUD: rows 0..2 show the hull and rows 4..6 the armour plate, at 2 pixels per hit
			// point. The full red bar is drawn first and the remaining hp is painted over it, so
			// hp_max 20 and hp 12 give 40 red pixels with the first 24 in green.
			graphics.fillRect(0, 0, vars.ships[vars.id_ship - 0].hp_max * 2, 3);
			graphics.fillRect(0, 4, vars.plate[vars.plate_c - 0].hp_max * 2, 3);
			graphics.setColor(0, 250, 0);
			graphics.fillRect(0, 0, vars.hp * 2, 3);
			graphics.setColor(0, 0, 250);
			graphics.fillRect(0, 4, vars.plate[vars.plate_c - 0].hp * 2, 3);

			graphics.setColor(250, 250, 250);
			graphics.drawString("Money: " + vars.money,
							vars.gw - graphics.getFont().stringWidth("Money: " + vars.money),
							0, 20);

			// Icon of the active gun: id_t picks slot 0 or 1, turret_c maps that slot to a turret
			// index, and tex picks that turret's image.
			graphics.drawImage(vars.turrets[vars.turret[vars.turret_c[vars.id_t - 0] - 0].tex - 0], 0, vars.gh - 20, 20);
			graphics.drawString("" + vars.ammo, 21, vars.gh - 20, 20);

			// autofire and both crash flags use -1 for active and 0 for inactive.
			if (!(vars.autofire != -1))
			{
				graphics.drawString("autofire ON", vars.gw - graphics.getFont().stringWidth("autofire ON"), vars.gh - graphics.getFont().getHeight(), 20);
			}

			if (!(vars.crit_eng != -1))
				graphics.drawString("Engine is crashed", 0, vars.gh - 20 - graphics.getFont().getHeight(), 20);
			if (!(vars.crit_turr != -1))
				graphics.drawString("Gun is crashed", vars.gw - graphics.getFont().stringWidth("Gun is crashed"), graphics.getFont().getHeight(), 20);
		}

		else
		{
			graphics.setColor(0, 150, 0);
			graphics.fillRect(0, 0, vars.gw, vars.gh);
			graphics.setColor(0, 250, 0);
			graphics.drawRect(0, 0, vars.gw - 1, vars.gh - 1);
			graphics.setColor(0, 80, 0);

			// The main list shows only while no sub-screen is open; each of the profile and shop
			// flags is -1 while its screen is shown.
			if ((!(vars.profile_menu != 0))
				&((!(vars.guns_shop != 0))
				&((!(vars.plate_shop != 0))
				&((!(vars.ship_shop != 0))))))
			{
				for (i = 0; i <= 7; ++i)
					graphics.drawString(vars.station_menu_n[i - 0],
						vars.gw / 2 - graphics.getFont().stringWidth(vars.station_menu_n[i - 0]) / 2,
						i * 22 + 30, 20);
				// The repair price is placed after item 4, whose row is at 4*22+30 = 118. The
				// price is the missing hull points times cost_repair, so 5 missing points at 3
				// each shows " ($15)".
				graphics.drawString(" ($" + ((vars.ships[vars.id_ship - 0].hp_max - vars.hp) * vars.ships[vars.id_ship - 0].cost_repair) + ")",
					vars.gw / 2 + graphics.getFont().stringWidth(vars.station_menu_n[4]) / 2,
					118, 20);
				// The highlight frame starts one pixel above the selected row and is 21 pixels
				// tall, which fits the 22-pixel row spacing.
				graphics.drawRect(3, vars.station_menu_pos * 22 + 29, vars.gw - 6, 21);


			}
			else
			{
				if (!(vars.guns_shop != -1))
				{
					// "<<" and ">>" appear only when a neighbour exists in that direction; gun
					// positions run from 0 to 3.
					if (!(vars.guns_shop_pos <= 0))
							graphics.drawString("<<", vars.gw / 2 - 10 - graphics.getFont().stringWidth("<<"), 30, 20);

					if (!(vars.guns_shop_pos >= 3))
							graphics.drawString(">>", vars.gw / 2 + 10, 30, 20);

					graphics.drawImage(vars.turrets[vars.guns_shop_pos - 0], vars.gw / 2 - 10, 30, 20);
					graphics.drawString(vars.turret[vars.guns_shop_pos - 0].name, 2, 46, 20);
					graphics.drawString("Cost: " + vars.turret[vars.guns_shop_pos - 0].cost, 2, 68, 20);
					graphics.drawString("Strenght: " + vars.turret[vars.guns_shop_pos - 0].strenght, 2, 90, 20);
					graphics.drawString("Reloading: " + vars.turret[vars.guns_shop_pos - 0].refresh_str + " sec.", 2, 112, 20);
					graphics.drawString("Solidity: " + vars.turret[vars.guns_shop_pos - 0].hp_max, 2, 134, 20);
					// These footer labels match the keys checked in guns_shop_init: -6 goes back
					// and -7 buys.
					graphics.drawString("Back", 0, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawString("Buy", vars.gw - graphics.getFont().stringWidth("Buy") - 2, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawRect(0, vars.gh - graphics.getFont().getHeight(), vars.gw - 1, graphics.getFont().getHeight() - 1);

				}

				if (!(vars.plate_shop != -1))
				{
					if (!(vars.plate_shop_pos <= 0)) graphics.drawString("<<", vars.gw / 2 - 10 - graphics.getFont().stringWidth("<<"), 30, 20);
					if (!(vars.plate_shop_pos >= 3)) graphics.drawString(">>", vars.gw / 2 + 10, 30, 20);
					graphics.drawImage(vars.plates[vars.plate_shop_pos - 0], vars.gw / 2 - 10, 30, 20);
					graphics.drawString(vars.plate[vars.plate_shop_pos - 0].name, 2, 46, 20);
					graphics.drawString("Cost: " + vars.plate[vars.plate_shop_pos - 0].cost, 2, 68, 20);
					graphics.drawString("Solidity: " + vars.plate[vars.plate_shop_pos - 0].hp_max, 2, 90, 20);
					graphics.drawString("Back", 0, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawString("Buy", vars.gw - graphics.getFont().stringWidth("Buy") - 2, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawRect(0, vars.gh - graphics.getFont().getHeight(), vars.gw - 1, graphics.getFont().getHeight() - 1);

				}

				if (!(vars.profile_menu != -1))
				{
					graphics.drawString("Gun #1: " + vars.turret[vars.turret_c[0 - 0] - 0].name, 3, 23, 20);
					// A negative turret_c[1] means no second gun is fitted; a negative plate_c
					// likewise shows no armour.
					if (!(vars.turret_c[1 - 0] <= -1)) graphics.drawString("Gun #2: " + vars.turret[vars.turret_c[1 - 0] - 0].name, 3, 24 + graphics.getFont().getHeight(), 20);
					else graphics.drawString("Gun #2: empty", 3, 24 + graphics.getFont().getHeight(), 20);

					if (!(vars.plate_c <= -1)) graphics.drawString("Armor: " + vars.plate[vars.plate_c - 0].name, 3, 24 + graphics.getFont().getHeight() * 2, 20);
					else graphics.drawString("Armor: empty", 3, 24 + graphics.getFont().getHeight() * 2, 20);
					graphics.drawString("Level: " + vars.lvl, 3, 24 + graphics.getFont().getHeight() * 3, 20);
					graphics.drawString("Ship: " + vars.ships[vars.id_ship - 0].name, 3, 24 + graphics.getFont().getHeight() * 4, 20);
					graphics.drawString("Back", 0, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawRect(0,  vars.gh - graphics.getFont().getHeight(), vars.gw - 1, graphics.getFont().getHeight() - 1);

				}

				if (!(vars.ship_shop != -1))
				{
					if (!(vars.ship_shop_pos <= 0))
							graphics.drawString("<<", vars.gw / 2 - 10 - graphics.getFont().stringWidth("<<"), 30, 20);
					// Ship positions run from 0 to 2, so ">>" disappears at 2.
					if (!(vars.ship_shop_pos >= 2))
							graphics.drawString(">>", vars.gw / 2 + 10, 30, 20);
					graphics.drawImage(vars.player[vars.ship_shop_pos - 0], vars.gw / 2 - 8, 30, 20);
					graphics.drawString(vars.ships[vars.ship_shop_pos - 0].name, 2, 46, 20);
					graphics.drawString("Cost: " + vars.ships[vars.ship_shop_pos - 0].cost, 2, 68, 20);
					graphics.drawString("Solidity: " + vars.ships[vars.ship_shop_pos - 0].hp_max, 2, 90, 20);
					graphics.drawString("Weight: " + vars.ships[vars.ship_shop_pos - 0].mass, 2, 112, 20);
					graphics.drawString("Back", 0, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawString("Buy", vars.gw - graphics.getFont().stringWidth("Buy") - 2, vars.gh - graphics.getFont().getHeight(), 20);
					graphics.drawRect(0, vars.gh - graphics.getFont().getHeight(), vars.gw - 1, graphics.getFont().getHeight() - 1);
				}
			}
			graphics.drawString("Money: " + vars.money, 0, 0, 20);

		}

		// The game-over panel is drawn last, so it covers whichever screen was drawn this frame.
		if (!(vars.game_over != -1))
		{
			graphics.setColor(0, 150, 0);
			graphics.fillRect(0, 0, vars.gw, vars.gh);
			graphics.setColor(0, 250, 0);
			graphics.drawRect(0, 0, vars.gw - 1, vars.gh - 1);
			graphics.setColor(0, 80, 0);
			graphics.drawString("Game over!", vars.gw / 2 - graphics.getFont().stringWidth("Game_over!") / 2, 50, 20);
			graphics.drawString("Retry", vars.gw / 2 - graphics.getFont().stringWidth("Retry") / 2, 80, 20);
			graphics.drawRect(20, 78, vars.gw - 40, 26);
		}
		// repaint plus serviceRepaints waits until paint has copied the buffer. The 40 ms sleep
		// then limits the loop to about 25 passes a second, and every speed in pixels per pass
		// depends on that rate.
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(40);
	}

	public static void update_stars()
		throws Exception
	{
		// There are 51 stars; each moves down 1 pixel per pass and wraps to row 0 once it passes
		// gh.
		for (i = 0; i <= 50; ++i)
		{
			vars.stars_y[i - 0] = ((vars.stars_y[i - 0]) + (1));
			if (!(vars.stars_y[i - 0] <= vars.gh))
			vars.stars_y[i - 0] = 0;
		}
	}

	/**
	 * Takes the first free slot (typ_b 0) among the 101 bullet slots; when all slots are in use,
	 * the bullet is not created and no error is raised.
	 */
	public static void create_bullet(int typ_b, int strenght, int x_b, int y_b)
		throws Exception
	{
		int i = 0;
		do
		{
			if (i <= 100)
			{
				if (!(vars.bullet[i - 0].typ_b != 0))
				{
					vars.bullet[i - 0].typ_b = typ_b;
					vars.bullet[i - 0].strenght = strenght;
					vars.bullet[i - 0].x_b = x_b;
					vars.bullet[i - 0].y_b = y_b;
					break;
				}
			} else break;
			i = ((i) + (1));
		} while (true);
	}

	/**
	 * Player bullets (type 1) move up 3 pixels and enemy bullets (type 2) move down 3 pixels per
	 * pass. A bullet outside 0..gw by 0..gh frees its slot, so a player bullet at y_b 2 moves to
	 * -1 and is freed in the same pass.
	 */
	public static void update_bullet()
		throws Exception
	{
		int i = 0;
		while (i <= 100)
		{
			if (!(vars.bullet[i - 0].typ_b != 1)) vars.bullet[i - 0].y_b = ((vars.bullet[i - 0].y_b) - (3));
			if (!(vars.bullet[i - 0].typ_b != 2)) vars.bullet[i - 0].y_b = ((vars.bullet[i - 0].y_b) + (3));
			if (!(vars.bullet[i - 0].typ_b == 0))
			{
				if ((!(vars.bullet[i - 0].y_b <= vars.gh)) |
					  (!(vars.bullet[i - 0].y_b >= 0)) |
					  (!(vars.bullet[i - 0].x_b <= vars.gw)) |
					  (!(vars.bullet[i - 0].x_b >= 0))) vars.bullet[i - 0].typ_b = 0;
			}
			i = ((i) + (1));
		}
	}

	public static void key_handler()
		throws Exception
	{
		// Takes one input snapshot per pass; resetting key_pressed makes each press count in one
		// pass only, while key_held keeps acting until release.
		vars.held_key = key_held;
		vars.held_action = (vars.held_key != 0 ? canvas.getGameAction(vars.held_key) : 0);
		vars.pressed_key = key_pressed;
		key_pressed = 0; // empty key queue
		vars.pressed_action = (vars.pressed_key != 0 ? canvas.getGameAction(vars.pressed_key) : 0);
		// The ship moves only while the engine is not crashed (crit_eng 0); critical_damage clears
		// the crash after 5 seconds.
		if (!(vars.crit_eng != 0))
		{
			// A step is taken only if it keeps the ship inside the screen. With speed 3, moving up
			// needs y_p above 3, so y_p never drops below 1; moving down keeps y_p below gh-16, so
			// the 16-pixel sprite stays visible.
			if (((!(vars.held_key != KEY_NUM2)) | (!(vars.held_action != UP))) &
					(!(vars.y_p <= vars.ships[vars.id_ship - 0].speed)))
			{
				vars.y_p = ((vars.y_p) - (vars.ships[vars.id_ship - 0].speed));
			}
			if (((!(vars.held_key != KEY_NUM8)) | (!(vars.held_action != DOWN))) &
					(!(vars.y_p >= vars.gh - 16 - vars.ships[vars.id_ship - 0].speed)))
			{
				vars.y_p = ((vars.y_p) + (vars.ships[vars.id_ship - 0].speed));
			}
			if (((!(vars.held_key != KEY_NUM4)) | (!(vars.held_action != LEFT))) &
					(!(vars.x_p <= vars.ships[vars.id_ship - 0].speed)))
			{
				vars.x_p = ((vars.x_p) - (vars.ships[vars.id_ship - 0].speed));
			}
			if (((!(vars.held_key != KEY_NUM6)) | (!(vars.held_action != RIGHT))) &
					(!(vars.x_p >= vars.gw - 16 - vars.ships[vars.id_ship - 0].speed)))
			{
				vars.x_p = ((vars.x_p) + (vars.ships[vars.id_ship - 0].speed));
			}
		}

		// Key 7 turns autofire on and key 9 turns it off.
		if ((!(vars.pressed_key != KEY_NUM7)) & (!(vars.autofire != 0))) vars.autofire = -1;
		if ((!(vars.pressed_key != KEY_NUM9)) & (!(vars.autofire != -1))) vars.autofire = 0;

		// Fires when the fire key is held or autofire is on, the reload interval has passed, ammo
		// remains and the active gun still has hp. The interval is 400 minus refresh milliseconds,
		// so refresh 150 allows one shot every 250 ms.
		if (((!(vars.held_key != KEY_NUM5)) | (!(vars.held_action != FIRE)) |
			  (!(vars.autofire != -1))
			 ) &
			 (!((int)System.currentTimeMillis() - vars.attack_time < 400 - vars.turret[vars.turret_c[vars.id_t - 0] - 0].refresh)) &
			 (!(vars.ammo <= 0)) &
			 (!(vars.turret[vars.turret_c[vars.id_t - 0] - 0].hp <= 0)))
		{
			// The bullet starts at the ship's centre column x_p+7, one pixel above its top edge.
			create_bullet(1, vars.turret[vars.turret_c[vars.id_t - 0] - 0].strenght, vars.x_p + 7, vars.y_p - 1);
			vars.ammo = ((vars.ammo) - (1));
			// Millisecond times are cut to int; the elapsed-time subtraction above still comes out
			// right while the gap stays under about 24 days, because int arithmetic wraps
			// consistently.
			vars.attack_time = (int)(System.currentTimeMillis());
		}

		// # selects gun slot 1 only if turret_c[1] is at least 1; * selects slot 0 if a gun is
		// fitted there.
		if ((!(vars.pressed_key != KEY_POUND)) & (!(vars.turret_c[1 - 0] <= 0))) vars.id_t = 1;
		if ((!(vars.pressed_key != KEY_STAR)) & (!(vars.turret_c[0 - 0] <= -1))) vars.id_t = 0;

		// The step turns to -1 once the length passes 3 and back to +1 once it drops below 0, so
		// the flame length bounces from -1 to 4.
		vars.flame_length = ((vars.flame_length) + (vars.flame_step));
		if (!(vars.flame_length >= 0)) vars.flame_step = 1;
		if (!(vars.flame_length <= 3)) vars.flame_step = -1;
	}

	public static void enemy_direction()
		throws Exception
	{
		for (i = 0; i <= 6; ++i)
		{
			// Enemies fall speed_e pixels per pass; once an enemy is past the bottom edge, typ_e 0
			// frees its slot for enemy_respawn.
			vars.enemy[i - 0].y_e = ((vars.enemy[i - 0].y_e) + (vars.enemy[i - 0].speed_e));
			if (!(vars.enemy[i - 0].y_e <= vars.gh))
			{
				vars.enemy[i - 0].typ_e = 0;
			}
			// Horizontal homing: an enemy 1 to 69 pixels to the left or right of the player moves
			// 1 pixel toward it per pass; at a gap of 0 or 70 and more it keeps its x.
			if ((!((vars.x_p - vars.enemy[i - 0].x_e) <= 0)) &
				 (!((vars.x_p - vars.enemy[i - 0].x_e) >= 70)))
			{
				vars.enemy[i - 0].x_e = ((vars.enemy[i - 0].x_e) + (1));
			}
			if ((!((vars.enemy[i - 0].x_e - vars.x_p) <= 0)) &
				 (!((vars.enemy[i - 0].x_e - vars.x_p) >= 70)))
			{
				vars.enemy[i - 0].x_e = ((vars.enemy[i - 0].x_e) - (1));
			}
		}
	}

	public static void enemy_respawn()
		throws Exception
	{
		// At most one enemy per group is revived per call, because the loop breaks at the first
		// free slot. (nextInt() & MAX_VALUE) % n clears the sign bit, so the result lies in
		// 0..n-1; here y lands in -10..-29 and x in 0..gw-17.
		for (i = 0; i <= 2; ++i)
		{
			if (!(vars.enemy[i - 0].typ_e != 0))
			{
				vars.enemy[i - 0].y_e = -10 - (RNG.nextInt() & Integer.MAX_VALUE) % 20;
				vars.enemy[i - 0].x_e = (RNG.nextInt() & Integer.MAX_VALUE) % (vars.gw - 16);
				vars.enemy[i - 0].typ_e = 1;
				vars.enemy[i - 0].health_e = 2;
				break;
			}
		}
		for (i = 3; i <= 4; ++i)
		{
			// Slots 3..6 respawn only while both bosses are still above y -400, so no new large
			// enemies appear as a boss comes near.
			if ((!(vars.enemy[i - 0].typ_e != 0)) &
				 (!(vars.boss[0 - 0].y_boss >= -400)) &
				 (!(vars.boss[1 - 0].y_boss >= -400)))
			{
				vars.enemy[i - 0].y_e = -20 - (RNG.nextInt() & Integer.MAX_VALUE) % 50;
				vars.enemy[i - 0].x_e = (RNG.nextInt() & Integer.MAX_VALUE) % (vars.gw - 16);
				vars.enemy[i - 0].typ_e = 1;
				vars.enemy[i - 0].health_e = 4;
				break;
			}
		}
		for (i = 5; i <= 6; ++i)
		{
			if ((!(vars.enemy[i - 0].typ_e != 0)) &
				 (!(vars.boss[0 - 0].y_boss >= -400)) &
				 (!(vars.boss[1 - 0].y_boss >= -400)))
			{
				// -300*2 = -600, so these enemies start 600 to 679 pixels above the top edge.
				vars.enemy[i - 0].y_e = -300 * 2 - (RNG.nextInt() & Integer.MAX_VALUE) % 80;
				vars.enemy[i - 0].x_e = (RNG.nextInt() & Integer.MAX_VALUE) % (vars.gw - 16);
				vars.enemy[i - 0].typ_e = 1;
				vars.enemy[i - 0].health_e = 2;
				break;
			}
		}
	}

	public static void boss_direction()
		throws Exception
	{
		// Each boss moves down 1 pixel per pass only while the other boss is still above -48, and
		// it stops at y 10, so only one boss comes down at a time.
		if ((!(vars.boss[0 - 0].y_boss >= 10)) & (!(vars.boss[1 - 0].y_boss >= -48))) vars.boss[0 - 0].y_boss = ((vars.boss[0 - 0].y_boss) + (1));
		if ((!(vars.boss[1 - 0].y_boss >= 10)) & (!(vars.boss[0 - 0].y_boss >= -48))) vars.boss[1 - 0].y_boss = ((vars.boss[1 - 0].y_boss) + (1));
		for (i = 0; i <= 1; ++i)
		{
			// The boss follows the player sideways by 1 pixel per pass: right while x_boss <
			// x_p-17, left while x_boss > x_p-5, and still in between. This keeps the 40-pixel
			// boss roughly centred over the 16-pixel ship.
			if (!(vars.x_p - vars.boss[i - 0].x_boss <= 17)) vars.boss[i - 0].x_boss = ((vars.boss[i - 0].x_boss) + (1));
			if (!(vars.boss[i - 0].x_boss - vars.x_p <= -5)) vars.boss[i - 0].x_boss = ((vars.boss[i - 0].x_boss) - (1));
			if (!(vars.boss[i - 0].y_boss <= vars.gh)) vars.boss[i - 0].typ_boss = 0;
		}
	}

	public static void boss_respawn()
		throws Exception
	{
		for (i = 0; i <= 1; ++i)
		{
			if (!(vars.boss[i - 0].typ_boss != 0))
			{
				// The first free boss is placed far above the screen: boss 0 at -2000 with health
				// 20, boss 1 at -4000 with health 15. Only one boss respawns per call, at an x in
				// 0..gw-40.
				vars.boss[i - 0].y_boss = -2000 - i * 2000;
				vars.boss[i - 0].x_boss = (RNG.nextInt() & Integer.MAX_VALUE) % (vars.gw - 39);
				vars.boss[i - 0].typ_boss = 1;
				vars.boss[i - 0].health_boss = 20 - i * 5;
				break;
			}
		}
	}

	public static void enemy_attack()
		throws Exception
	{
		for (i = 0; i <= 6; ++i)
		{
			// An enemy fires when the player's x lies within its 16-pixel column, with a 1-in-80
			// chance per pass; the bullet starts at the enemy's centre, just below its sprite.
			if ((!(vars.x_p < vars.enemy[i - 0].x_e)) &
				 (!(vars.x_p > vars.enemy[i - 0].x_e + 16)) &
				 (!((RNG.nextInt() & Integer.MAX_VALUE) % 80 != 1)))
			{
				create_bullet(2, vars.enemy[i - 0].strenght_e, vars.enemy[i - 0].x_e + 7, vars.enemy[i - 0].y_e + 17);
			}
		}
	}

	public static void boss_attack()
		throws Exception
	{
		// Each boss has the same 1-in-80 chance while the player is under its 40-pixel span and
		// the boss is at y -48 or lower on the screen. Boss 0 fires two strength-2 shots from its
		// sides; boss 1 adds two strength-3 shots near its centre, four shots in all.
		if ((!(vars.x_p < vars.boss[0 - 0].x_boss)) &
			 (!(vars.x_p > vars.boss[0 - 0].x_boss + 39)) &
			 (!((RNG.nextInt() & Integer.MAX_VALUE) % 80 != 50)) &
			 (!(vars.boss[0 - 0].y_boss < -48)))
		{
			create_bullet(2, 2, vars.boss[0 - 0].x_boss + 2, vars.boss[0 - 0].y_boss + 40);
			create_bullet(2, 2, vars.boss[0 - 0].x_boss + 36, vars.boss[0 - 0].y_boss + 40);
		}
		if ((!(vars.x_p < vars.boss[1 - 0].x_boss)) &
			 (!(vars.x_p > vars.boss[1 - 0].x_boss + 39)) &
			 (!((RNG.nextInt() & Integer.MAX_VALUE) % 80 != 50)) &
			 (!(vars.boss[1 - 0].y_boss < -48)))
		{
			create_bullet(2, 3, vars.boss[1 - 0].x_boss + 20, vars.boss[1 - 0].y_boss + 49);
			create_bullet(2, 3, vars.boss[1 - 0].x_boss + 18, vars.boss[1 - 0].y_boss + 49);
			create_bullet(2, 2, vars.boss[1 - 0].x_boss + 2, vars.boss[1 - 0].y_boss + 38);
			create_bullet(2, 2, vars.boss[1 - 0].x_boss + 36, vars.boss[1 - 0].y_boss + 38);
		}
	}

	public static void collade_player()
		throws Exception
	{
		// Handles at most one enemy hit per pass: the loop stops at the first type-2 bullet inside
		// the ship's box x_p..x_p+16, y_p..y_p+16.
		i = 0;
		do
		{
			if (i <= 100)
			{
				if ((!(vars.bullet[i - 0].x_b < vars.x_p)) &
					 (!(vars.bullet[i - 0].x_b > vars.x_p + 16)) &
					 (!(vars.bullet[i - 0].y_b < vars.y_p)) &
					 (!(vars.bullet[i - 0].y_b > vars.y_p + 16)) &
					 (!(vars.bullet[i - 0].typ_b != 2)))
				{
					// Two independent 1-in-4 rolls. One takes 1 hp from the active gun, or, if its
					// hp is already 0, marks the gun as crashed and records the time; the other
					// does the same for engine_hp and crit_eng.
					if (!((RNG.nextInt() & Integer.MAX_VALUE) % 4 != 1))
					{
						if (!(vars.turret[vars.turret_c[vars.id_t - 0] - 0].hp <= 0))
						{
							vars.turret[vars.turret_c[vars.id_t - 0] - 0].hp = ((vars.turret[vars.turret_c[vars.id_t - 0] - 0].hp) - (1));
						} else
						{
							vars.crit_turr = -1;
							vars.time_repair_turr = (int)(System.currentTimeMillis());
						}
					}
					if (!((RNG.nextInt() & Integer.MAX_VALUE) % 4 != 0))
					{
						if (!(vars.engine_hp <= 0))
						{
							vars.engine_hp = ((vars.engine_hp) - (1));
						} else
						{
							vars.crit_eng = -1;
							vars.time_repair_eng = (int)(System.currentTimeMillis());
						}
					}
					// Armour takes the full strength of the hit while plate hp is above 0; hull hp
					// drops only once the plate is at 0 or below.
					if (!(vars.plate[vars.plate_c - 0].hp <= 0))
					{
						vars.plate[vars.plate_c - 0].hp = ((vars.plate[vars.plate_c - 0].hp) - (vars.bullet[i - 0].strenght));
					} else vars.hp = ((vars.hp) - (vars.bullet[i - 0].strenght));

					vars.bullet[i - 0].typ_b = 0;
					break;
				}
				i = ((i) + (1));
			} else break;
		} while (true);
	}

	public static void collade_enemy()
		throws Exception
	{
		// Each player bullet is tested against the seven enemy slots. The first living enemy whose
		// 17x17 box holds the bullet takes its strength, the bullet is freed and the inner loop
		// stops, so one bullet hits one enemy. Health at 0 or below pays the reward and frees the
		// slot.
		i = 0;
		do
		{
			if (!(i <= 100)) break;
			j = 0;
			do
			{
				if (j <= 6)
				{
					if ((!(vars.bullet[i - 0].x_b < vars.enemy[j - 0].x_e)) &
					 (!(vars.bullet[i - 0].x_b > vars.enemy[j - 0].x_e + 16)) &
					 (!(vars.bullet[i - 0].y_b < vars.enemy[j - 0].y_e)) &
					 (!(vars.bullet[i - 0].y_b > vars.enemy[j - 0].y_e + 16)) &
					 (!(vars.bullet[i - 0].typ_b != 1)) &
					 (!(vars.enemy[j - 0].typ_e != 1)))
					{
						vars.enemy[j - 0].health_e = ((vars.enemy[j - 0].health_e) - (vars.bullet[i - 0].strenght));
						vars.bullet[i - 0].typ_b = 0;
						if (!(vars.enemy[j - 0].health_e > 0))
						{
							vars.money = ((vars.money) + (vars.enemy[j - 0].reward));
							vars.enemy[j - 0].typ_e = 0;
						}
						break;
					} else j = ((j) + (1));
				} else break;
			} while (true);
			i = ((i) + (1));
		} while (true);
	}

	public static void collade_boss()
		throws Exception
	{
		// Same scheme for the two bosses, with a 40x49 box; a kill also adds 15 xp.
		i = 0;
		do
		{
			if (!(i <= 100)) break;
			j = 0;
			do
			{
				if (j <= 1)
				{
					if ((!(vars.bullet[i - 0].x_b < vars.boss[j - 0].x_boss)) &
					 (!(vars.bullet[i - 0].x_b > vars.boss[j - 0].x_boss + 39)) &
					 (!(vars.bullet[i - 0].y_b < vars.boss[j - 0].y_boss)) &
					 (!(vars.bullet[i - 0].y_b > vars.boss[j - 0].y_boss + 48)) &
					 (!(vars.bullet[i - 0].typ_b != 1)) &
					 (!(vars.boss[j - 0].typ_boss != 1)))
					{
						vars.boss[j - 0].health_boss = ((vars.boss[j - 0].health_boss) - (vars.bullet[i - 0].strenght));
						vars.bullet[i - 0].typ_b = 0;
						if (!(vars.boss[j - 0].health_boss > 0))
						{
							vars.money = ((vars.money) + (vars.boss[j - 0].reward));
							vars.xp = ((vars.xp) + (15));
							vars.boss[j - 0].typ_boss = 0;
						}
						break;
					} else j = ((j) + (1));
				} else break;
			} while (true);
			i = ((i) + (1));
		} while (true);
	}

	public static void station_update()
		throws Exception
	{
		// The station comes down 1 pixel per pass. The equality test works because y rises in
		// single steps; reaching gh/2 opens the station menu in this same pass and raises lvl.
		vars.station_y = ((vars.station_y) + (1));
		if (vars.station_y == vars.gh / 2)
		{
			vars.station_menu = -1;
			vars.lvl = ((vars.lvl) + (1));
		}
	}

	public static void station_menu_init()
		throws Exception
	{
		// The station menu takes its own input snapshot because key_handler does not run while the
		// menu is open. The shop handlers that main_loop calls after this method act on the same
		// vars.pressed_key.
		vars.held_key = key_held;
		vars.held_action = (vars.held_key != 0 ? canvas.getGameAction(vars.held_key) : 0);
		vars.pressed_key = key_pressed;
		key_pressed = 0;
		vars.pressed_action = (vars.pressed_key != 0 ? canvas.getGameAction(vars.pressed_key) : 0);
		if ((!(vars.station_menu != -1)) &
			(!(vars.profile_menu != 0)) &
			(!(vars.guns_shop != 0)) &
			(!(vars.plate_shop != 0)) &
			(!(vars.ship_shop != 0)))
		{
			// Up and down move the cursor within rows 0..7.
			if (((!(vars.pressed_key != KEY_NUM2)) | (!(vars.pressed_action != UP))) &
				 (!(vars.station_menu_pos <= 0))) vars.station_menu_pos = ((vars.station_menu_pos) - (1));
			if (((!(vars.pressed_key != KEY_NUM8)) | (!(vars.pressed_action != DOWN))) &
				(!(vars.station_menu_pos >= 7))) vars.station_menu_pos = ((vars.station_menu_pos) + (1));

			if ((!(vars.pressed_key != KEY_NUM5)) | (!(vars.pressed_action != FIRE)))
			{
				if (!(vars.station_menu_pos != 0)) vars.profile_menu = -1;
				if (!(vars.station_menu_pos != 1)) vars.guns_shop = -1;
				if (!(vars.station_menu_pos != 2)) vars.plate_shop = -1;
				if (!(vars.station_menu_pos != 3)) vars.ship_shop = -1;
				// Repair refills hp to hp_max when money covers the missing points times
				// cost_repair; with hp_max 20, hp 14 and cost_repair 2 it costs 12.
				if ((!(vars.station_menu_pos != 4)) &
					 (!(vars.money < ((vars.ships[vars.id_ship - 0].hp_max - vars.hp) * vars.ships[vars.id_ship - 0].cost_repair))))
				{
					vars.money = ((vars.money) - ((vars.ships[vars.id_ship - 0].hp_max - vars.hp) * vars.ships[vars.id_ship - 0].cost_repair));
					vars.hp = vars.ships[vars.id_ship - 0].hp_max;
				}
				// 50 money buys 100 ammo; with less money nothing happens.
				if ((!(vars.station_menu_pos != 5)) & (!(vars.money < 50)))
				{
					vars.money = ((vars.money) - (50));
					vars.ammo = ((vars.ammo) + (100));
				}
				if (!(vars.station_menu_pos != 6)) save.save_init();

				if (!(vars.station_menu_pos != 7))
				{
					vars.station_menu = 0;
					// Leaving places the next station further up at each level: lvl 3 puts it at
					// -2750, so it arrives after 2750+gh/2 gameplay passes. Leaving also puts it
					// at an x in 0..gw-111 and restores the armour plate.
					vars.station_y = -2000 - vars.lvl * 250;
					vars.station_x = (RNG.nextInt() & Integer.MAX_VALUE) % (vars.gw - 110);
					vars.plate[vars.plate_c - 0].hp = vars.plate[vars.plate_c - 0].hp_max;
				}
			}
		}

		// The -6 key closes the profile screen.
		if ((!(vars.profile_menu != -1)) & (!(vars.pressed_key != -6))) vars.profile_menu = 0;
	}

	public static void guns_shop_init()
		throws Exception
	{
		if (!(vars.guns_shop != -1))
		{
			// Left and right browse gun positions 0..3.
			if (((!(vars.pressed_key != KEY_NUM4)) | (!(vars.pressed_action != LEFT))) &
				 (!(vars.guns_shop_pos <= 0))) vars.guns_shop_pos = ((vars.guns_shop_pos) - (1));
			if (((!(vars.pressed_key != KEY_NUM6)) | (!(vars.pressed_action != RIGHT))) & (!(vars.guns_shop_pos >= 3))) vars.guns_shop_pos = ((vars.guns_shop_pos) + (1));

			// A purchase needs at least the cost in money; positions 0 and 1 fill gun slot 0,
			// positions 2 and 3 fill slot 1.
			if ((!(vars.pressed_key != -7)) &
				 (!(vars.money < vars.turret[vars.guns_shop_pos - 0].cost)))
			{
				if (!(vars.guns_shop_pos > 1)) vars.turret_c[0 - 0] = vars.guns_shop_pos;
				else vars.turret_c[1 - 0] = vars.guns_shop_pos;
				vars.money = ((vars.money) - (vars.turret[vars.guns_shop_pos - 0].cost));
			}
			if (!(vars.pressed_key != -6)) vars.guns_shop = 0;
		}
	}

	public static void plate_shop_init()
		throws Exception
	{
		if (!(vars.plate_shop != -1))
		{
			if (((!(vars.pressed_key != KEY_NUM4)) | (!(vars.pressed_action != LEFT))) &
				 (!(vars.plate_shop_pos <= 0))) vars.plate_shop_pos = ((vars.plate_shop_pos) - (1));
			if (((!(vars.pressed_key != KEY_NUM6)) | (!(vars.pressed_action != RIGHT))) & (!(vars.plate_shop_pos >= 3))) vars.plate_shop_pos = ((vars.plate_shop_pos) + (1));

			if ((!(vars.pressed_key != -7)) &
				 (!(vars.money < vars.plate[vars.plate_shop_pos - 0].cost)))
			{
				// A purchase replaces the current plate index; the plate's hp is left as it is.
				vars.plate_c = vars.plate_shop_pos;
				vars.money = ((vars.money) - (vars.plate[vars.plate_shop_pos - 0].cost));
			}
			if (!(vars.pressed_key != -6)) vars.plate_shop = 0;
		}
	}

	public static void game_over_init()
		throws Exception
	{
		// Any hp of 0 or below starts game over; main_loop then skips gameplay updates until a
		// retry.
		if (!(vars.hp > 0)) vars.game_over = -1;
		if (!(vars.game_over != -1))
		{
			// Reads input itself because key_handler does not run while game_over is -1.
			vars.pressed_key = key_pressed;
			key_pressed = 0; // clear key queue
			vars.pressed_action = (vars.pressed_key != 0 ? canvas.getGameAction(vars.pressed_key) : 0);
			if ((!(vars.pressed_key != KEY_NUM5)) | (!(vars.pressed_action != FIRE)))
			{
				vars.game_over = 0;
				// A retry resets the player first and then the rest of the game state through
				// generation.
				generation.player_init();
				generation.generation_init();
			}

		}
	}

	public static void ram()
		throws Exception
	{
		// A ram counts only when the ship's top edge is exactly 13 pixels below the enemy's top
		// and its x lies within the enemy's 16-pixel column; only the first matching enemy is
		// handled per pass.
		for (i = 0; i <= 6; ++i)
		{
			if ((!(vars.x_p < vars.enemy[i - 0].x_e)) &
				(!(vars.x_p > vars.enemy[i - 0].x_e + 16)) &
				(!(vars.y_p != vars.enemy[i - 0].y_e + 13)))
			{
				// Heavier ship: the hull loses a sixth of the mass difference and the enemy loses
				// half, so masses 30 and 18 cost 2 hp and 6 enemy health. A kill pays the reward.
				if (!(vars.ships[vars.id_ship - 0].mass <= vars.enemy[i - 0].mass))
				{
					vars.hp = ((vars.hp) - (((vars.ships[vars.id_ship - 0].mass - vars.enemy[i - 0].mass) / 6)));
					vars.enemy[i - 0].health_e = ((vars.enemy[i - 0].health_e) - (((vars.ships[vars.id_ship - 0].mass - vars.enemy[i - 0].mass) / 2)));
					if (!(vars.enemy[i - 0].health_e > 0))
					{
						vars.money = ((vars.money) + (vars.enemy[i - 0].reward));
						vars.enemy[i - 0].typ_e = 0;
					}
				}
				if (!(vars.ships[vars.id_ship - 0].mass != vars.enemy[i - 0].mass))
				{
					vars.hp = ((vars.hp) - (((vars.ships[vars.id_ship - 0].mass - vars.enemy[i - 0].mass) / 4)));
					vars.enemy[i - 0].health_e = ((vars.enemy[i - 0].health_e) - (((vars.ships[vars.id_ship - 0].mass - vars.enemy[i - 0].mass) / 6)));
					if (!(vars.enemy[i - 0].health_e > 0))
					{
						vars.money = ((vars.money) + (vars.enemy[i - 0].reward));
						vars.enemy[i - 0].typ_e = 0;
					}
				}

				// Lighter ship: the hull takes the full mass difference and the enemy an eighth,
				// so masses 18 and 30 cost 12 hp and 1 enemy health.
				if (!(vars.ships[vars.id_ship - 0].mass >= vars.enemy[i - 0].mass))
				{
					vars.hp = ((vars.hp) - ((vars.enemy[i - 0].mass - vars.ships[vars.id_ship - 0].mass)));
					vars.enemy[i - 0].health_e = ((vars.enemy[i - 0].health_e) - (((vars.enemy[i - 0].mass - vars.ships[vars.id_ship - 0].mass) / 8)));
					if (!(vars.enemy[i - 0].health_e > 0))
					{
						vars.money = ((vars.money) + (vars.enemy[i - 0].reward));
						vars.enemy[i - 0].typ_e = 0;
					}
				}
				break;
			}
		}
	}

	public static void critical_damage()
	throws Exception
	{
		// A crashed gun is repaired 10 seconds after the crash: every fitted gun (turret_c not
		// negative) gets its hp_max back.
		if ((!(vars.crit_turr != -1)) & (!((int)System.currentTimeMillis() - vars.time_repair_turr < 10000)))
		{
			for (i = 0; i <= 1; ++i)
				if (!(vars.turret_c[i - 0] <= -1))
					vars.turret[vars.turret_c[i - 0] - 0].hp = vars.turret[vars.turret_c[i - 0] - 0].hp_max;
			vars.crit_turr = 0;
		}

		// A crashed engine comes back after 5 seconds with engine_hp 10, which enables movement
		// again.
		if ((!(vars.crit_eng != -1)) & (!((int)System.currentTimeMillis() - vars.time_repair_eng < 5000)))
		{
			vars.engine_hp = 10;
			vars.crit_eng = 0;
		}
	}

	public static void ships_shop_menu()
		throws Exception
	{
		// Ship positions run from 0 to 2. A purchase switches id_ship and refills hp to the new
		// ship's hp_max, so it also serves as a full repair.
		if (!(vars.ship_shop != -1))
		{
			if (((!(vars.pressed_key != KEY_NUM4)) | (!(vars.pressed_action != LEFT))) &
				 (!(vars.ship_shop_pos <= 0))) vars.ship_shop_pos = ((vars.ship_shop_pos) - (1));
			if (((!(vars.pressed_key != KEY_NUM6)) | (!(vars.pressed_action != RIGHT))) & (!(vars.ship_shop_pos >= 2))) vars.ship_shop_pos = ((vars.ship_shop_pos) + (1));

			if ((!(vars.pressed_key != -7)) &
				 (!(vars.money < vars.ships[vars.ship_shop_pos - 0].cost)))
			{
				vars.id_ship = vars.ship_shop_pos;
				vars.money = ((vars.money) - (vars.ships[vars.ship_shop_pos - 0].cost));
				vars.hp = vars.ships[vars.ship_shop_pos - 0].hp_max;
			}
			if (!(vars.pressed_key != -6)) vars.ship_shop = 0;
		}
	}

public static void main_loop()
	throws Exception
{
	// RNG has to exist before the menus and generation run, since spawning code draws from it.
	RNG = new Random();
	counter = new int[25];
	key_pressed = key_held = 0;
	i = j = 0;
        // Every stringWidth and getHeight layout in draw measures with this small monospace font.
        graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	menu.load();
	menu.rs_menu_init();
	generation.load_images1();
	// load_images2 runs only after main_menu returns.
	menu.main_menu();
	key_held = 0; // the key that picked the entry is no shot
        generation.load_images2();
    	while (true)
    	{
		// Gameplay runs only in open space with no game over. Input and movement come first, then
		// bullets are moved and fired, and hits are resolved after all movement. station_update
		// may open the station menu, whose input handling below then starts in the same pass.
		if ((!(vars.station_menu != 0)) & (!(vars.game_over != 0)))
		{
			update_stars();
			key_handler();
			enemy_direction();
			enemy_respawn();
			boss_direction();
			boss_respawn();
			update_bullet();
			enemy_attack();
			boss_attack();
			collade_player();
			collade_enemy();
			collade_boss();
			station_update();
			ram();
			critical_damage();
		}
		if (!(vars.station_menu != -1))
		{
			// station_menu_init consumes the key press, and the three shop handlers act on the
			// vars.pressed_key it stored, so they have to follow it.
			station_menu_init();
			guns_shop_init();
			plate_shop_init();
			ships_shop_menu();
		}
		game_over_init();
		// Drawing ends each pass and, through its 40 ms sleep, sets the pace of the whole loop.
		draw();
		if (0 != 0)
		{
			FW.fw.destroyApp(true);
			return;
		}
	}
}

}
