import javax.microedition.lcdui.Image;

public class menu {
	public static int i=0;
	public static int j=0;
	/**
	 * Filled at class load, borrowing M.IC[0] as the loop counter.
	 */
	static public String[] main_menu_n=new String[4];
	static {
		for(M.IC[0]=0;M.IC[0]<=3;M.IC[0]++){
			main_menu_n[M.IC[0]]=new String();
		}
	}
	public static int main_menu_pos=0;
	static public void load() throws Exception{
		vars.vendor_i=Image.createImage("/vendor_i.png");
		M.G.setColor(0,0,0);
		M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());
		// Offsets 64 and 80 center the image when it is 128x160.
		M.G.drawImage(vars.vendor_i, M.I.getWidth()/2-64, M.I.getHeight()/2-80,20);
		generation.generation_init();
		generation.player_init();
		M.G.setColor(250, 250, 250);
		M.G.drawString("Loading...", M.I.getWidth()/2-M.G.getFont().stringWidth("Loading...")/2, M.I.getHeight()-M.G.getFont().getHeight()-2 , 20);
		M.T.repaint();
		M.T.serviceRepaints();
		// Holds the loading screen five seconds after init finishes.
		Thread.sleep(5000);
	}
	
	static public void about_screen () throws Exception{
		do{
			vars.key2=M.KC;
			// Clearing KC makes each press count once; the select press that opened this screen is
			// already consumed.
			M.KC=0;
			if(vars.key2!=0){
				vars.key3=M.T.getGameAction(vars.key2);
			}else{
				vars.key3=0;
			}
			M.G.setColor(0, 150, 0);
			M.G.fillRect(0, 0, vars.gw, vars.gh);
			M.G.setColor(0, 250, 0);
			M.G.drawRect(0,0, vars.gw-1, vars.gh-1);
			M.G.setColor(0, 80, 0);
			M.G.drawString("About game", M.I.getWidth()/2-M.G.getFont().stringWidth("About game")/2, 0, 20);
			M.G.drawString("Programmer:", M.I.getWidth()/2-M.G.getFont().stringWidth("Programmer:")/2, 24, 20);
			M.G.drawString("John Doe", M.I.getWidth()/2-M.G.getFont().stringWidth("John Doe")/2, 46, 20);
			M.G.drawString("Painter:", M.I.getWidth()/2-M.G.getFont().stringWidth("Painter:")/2, 68, 20);
			M.G.drawString("Jane Roe", M.I.getWidth()/2-M.G.getFont().stringWidth("Jane Roe")/2, 90, 20);
			M.G.drawString("Site:", M.I.getWidth()/2-M.G.getFont().stringWidth("Site:")/2, 112, 20);
			M.G.drawString("games.example", M.I.getWidth()/2-M.G.getFont().stringWidth("games.example")/2, 134, 20);
			M.G.drawString("Back", M.I.getWidth()/2-M.G.getFont().stringWidth("Back")/2, 156, 20);
			M.G.drawRect(20,154, M.I.getWidth()-40, 26);
			M.T.repaint();
			M.T.serviceRepaints();
			Thread.sleep(1);
		}while(!((vars.key2==53)|((vars.key3==8))));
	}
	
	static public void main_menu() throws Exception{
		main_menu_n[0-0]="New game";
		main_menu_n[1-0]="Load game";
		main_menu_n[2-0]="About";
		main_menu_n[3-0]="Exit";
		do{
			vars.key2=M.KC;
			M.KC=0;
			if(vars.key2!=0){
				vars.key3=M.T.getGameAction(vars.key2);
			}else{
				vars.key3=0;
			}
			//Up
			if(((vars.key2==50)|((vars.key3==1)))&(main_menu_pos>0)){
				main_menu_pos--;
			}
			//Down
			if(((vars.key2==56)|((vars.key3==6)))&(main_menu_pos<3)){
				main_menu_pos++;
			}
			if((vars.key2==53)|((vars.key3==8))){
				// Only option 0 sets game_init to -1 here, which ends the loop.
				if(main_menu_pos==0) vars.game_init=(-1);
				if(main_menu_pos==1) save.load_init();
				if(main_menu_pos==2) about_screen();
				if(main_menu_pos==3){
					FW.fw.destroyApp(true);
					// Joining the current thread never returns, so nothing runs past exit here.
					Thread.currentThread().join();
					Thread.sleep(1000);
				}
			}
			M.G.setColor(0, 150, 0);
			M.G.fillRect(0, 0, vars.gw, vars.gh);
			M.G.setColor(0, 250, 0);
			M.G.drawRect(0,0, vars.gw-1, vars.gh-1);
			M.G.setColor(0, 80, 0);
		
			for(i=0;(((3)-0))>=i;i++){
				// Rows sit at y 53, 75, 97, 119; the highlight box uses the same 22-pixel step.
				M.G.drawString(main_menu_n[i-0], M.I.getWidth()/2-M.G.getFont().stringWidth(main_menu_n[i-0])/2, 53+(i*22), 20);
			}
			M.G.drawRect(3, 53+(main_menu_pos*22), vars.gw-6, 22);
			M.G.drawString("v.1.0", 1, M.I.getHeight()-M.G.getFont().getHeight(), 20);
			M.G.drawImage(vars.logo, M.I.getWidth()/2-64, 0,20);
			M.T.repaint();
			M.T.serviceRepaints();
			Thread.sleep(1);
		}while(!(vars.game_init==(-1)));
	}
	
	static public String[] rs_menu_n=new String[2];
	static {
		for(M.IC[0]=0;M.IC[0]<=1;M.IC[0]++){
			rs_menu_n[M.IC[0]]=new String();
		}
	}
	public static int rs_accept=0;
	static public void rs_menu_init() throws Exception{
		rs_menu_n[0-0]="c:/";
		rs_menu_n[1-0]="e:/";
		do{
			vars.key2=M.KC;
			M.KC=0;
			if(vars.key2!=0){
				vars.key3=M.T.getGameAction(vars.key2);
			}else{
				vars.key3=0;
			}
			if((vars.key2==50)|((vars.key3==1))){
				// Up and down set dir_rs directly, since there are only two entries.
				vars.dir_rs=0;
			}
			if((vars.key2==56)|((vars.key3==6))){
				vars.dir_rs=1;
			}
			M.G.setColor(0, 150, 0);
			M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());
			M.G.setColor(0, 250, 0);
			M.G.drawRect(0,0,M.I.getWidth()-1,M.I.getHeight()-1);
			M.G.setColor(0, 80, 0);
			for(i=0;(((1)-0))>=i;i++){
				M.G.drawString(rs_menu_n[i-0], 4, 30+(i*30), 20);
			}
			M.G.drawString("Choose a directory", 0, 0, 20);
			// Box y 29+dir_rs*30 sits one pixel above each row drawn at 30+i*30.
			M.G.drawRect(2, 29+(vars.dir_rs*30), M.I.getWidth()-5, 22);
			M.G.drawRect(0, 0, M.I.getWidth()-1, M.I.getHeight()-1);
			// rs_accept is never reset here, so a later call returns after one frame.
			if((vars.key2==53)|((vars.key3==8))){
				rs_accept=1;
			}
			M.T.repaint();
			M.T.serviceRepaints();
			Thread.sleep(1);
		}while(!(rs_accept==1));
	}
}
