/*
 * Runs the menu screens, each as a blocking loop that reads Game.key_pressed, clears it, maps it
 * to a game action, redraws into Game.graphics and repaints until a select press ends it. Key 5 or
 * FIRE selects; key 2 or UP and key 8 or DOWN move. load shows a splash image, fills the game
 * tables and player state through generation, draws "Loading..." and waits. main_menu runs until
 * vars.game_init becomes -1 and hands off to save.load_init, about_screen or app shutdown.
 * rs_menu_init leaves its choice of two directory entries in vars.dir_rs.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class menu {
	public static int i=0;
	public static int j=0;
	/**
	 * Filled at class load, borrowing Game.counter[0] as the loop counter.
	 */
	static public String[] main_menu_n=new String[4];
	static {
		// Game.counter must already be allocated when menu is first loaded, because its slot 0 is
		// the index here.
		for(Game.counter[0]=0;Game.counter[0]<=3;Game.counter[0]++){
			main_menu_n[Game.counter[0]]=new String();
		}
	}
	/**
	 * Static, so the highlighted row is kept when main_menu is entered again.
	 */
	public static int main_menu_pos=0;
	static public void load() throws Exception{
		vars.vendor_i=Image.createImage("/vendor_i.png");
		Game.graphics.setColor(0,0,0);
		Game.graphics.fillRect(0, 0, Game.buffer.getWidth(), Game.buffer.getHeight());
		// Anchor 20 is TOP|LEFT. The offsets of 64 and 80 center an image 128 pixels wide and 160
		// tall.
		Game.graphics.drawImage(vars.vendor_i, Game.buffer.getWidth()/2-64, Game.buffer.getHeight()/2-80,20);
		// Tables must be filled before player_init, which reads ships[0].hp_max.
		generation.generation_init();
		generation.player_init();
		Game.graphics.setColor(250, 250, 250);
		Game.graphics.drawString("Loading...", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Loading...")/2, Game.buffer.getHeight()-Game.graphics.getFont().getHeight()-2 , 20);
		Game.canvas.repaint();
		Game.canvas.serviceRepaints();
		// Blocks the calling thread for five seconds so the loading screen stays visible.
		Thread.sleep(5000);
	}
	
	static public void about_screen () throws Exception{
		do{
			vars.pressed_key=Game.key_pressed;
			// Clearing key_pressed makes each press count once; the select press that opened this screen is
			// already consumed.
			Game.key_pressed=0;
			if(vars.pressed_key!=0){
				// getGameAction is called only for a nonzero key code; otherwise pressed_action is
				// 0, meaning no action.
				vars.pressed_action=Game.canvas.getGameAction(vars.pressed_key);
			}else{
				vars.pressed_action=0;
			}
			Game.graphics.setColor(0, 150, 0);
			Game.graphics.fillRect(0, 0, vars.gw, vars.gh);
			Game.graphics.setColor(0, 250, 0);
			Game.graphics.drawRect(0,0, vars.gw-1, vars.gh-1);
			Game.graphics.setColor(0, 80, 0);
			Game.graphics.drawString("About game", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("About game")/2, 0, 20);
			Game.graphics.drawString("Programmer:", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Programmer:")/2, 24, 20);
			Game.graphics.drawString("John Doe", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("John Doe")/2, 46, 20);
			Game.graphics.drawString("Painter:", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Painter:")/2, 68, 20);
			Game.graphics.drawString("Jane Roe", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Jane Roe")/2, 90, 20);
			Game.graphics.drawString("Site:", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Site:")/2, 112, 20);
			Game.graphics.drawString("games.example", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("games.example")/2, 134, 20);
			Game.graphics.drawString("Back", Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth("Back")/2, 156, 20);
			// Draws a box around the "Back" label at y 156, the only way out of this screen.
			Game.graphics.drawRect(20,154, Game.buffer.getWidth()-40, 26);
			Game.canvas.repaint();
			Game.canvas.serviceRepaints();
			// The 1 ms sleep yields between frames. The loop ends on key 5 or FIRE.
			Thread.sleep(1);
		}while(!((vars.pressed_key==Canvas.KEY_NUM5)|((vars.pressed_action==Canvas.FIRE))));
	}
	
	static public void main_menu() throws Exception{
		// The labels are assigned again on each entry.
		main_menu_n[0-0]="New game";
		main_menu_n[1-0]="Load game";
		main_menu_n[2-0]="About";
		main_menu_n[3-0]="Exit";
		do{
			vars.pressed_key=Game.key_pressed;
			Game.key_pressed=0;
			if(vars.pressed_key!=0){
				vars.pressed_action=Game.canvas.getGameAction(vars.pressed_key);
			}else{
				vars.pressed_action=0;
			}
			//Up
			if(((vars.pressed_key==Canvas.KEY_NUM2)|((vars.pressed_action==Canvas.UP)))&(main_menu_pos>0)){
				main_menu_pos--;
			}
			//Down
			if(((vars.pressed_key==Canvas.KEY_NUM8)|((vars.pressed_action==Canvas.DOWN)))&(main_menu_pos<3)){
				main_menu_pos++;
			}
			// A selection is handled before drawing. When about_screen or load_init returns, the
			// loop goes on and redraws the menu. New game sets game_init to -1, so the loop ends
			// after this frame.
			if((vars.pressed_key==Canvas.KEY_NUM5)|((vars.pressed_action==Canvas.FIRE))){
				if(main_menu_pos==0) vars.game_init=(-1);
				if(main_menu_pos==1) save.load_init();
				if(main_menu_pos==2) about_screen();
				if(main_menu_pos==3){
					// Joining the current thread waits for that thread's own end, so this thread
					// stays blocked while the app shuts down.
					FW.fw.destroyApp(true);
					Thread.currentThread().join();
					Thread.sleep(1000);
				}
			}
			Game.graphics.setColor(0, 150, 0);
			Game.graphics.fillRect(0, 0, vars.gw, vars.gh);
			Game.graphics.setColor(0, 250, 0);
			Game.graphics.drawRect(0,0, vars.gw-1, vars.gh-1);
			Game.graphics.setColor(0, 80, 0);
		
			for(i=0;(((3)-0))>=i;i++){
				Game.graphics.drawString(main_menu_n[i-0], Game.buffer.getWidth()/2-Game.graphics.getFont().stringWidth(main_menu_n[i-0])/2, 53+(i*22), 20);
			}
			// The highlight box follows the 22-pixel row pitch; position 2 gives y = 53 + 44 = 97.
			Game.graphics.drawRect(3, 53+(main_menu_pos*22), vars.gw-6, 22);
			Game.graphics.drawString("v.1.0", 1, Game.buffer.getHeight()-Game.graphics.getFont().getHeight(), 20);
			Game.graphics.drawImage(vars.logo, Game.buffer.getWidth()/2-64, 0,20);
			Game.canvas.repaint();
			Game.canvas.serviceRepaints();
			Thread.sleep(1);
		}while(!(vars.game_init==(-1)));
	}
	
	static public String[] rs_menu_n=new String[2];
	static {
		for(Game.counter[0]=0;Game.counter[0]<=1;Game.counter[0]++){
			rs_menu_n[Game.counter[0]]=new String();
		}
	}
	/**
	 * Set to 1 on select and never reset here, so a later call leaves after its first frame.
	 */
	public static int rs_accept=0;
	static public void rs_menu_init() throws Exception{
		rs_menu_n[0-0]="c:/";
		rs_menu_n[1-0]="e:/";
		do{
			vars.pressed_key=Game.key_pressed;
			Game.key_pressed=0;
			if(vars.pressed_key!=0){
				vars.pressed_action=Game.canvas.getGameAction(vars.pressed_key);
			}else{
				vars.pressed_action=0;
			}
			// UP and DOWN set the row directly to 0 or 1 instead of stepping.
			if((vars.pressed_key==Canvas.KEY_NUM2)|((vars.pressed_action==Canvas.UP))){
				vars.dir_rs=0;
			}
			if((vars.pressed_key==Canvas.KEY_NUM8)|((vars.pressed_action==Canvas.DOWN))){
				vars.dir_rs=1;
			}
			Game.graphics.setColor(0, 150, 0);
			Game.graphics.fillRect(0, 0, Game.buffer.getWidth(), Game.buffer.getHeight());
			Game.graphics.setColor(0, 250, 0);
			Game.graphics.drawRect(0,0,Game.buffer.getWidth()-1,Game.buffer.getHeight()-1);
			Game.graphics.setColor(0, 80, 0);
			for(i=0;(((1)-0))>=i;i++){
				Game.graphics.drawString(rs_menu_n[i-0], 4, 30+(i*30), 20);
			}
			Game.graphics.drawString("Choose a directory", 0, 0, 20);
			// The highlight y is 29 + dir_rs*30, one pixel above each label at y 30 or 60.
			Game.graphics.drawRect(2, 29+(vars.dir_rs*30), Game.buffer.getWidth()-5, 22);
			Game.graphics.drawRect(0, 0, Game.buffer.getWidth()-1, Game.buffer.getHeight()-1);
			if((vars.pressed_key==Canvas.KEY_NUM5)|((vars.pressed_action==Canvas.FIRE))){
				rs_accept=1;
			}
			Game.canvas.repaint();
			Game.canvas.serviceRepaints();
			Thread.sleep(1);
		}while(!(rs_accept==1));
	}
}
