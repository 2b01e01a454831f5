/**
 * Saves and restores one game's progress in a single file, written as records that each start with
 * a tag byte followed by a fixed number of value bytes, ending with tag 14. save_init deletes and
 * recreates the file, then writes all records in tag order. load_init reads a tag, then reads the
 * values that tag owns, and repeats until it reads tag 14. Both methods read and write the shared
 * fields of vars, and both use this class's static counters.
 */
public class save
{   

/**
 * Loop counters shared by both methods. t holds the last tag that load_init read.
 */
public static int i=0,g=0,j=0,t=0;
/*
Тэги сохранения:

1-money
2-turrets
3-plates
4-station_y 
5-lvl
6-plate_hp
7-hp
8-enemy_x
9-enemy_y
10-boss_x
11-boss_y
12-ammo
13-id_ship
14-end

*/



public static void save_init() throws Exception
{
	// Only dir_rs values 0 and 1 set a path. Any other value leaves filename as it was.
	if(vars.dir_rs==0)
	{
		vars.filename = "/c:/galaxy.save";
	}

	if(vars.dir_rs==1)
	{
		vars.filename = "/e:/galaxy.save";
	}
	
	// Money and ammo are stored as tenths, and load multiplies them by 10. For example, 1234 is
	// stored as 123 and reloads as 1230, so the remainder is lost.
	vars.money_d = vars.money/10;
	vars.ammo_d = vars.ammo/10;
	
	 // Deleting an existing file first means the new file holds only this save's records.
	 if((Lib_jsr75i.file_exists(vars.filename)==1))
	 {
		Lib_jsr75i.delete_file(vars.filename);
	 }
	 
	 Lib_jsr75i.file_create(vars.filename);
	 vars.rs=Lib_jsr75i.open_file(vars.filename);
	 
	Lib_jsr75i.write_byte(1);Lib_jsr75i.write_byte(vars.money_d);
	Lib_jsr75i.write_byte(2);for(i=0;i<=2-1;i++){Lib_jsr75i.write_byte(vars.turret_c[i]);}
	Lib_jsr75i.write_byte(3);Lib_jsr75i.write_byte(vars.plate_c);
	Lib_jsr75i.write_byte(4);Lib_jsr75i.write_byte(vars.station_y);
	Lib_jsr75i.write_byte(5);Lib_jsr75i.write_byte(vars.lvl);
	// Saves the hp of the plate at index plate_c, so plate_c must be a valid index from 0 to 3. On
	// load, tag 6 uses the plate_c already read under tag 3, so tag 3 must be written before tag
	// 6.
	Lib_jsr75i.write_byte(6);Lib_jsr75i.write_byte(vars.plate[vars.plate_c].hp);
	Lib_jsr75i.write_byte(7);Lib_jsr75i.write_byte(vars.hp);
	Lib_jsr75i.write_byte(8);for(i=0;i<=7-1;i++){Lib_jsr75i.write_byte(vars.enemy[i].x_e);}
	// Y values are negated when saved and negated again when loaded, so the sign comes back
	// unchanged.
	Lib_jsr75i.write_byte(9);for(i=0;i<=7-1;i++){Lib_jsr75i.write_byte(vars.enemy[i].y_e*-1);}
	Lib_jsr75i.write_byte(10);for(i=0;i<=2-1;i++){Lib_jsr75i.write_byte(vars.boss[i].x_boss);}
	Lib_jsr75i.write_byte(11);for(i=0;i<=2-1;i++){Lib_jsr75i.write_byte(vars.boss[i].y_boss*-1);}
	Lib_jsr75i.write_byte(12);Lib_jsr75i.write_byte(vars.ammo_d);
	Lib_jsr75i.write_byte(13);Lib_jsr75i.write_byte(vars.id_ship);
	Lib_jsr75i.write_byte(14);
	
	vars.rs=Lib_jsr75i.close_file(vars.filename);
}

public static void load_init() throws Exception
{
	if(vars.dir_rs==0)
	{
		vars.filename = "/c:/galaxy.save";
	}

	if(vars.dir_rs==1)
	{
		vars.filename = "/e:/galaxy.save";
	}
   
	vars.rs=Lib_jsr75i.open_file(vars.filename);
	

	// A tag byte that matches no branch is skipped and the loop reads the next byte as a tag.
	do
	{
	t=Lib_jsr75i.read_byte();
	if(t==1){vars.money=Lib_jsr75i.read_byte()*10;}
	if(t==2){for(i=0;i<=2-1;i++){vars.turret_c[i]=Lib_jsr75i.read_byte();}}
	if(t==3){vars.plate_c=Lib_jsr75i.read_byte();}
	if(t==4){vars.station_y=Lib_jsr75i.read_byte();}
	if(t==5){vars.lvl=Lib_jsr75i.read_byte();}
	if(t==6){vars.plate[vars.plate_c].hp=Lib_jsr75i.read_byte();}
	if(t==7){vars.hp=Lib_jsr75i.read_byte();}
	if(t==8){for(i=0;i<=7-1;i++){vars.enemy[i].x_e=Lib_jsr75i.read_byte();}}
	if(t==9){for(i=0;i<=7-1;i++){vars.enemy[i].y_e=Lib_jsr75i.read_byte()*-1;}}
	if(t==10){for(i=0;i<=2-1;i++){vars.boss[i].x_boss=Lib_jsr75i.read_byte();}}
	if(t==11){for(i=0;i<=2-1;i++){vars.boss[i].y_boss=Lib_jsr75i.read_byte()*-1;}}
	if(t==12){vars.ammo=Lib_jsr75i.read_byte()*10;}
	if(t==13){vars.id_ship=Lib_jsr75i.read_byte();}
	
	}
	while(t!=14);

	
	vars.rs=Lib_jsr75i.close_file(vars.filename);
	vars.rs=0;
	// The saved station_y is overwritten here with a value taken from lvl. For example, lvl 2
	// gives -2000-500 = -2500.
	vars.station_y = -2000-vars.lvl*250;
	vars.game_init = -1;
}


}
