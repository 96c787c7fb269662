/*
 * 代役（スタブ）：MyTurtle が使う外部の Turtle クラスはどこからも手に入らないので、
 * MyTurtle が呼ぶメンバ（fd, rt, lt, up, down, color）だけを持つ小さな代わり。
 * AWT のウィンドウの真ん中から上向きに歩き始め、ペンが下りている間の道筋を線で描く。
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * A visible 400 by 400 Frame that records a coloured line for each fd taken with the pen down, and
 * draws those lines in paint.
 */
public class Turtle extends Frame {
	private final Vector 線 = new Vector();	// {x1, y1, x2, y2, 色}
	private double x = 200, y = 200;
	private double 向き = 0;	// 度。0 が上、時計回り
	private boolean ペン = true;
	private Color 色 = Color.BLACK;

	public Turtle() {
		super("Turtle");
		setSize(400, 400);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		setVisible(true);
	}

	public void fd(int step) {
		double nx = x + step * Math.sin(Math.toRadians(向き));
		double ny = y - step * Math.cos(Math.toRadians(向き));
		if (ペン) {
			線.add(new Object[] { Double.valueOf(x), Double.valueOf(y), Double.valueOf(nx), Double.valueOf(ny), 色 });
		}
		x = nx;
		y = ny;
		repaint();
	}

	public void rt(int deg) {
		向き += deg;
	}

	public void lt(int deg) {
		向き -= deg;
	}

	public void up() {
		ペン = false;
	}

	public void down() {
		ペン = true;
	}

	public void color(Color c) {
		色 = c;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < 線.size(); i++) {
			Object[] l = (Object[]) 線.get(i);
			g.setColor((Color) l[4]);
			g.drawLine((int) Math.round((Double) l[0]), (int) Math.round((Double) l[1]),
					(int) Math.round((Double) l[2]), (int) Math.round((Double) l[3]));
		}
	}
}
