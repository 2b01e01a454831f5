// Stand-in for the outside library Lib_jsr75i: only the file members that save.java calls,
// handing on to JSR-75 (FileConnection). One file is open at a time.
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class Lib_jsr75i {
	private static FileConnection fc;
	private static DataInputStream in;
	private static DataOutputStream out;

	private static FileConnection connect(String name) throws Exception {
		return (FileConnection) Connector.open("file://" + name);
	}

	public static int file_exists(String name) throws Exception {
		FileConnection c = connect(name);
		int r = c.exists() ? 1 : 0;
		c.close();
		return r;
	}

	public static void delete_file(String name) throws Exception {
		FileConnection c = connect(name);
		c.delete();
		c.close();
	}

	public static void file_create(String name) throws Exception {
		FileConnection c = connect(name);
		c.create();
		c.close();
	}

	public static int open_file(String name) throws Exception {
		fc = connect(name);
		return 1;
	}

	public static void write_byte(int b) throws Exception {
		if (out == null) out = fc.openDataOutputStream();
		out.write(b);
	}

	public static byte read_byte() throws Exception {
		if (in == null) in = fc.openDataInputStream();
		return in.readByte();
	}

	public static int close_file(String name) throws Exception {
		if (in != null) in.close();
		if (out != null) out.close();
		fc.close();
		in = null;
		out = null;
		fc = null;
		return 0;
	}
}
