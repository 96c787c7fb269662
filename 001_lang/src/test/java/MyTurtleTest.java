/*
 * Runs MyTurtle.main, takes the newest Frame as its window, and paints that window straight into a
 * white 400 by 400 image rather than reading the screen. It then counts the pixels that are not
 * white, and disposes of the window even when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class MyTurtleTest {

	@Test
	void mainDrawsTheFiveStrokesOfAStar() {
		MyTurtle.main(new String[0]);
		Frame window = Frame.getFrames()[Frame.getFrames().length - 1];
		try {
			assertTrue(window.isShowing());
			BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 400, 400);
			window.paint(g);
			// Every pixel left non-white counts as ink, so an empty picture gives 0 and any extra
			// drawing pushes the count past the bound.
			int inked = 0;
			for (int x = 0; x < 400; x++) {
				for (int y = 0; y < 400; y++) {
					inked += image.getRGB(x, y) == Color.WHITE.getRGB() ? 0 : 1;
				}
			}
			// 100 歩の線が五本（星）で、ほかには何も描かない
			assertTrue(inked > 400 && inked < 600, "inked pixels: " + inked);
		} finally {
			window.dispose();
		}
	}
}
