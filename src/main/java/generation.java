/*
 * Loads sprite sheets into vars and cuts each into frames, then fills the static game tables
 * (station menu labels, enemy, boss, turret, plate and ship stats) and sets a new player's
 * starting state. The loaders slice sheets horizontally, so frame i starts at x = i*width; a
 * 16-pixel sheet gives frames at 0, 16 and 32. generation_init reads the size of Game.buffer and
 * writes into vars arrays whose elements must already exist. player_init reads vars.gw, vars.gh
 * and vars.ships, so it must run after generation_init.
 */
import javax.microedition.lcdui.Image;

public class generation {
	/**
	 * Shared static loop counter that every loop here reassigns, so its value means nothing
	 * between calls.
	 */
	public static int i=0;
	public static int j=0;
	static public void load_images1() throws Exception {
//		Player
		vars.player_i=Image.createImage("/player.png");
		// The bound is inclusive, so this cuts three 16x16 player frames at x = 0, 16 and 32.
		for (i=0;(2)>=i;i++){
			vars.player[i-0]=Lib_canvas.rotate_image_from_image(vars.player_i,i*16,0, 
					16,16,0);
		}
//		Station (logo too.)
		vars.station_img=Image.createImage("/station.png");
		vars.logo=Image.createImage("/logo.png");
//		Turrets (4)
		vars.turrets_i=Image.createImage("/turrets.png");
		// Four 20x20 turret frames, one for each tex value 0..3 that generation_init gives the
		// turrets.
		for (i=0;(3)>=i;i++){
			vars.turrets[i-0]=Lib_canvas.rotate_image_from_image(vars.turrets_i,i*20,0,
					20,20,0);
		}
	}
	static public void load_images2() throws Exception {
//		Load images for plates
		vars.plates_i=Image.createImage("/plates.png");
		for (i=0;(3)>=i;i++){
			vars.plates[i-0]=Lib_canvas.rotate_image_from_image(vars.plates_i,i*20,0,
					20,20,0);
		}
//		Enemys
		vars.enemy_img=Image.createImage("/enemy.png");
		for (i=0;(2)>=i;i++){
			vars.enemy_i[i-0]=Lib_canvas.rotate_image_from_image(vars.enemy_img,i*16,0, 
					16,16,0);
		}
		vars.boss_img=Image.createImage("/boss.png");
		// Two boss frames, each 39 wide and 48 tall, at x = 0 and 39.
		for (i=0;(1)>=i;i++){
			vars.boss_i[i-0]=Lib_canvas.rotate_image_from_image(vars.boss_img,i*39,0, 
					39,48,0);
		}
	}
	//Init
	static public void generation_init() throws Exception {
		// Screen size comes from the off-screen buffer; player_init divides and takes remainders
		// by these values.
		vars.gw=Game.buffer.getWidth();
		vars.gh=Game.buffer.getHeight();
		vars.station_menu_n[0-0]="Profile";
		vars.station_menu_n[1-0]="Guns";
		vars.station_menu_n[2-0]="Armors";
		vars.station_menu_n[3-0]="Ships";
		vars.station_menu_n[4-0]="Full repair";
		vars.station_menu_n[5-0]="x100 bullets ($50)";
		vars.station_menu_n[6-0]="Save Game";
		vars.station_menu_n[7-0]="Leave station";
		//Simple enemy
		for(i=0;(((2)-0))>=i;i++){
			vars.enemy[i-0].speed_e=1;
			vars.enemy[i-0].reward=5;
			vars.enemy[i-0].strenght_e=1;
			vars.enemy[i-0].health_e=2;
			vars.enemy[i-0].mass=15;
		}
		//High hp. enemy
		for(i=3;(((4)-0))>=i;i++){
			vars.enemy[i-0].speed_e=1;
			vars.enemy[i-0].reward=10;
			vars.enemy[i-0].strenght_e=2;
			vars.enemy[i-0].health_e=4;
			vars.enemy[i-0].mass=25;
		}
		//Fast enemy
		for(i=5;(((6)-0))>=i;i++){
			vars.enemy[i-0].speed_e=2;
			vars.enemy[i-0].reward=15;
			vars.enemy[i-0].strenght_e=3;
			vars.enemy[i-0].health_e=2;
			vars.enemy[i-0].mass=10;
		}
		//Boss init
		for(i=0;(((0)-0))>=i;i++){
			vars.boss[i-0].reward=50;
			vars.boss[i-0].strenght_boss=2;
			vars.boss[i-0].health_boss=20;
		}
		for(i=1;(((1)-0))>=i;i++){
			vars.boss[i-0].reward=100;
			vars.boss[i-0].strenght_boss=3;
			vars.boss[i-0].health_boss=15;
		}
		//Turrets
		vars.turret[0-0].name="EX I";
		vars.turret[0-0].strenght=1;
		// refresh is stored as given, negative values included. refresh_str is the text shown for
		// the rate and is not computed from refresh.
		vars.turret[0-0].refresh=-50;
		vars.turret[0-0].cost=0;
		vars.turret[0-0].tex=0;
		vars.turret[0-0].hp_max=10;
		vars.turret[0-0].hp=vars.turret[0-0].hp_max;
		vars.turret[0-0].refresh_str="0.45";
		
		vars.turret[1-0].name="EX II";
		vars.turret[1-0].strenght=1;
		vars.turret[1-0].refresh=120;
		vars.turret[1-0].cost=600;
		vars.turret[1-0].tex=1;
		vars.turret[1-0].hp_max=5;
		vars.turret[1-0].hp=vars.turret[1-0].hp_max;
		vars.turret[1-0].refresh_str="0.28";
		
		vars.turret[2-0].name="PX I";
		vars.turret[2-0].strenght=2;
		vars.turret[2-0].refresh=-450;
		vars.turret[2-0].cost=400;
		vars.turret[2-0].tex=2;	
		vars.turret[2-0].hp_max=12;
		vars.turret[2-0].hp=vars.turret[2-0].hp_max;
		vars.turret[2-0].refresh_str="0.85";
		
		vars.turret[3-0].name="PX II";
		vars.turret[3-0].strenght=4;
		vars.turret[3-0].refresh=-800;
		vars.turret[3-0].cost=800;
		vars.turret[3-0].tex=3;
		vars.turret[3-0].hp_max=15;
		vars.turret[3-0].hp=vars.turret[3-0].hp_max;
		vars.turret[3-0].refresh_str="1.2";
	
		//Plates
		vars.plate[0-0].hp=0;
		vars.plate[0-0].hp_max=0;
		vars.plate[0-0].cost=0;
		vars.plate[0-0].name="SX I";
		vars.plate[0-0].tex=0;
		
		vars.plate[1-0].hp=5;
		vars.plate[1-0].hp_max=5;
		vars.plate[1-0].cost=600;
		vars.plate[1-0].name="SX II";
		vars.plate[1-0].tex=1;
		
		vars.plate[2-0].hp=10;
		vars.plate[2-0].hp_max=10;
		vars.plate[2-0].cost=800;
		vars.plate[2-0].name="AX I";
		vars.plate[2-0].tex=2;
		
		vars.plate[3-0].hp=15;
		vars.plate[3-0].hp_max=15;
		vars.plate[3-0].cost=1000;
		vars.plate[3-0].name="AX II";
		vars.plate[3-0].tex=3;
		
		//Ships
		vars.ships[0-0].hp_max=30;
		vars.ships[0-0].mass=15;
		vars.ships[0-0].name="Hera";
		vars.ships[0-0].speed=2;
		vars.ships[0-0].cost=0;
		vars.ships[0-0].cost_repair=8;
		
		vars.ships[1-0].hp_max=50;
		vars.ships[1-0].mass=30;
		vars.ships[1-0].name="Comet";
		vars.ships[1-0].speed=2;
		vars.ships[1-0].cost=1500;
		vars.ships[1-0].cost_repair=4;
		
		vars.ships[2-0].hp_max=40;
		vars.ships[2-0].mass=10;
		vars.ships[2-0].name="Centurion";
		vars.ships[2-0].speed=3;
		vars.ships[2-0].cost=2000;
		vars.ships[2-0].cost_repair=15;
	}
	
	static public void player_init() throws Exception {
		// Centers the player horizontally and places a 16-pixel sprite one pixel above the bottom
		// edge; on a 176-pixel-tall screen y = 176-16-1 = 159.
		vars.x_p=vars.gw/2;
		vars.y_p=vars.gh-16-1;
		
		// The inclusive bound gives 51 stars (0..50). Masking with Integer.MAX_VALUE clears the
		// sign bit, so the remainder is never negative and each star stays within 0..gw-1 and
		// 0..gh-1.
		for(i=0-0;(50-0)>=i;i++){
			vars.stars_x[i-0]=(Game.RNG.nextInt() & Integer.MAX_VALUE)%vars.gw;
			vars.stars_y[i-0]=(Game.RNG.nextInt() & Integer.MAX_VALUE)%vars.gh;
		}
//		For players
		vars.engine_hp=10;
		vars.id_ship=0;
		// The player starts on ship 0 at full health, 30.
		vars.hp=vars.ships[vars.id_ship-0].hp_max;
		vars.money=0;
		vars.ammo=300;
		vars.turret_c[0-0]=0;
		// Slot 0 holds turret 0. Slot 1 holds -1, which matches no turret index 0..3.
		vars.turret_c[1-0]=-1;
		vars.id_t=0;
//		Not valid number
		vars.plate_c=0;
//		Time
		vars.attack_time=(int) System.currentTimeMillis();
//		For station
		vars.station_y=(-2000);
		vars.station_x=(Game.RNG.nextInt() & Integer.MAX_VALUE)%(vars.gw-110);
//		Shop positions
		vars.guns_shop_pos=1;
		vars.plate_shop_pos=1;
		vars.flame_step=1;
	}
	
}
