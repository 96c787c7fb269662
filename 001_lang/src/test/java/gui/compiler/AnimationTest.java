/*
 * Drives the animation of u30bdu30fcu30b9u5143u578b for 20000 steps, drawing each frame into an
 * off-screen 600 by 400 image. The test requires that the コメント中 flag, either bracket flag and some
 * non-null slot of 削除バッファ below バッファ長 each show up at least once, and that 追加カウンタ exceeds 30.
 */
package gui.compiler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AnimationTest {

	@Test
	void charactersOfTestDamaStreamInAndTheCommentFallsIntoTheGarbage() {
		u30bdu30fcu30b9u5143u578b source = new u30bdu30fcu30b9u5143u578b("Test.dama", 100, 200, 400, 70);
		Graphics g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
		source.描画(g);
		boolean commentSeen = false, garbageSeen = false, stringSeen = false;
		for (int i = 0; i < 20000; i++) {
			source.進行();
			source.描画(g);
			commentSeen |= source.コメント中;
			stringSeen |= source.カギ括弧中 || source.点括弧中;
			for (int j = 0; j < source.バッファ長; j++) {
				garbageSeen |= source.削除バッファ[j] != null;
			}
		}
		assertTrue(source.追加カウンタ > 30, "characters streamed in: " + source.追加カウンタ);
		assertTrue(commentSeen && garbageSeen && stringSeen);
	}
}
