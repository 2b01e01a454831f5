/*
 * Holds the game's global state as public static fields that other classes read and write
 * directly, save among them. The static initializer runs once, when the class is loaded. It
 * allocates the entity arrays and fills each slot with a new object, puts 1x1 placeholder images
 * in the image fields, and zeroes the counters. Its loops use Game.counter[0] as the index, so
 * initializing this class changes that shared counter.
 */
import javax.microedition.lcdui.Image;

public class vars
{	
    /**
     * Has 7 slots, indices 0 to 6, which matches the 0 to 6 loops in save's tags 8 and 9.
     */
    public static Enemy[] enemy = new Enemy[7];
	/**
	 * Two bosses, which matches save's loops for tags 10 and 11.
	 */
	public static Boss[] boss;
	public static int attack_time;
	/**
	 * ammo_d holds ammo divided by 10, the value save_init writes.
	 */
	public static int ammo,ammo_d,autofire;
	public static Bullet[] bullet; //SHOTS
	public static Image boss_img;
	public static Image[] boss_i;
	/**
	 * dir_rs picks where the save file goes: 0 for the c: path, 1 for the e: path.
	 */
	public static int flame_length,crit_turr,crit_eng,dir_rs,flame_step;
	public static Plate[] plate;
	public static int id_t,id_ship,hp,game_over;
	public static Image enemy_img;
	public static Image[] enemy_i;
	public static int game_init,engine_hp;
	public static String filename;
	public static int gw,gh,guns_shop,guns_shop_pos;
	public static int hp_max,money,held_key,held_action,pressed_key,pressed_action,lvl;
	public static Image logo;
	public static int money_d;
	public static Ship[] ships;
	public static Image player_i;
	public static Image plates_i;
	public static Image[] plates;
	public static int plate_c;
	public static int plate_shop,plate_shop_pos;
	public static Image[] player;
	public static int profile_menu;
	/**
	 * rs receives the results of the file open and close calls in save.
	 */
	public static int ship_shop,rs,ship_shop_pos;
	public static int[] stars_x,stars_y;
	public static int station_menu_pos;
	public static String[] station_menu_n;
	public static int station_menu,station_x,station_y;
	public static Image station_img;
	public static int time_repair_eng,time_repair_turr;
	public static Turret[] turret;
	/**
	 * Two turret counts, written and read under save tag 2.
	 */
	public static int[] turret_c;
	public static Image turrets_i;
	public static Image[] turrets;
	public static Image vendor_i;
	public static int x_p,y_p,xp;
	
	
	static 
	{
		// The break comes after the slot is filled, so the loop fills every index from 0 to 6.
		// Each of the loops below follows the same pattern.
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            enemy[Game.counter[0]] = new Enemy();
            if (Game.counter[0] >= 6) {
                break;
            }
        }
		
		boss = new Boss[2];
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            boss[Game.counter[0]] = new Boss();
            if (Game.counter[0] >= 1)
            {
                break;
            }
        }

        // Allocates 101 bullet slots. The loop stops once index 100 is filled.
        bullet = new Bullet[101];
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            bullet[Game.counter[0]] = new Bullet();
            if (Game.counter[0] >= 100)
            {
                break;
            }
        }
		
        turret = new Turret[4];
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            turret[Game.counter[0]] = new Turret();
            if (Game.counter[0] >= 3)
            {
                break;
            }
        }
		
        plate = new Plate[4];
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            plate[Game.counter[0]] = new Plate();
            if (Game.counter[0] >= 3)
            {
                break;
            }
        }
		
        ships = new Ship[3];
		for (Game.counter[0] = 0;; Game.counter[0]++) {
            ships[Game.counter[0]] = new Ship();
            if (Game.counter[0] >= 2)
            {
                break;
            }
        }
		
        // turret_c has only two entries, while turret has four.
        turret_c = new int[2];
		id_t=0;
		id_ship=0;
		x_p=0;
		y_p=0;
		xp=0;
		money=0;
        // Allocates 51 entries for each star coordinate array, indices 0 to 50.
        stars_x = new int[51];
		stars_y = new int[51];
		held_key=0;
		held_action=0;
		pressed_key=0;
		pressed_action=0;
		hp=0;
		hp_max=0;
		game_over=0;
		// Each image field gets a 1x1 image so it is not null before the real images are assigned.
		player_i = Image.createImage(1, 1);
		enemy_img = Image.createImage(1, 1);
		enemy_i = new Image[3];
		for (Game.counter[0]=0; Game.counter[0]<=3-1; Game.counter[0]++) 
		{
			enemy_i[Game.counter[0]] = Image.createImage(1, 1);
		}
		boss_img = Image.createImage(1, 1);
		boss_i = new Image[2];
		for (Game.counter[0]=0; Game.counter[0]<=2-1; Game.counter[0]++) 
		{
			boss_i[Game.counter[0]] = Image.createImage(1, 1);
		}
		gw=0;
		gh=0;
		attack_time=0;
		turrets_i = Image.createImage(1, 1);
		turrets = new Image[4];
		for (Game.counter[0]=0; Game.counter[0]<=4-1; Game.counter[0]++) 
		{
			turrets[Game.counter[0]] = Image.createImage(1, 1);
		}
		ammo=0;
		station_menu_pos=0;
		station_menu_n = new String[8];
		for (Game.counter[0]=0; Game.counter[0]<=8-1; Game.counter[0]++) 
		{
			station_menu_n[Game.counter[0]] = new String();
		}
		plates_i = Image.createImage(1, 1);
		plates = new Image[4];
		for (Game.counter[0]=0; Game.counter[0]<=4-1; Game.counter[0]++) 
		{
			plates[Game.counter[0]] = Image.createImage(1, 1);
		}
		plate_c=0;
		autofire=0;
		station_y =0;
		station_x =0;
		lvl=0;
		station_menu=0;
		station_img = Image.createImage(1, 1);
		plate_shop =0;
		profile_menu=0;
		guns_shop=0;
		plate_shop_pos =0;
		guns_shop_pos=0;
		vendor_i = Image.createImage(1, 1);
		game_init=0;
		logo = Image.createImage(1, 1);
		flame_length=0;
		flame_step=0;
		player = new Image[3];
		for (Game.counter[0]=0; Game.counter[0]<=3-1; Game.counter[0]++) 
		{
			player[Game.counter[0]] = Image.createImage(1, 1);
		}
		
		crit_turr=0;
		crit_eng=0;
		time_repair_turr=0;
		time_repair_eng=0;
		engine_hp=0;
		ship_shop=0;
		ship_shop_pos=0;
		rs=0;
		dir_rs=0;
		money_d = 0;
		ammo_d = 0;
		// filename gets its real path only when save_init or load_init runs.
		filename = new String();
    }
}
