/*
 * Fires synthetic KeyDown events at an ExtendedText with Emacs bindings. DEL at the start removes
 * the first character. After Ctrl+@ marks offset 0 and the caret moves to 2, ESC then w selects
 * the marked region 霊の.
 */
package calrovel.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class ExtendedTextTest {

	/**
	 * Sets character to the key code cast to char, so a letter key also carries its typed
	 * character.
	 */
	void press(ExtendedText text, int keyCode, int stateMask) {
		Event e = new Event();
		e.keyCode = keyCode;
		e.character = (char) keyCode;
		e.stateMask = stateMask;
		text.notifyListeners(SWT.KeyDown, e);
	}

	@Test
	void emacsKeysDeleteWithDelAndCopyTheMarkedRegionWithEscThenW() {
		Display display = new Display();
		try {
			ExtendedText text = new ExtendedText(new Shell(display), SWT.MULTI);
			text.setEmacsKeyBindings();
			text.setText("言霊の本");
			press(text, SWT.DEL, 0);
			assertEquals("霊の本", text.getText());

			text.setEditable(false); // コンソールと同じく、w が入力されないように
			press(text, '@', SWT.CTRL);
			text.setCaretOffset(2);
			press(text, SWT.ESC, 0);
			press(text, 'w', 0);
			assertEquals("霊の", text.getSelectionText());
		} finally {
			display.dispose();
		}
	}
}
