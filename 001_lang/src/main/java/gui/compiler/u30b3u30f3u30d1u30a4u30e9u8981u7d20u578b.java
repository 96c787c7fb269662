/*
 * Two-method contract for an animated element: one method steps its state, the other draws it onto
 * a Graphics.
 */
package gui.compiler;

import java.awt.Graphics;

public interface u30b3u30f3u30d1u30a4u30e9u8981u7d20u578b {
	public abstract void 進行();
	public abstract void 描画(Graphics g);
}
