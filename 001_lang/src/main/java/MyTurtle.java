/*
 * Static facade over one shared Turtle: each command first makes sure the Turtle exists, then
 * forwards the move, turn, pen or colour call to it. main turns 18, then repeats fd 100 and rt 144
 * five times.
 */
import java.awt.Color;

public class MyTurtle {
	private static Turtle t;
	private static boolean startFlag = true;
	
	/**
	 * Builds a Turtle only while startFlag is set, then clears the flag, so later commands reuse
	 * that instance.
	 */
	public static void checkStart(){
		if(startFlag){
			t = new Turtle();
			startFlag = false;
		}
	}

	/**
	 * Makes the next command build a new Turtle.
	 */
	public static void setStart(){
		startFlag = true;
	}

	public static void fd(int step){
		checkStart();
		t.fd(step);
	}

	public static void rt(int deg){
		checkStart();
		t.rt(deg);
	}

	public static void lt(int deg){
		checkStart();
		t.lt(deg);
	}
	
	public static void up(){
		checkStart();
		t.up();
	}

	public static void down(){
		checkStart();
		t.down();
	}

	public static void black(){
		checkStart();
		t.color(Color.BLACK);
	}

	public static void white(){
		checkStart();
		t.color(Color.WHITE);
	}

	public static void red(){
		checkStart();
		t.color(Color.RED);
	}

	public static void green(){
		checkStart();
		t.color(Color.GREEN);
	}

	public static void blue(){
		checkStart();
		t.color(Color.BLUE);
	}

	public static void color(int r, int g, int b){
		checkStart();
		t.color(new Color(r, g, b));
	}

	public static void main(String[] args) {
		rt(18);
		for (int i = 0; i < 5; i++) {
			MyTurtle.fd(100);
			MyTurtle.rt(144);
		}
	}

}
