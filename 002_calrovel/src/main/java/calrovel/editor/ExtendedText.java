package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * StyledText with optional Emacs-style keys and a mark for region copy and cut.
 */
public class ExtendedText extends StyledText {

	/**
	*	@param	parent
	*	@param	style
	*/
	public ExtendedText(Composite parent, int style) {
		super(parent, style);
	}

	/**
	*	Emacs係キーバインドの設定メソッド.
	*/
	public void setEmacsKeyBindings() {
		
		// Maps keystrokes to StyledText actions. Ctrl+D and the plain Delete key both delete
		// forward.
		setKeyBinding(SWT.CTRL|'b', SWT.ARROW_LEFT);
		setKeyBinding(SWT.CTRL|'f', SWT.ARROW_RIGHT);
		setKeyBinding(SWT.CTRL|'p', SWT.ARROW_UP);
		setKeyBinding(SWT.CTRL|'n', SWT.ARROW_DOWN);
		setKeyBinding(SWT.CTRL|'v', SWT.PAGE_DOWN);
		setKeyBinding(SWT.CTRL|'a', SWT.HOME);
		setKeyBinding(SWT.CTRL|'e', SWT.END);
		setKeyBinding(SWT.CTRL|'d', SWT.DEL);
		setKeyBinding(SWT.DEL, SWT.DEL);
		setKeyBinding(SWT.CTRL|'h', SWT.BS);
    	
    	// Ctrl+A is also checked here to set the mark, besides its line-start binding above.
    	addKeyListener(new KeyAdapter() {
    		
    		private boolean escape = false;	// 直前に ESC（前置キー）が押された
    		public void keyPressed(KeyEvent e) {
    			// Only Ctrl alone counts; Ctrl combined with Shift or another modifier is ignored.
    			if (e.stateMask == (SWT.CTRL)) {
					switch (e.keyCode) {
						//　Get Cancel Called Method.
						case 'g':
							emacsCancel();
							break;
						//　Get MarkSet Called Method.
						case '@':
						case 'a':
							markSet();
							break;
    					//　Paste Previous copyed String　Called Method.
    					case 'y':
    						emacsPaste();
    						break;
    					//　Cut from Set Mark position. Called Method.
    					case 'w':
    						emacsCut();
    						break;
    					case 'k':
    						cutLine();
    						break;
					}
    			//　copy setSelection position called Method.                
    			} else if (escape) {
   					switch (e.keyCode) {
    					case 'w':
    						emacsCopy();
    						break;
    				}
    			}
    			// Set after the switch, so it describes this key for the next event.
    			escape = (e.keyCode == SWT.ESC);
    		}
    	});
	
	}
    //　Un setSelection state called Method.    
    private void emacsCancel() {
		markSet = -1;
		
		Display.getCurrent().beep();
    }
    
    //　Un setSelection state called Method.    
    public void clearMarkSet() {
		markSet = -1;
    }

    //　copy setSelection position called Method.    
    private void emacsCopy() {
		// With no selection and a mark set, the text between mark and caret is selected first,
		// whichever comes first.
		if (getSelectionCount() == 0 && markSet >= 0) {
			int from = 0;
			int to = 0;
			if (markSet < getCaretOffset()) {
				from = markSet;
				to = getCaretOffset();
			} else {
				from = getCaretOffset();
				to = markSet;
			}
			setSelection(from, to);
		}
		copy();
    }
    
    //　Paste Previous copyed String called Method.
    private void emacsPaste() {
		// Leaves the mark at the start of the pasted text.
		markSet = getCaretOffset();
		paste();
    }

    //　Cut positon to Euql Mark positon called Method.    
    private void emacsCut() {
		// If mark and caret are equal the region is empty, so it only beeps. After cutting, the
		// mark moves to the caret.
		if (getSelectionCount() == 0 && markSet >= 0) {
			if (markSet == getCaretOffset()) {
				Display.getCurrent().beep();
				return;
			}			
			int from = 0;
			int to = 0;
			if (markSet < getCaretOffset()) {
				from = markSet;
				to = getCaretOffset();
			} else {
				from = getCaretOffset();
				to = markSet;
			}			
			setSelection(from, to);		
		}
		cut();
		markSet = getCaretOffset();
    }

	/**
	 * -1 means no mark; any value of 0 or more is a character offset.
	 */
	private int markSet = -1;

	private void markSet() {
		markSet = getCaretOffset();
	}

    //　Cut Line String Called Method.    
    private void cutLine() {
		// Cuts from the caret to the end of the line. At the end of a line it cuts the line break
		// instead, and at the end of the text it only beeps.
		int ptCaret = getCaretOffset();
		int ptEnd = getLineEnd(getCurrentLine());

		if (ptCaret != ptEnd) {
			setSelection(ptCaret, ptEnd);
		} else {
			/* check EOF */
			if (ptCaret != getCharCount()) {
				setSelection(ptCaret, getLineBegin(getCurrentLine() + 1));
			} else {
				Display.getCurrent().beep();
				return;
			}
		}
		cut();
    }

	//　Get Present Line Called Method.
	public int getCurrentLine() {
		return getLineAtOffset(getCaretOffset());
	}

	//　Get Requestd Line from Positon Of Line Called Method.
	public int getLineBegin(int line) {
		// Scans every offset, so cost grows with text length. Returns -1 for a line that does not
		// exist.
		for (int i = 0; i <= getCharCount(); i++) {
			if (getLineAtOffset(i) == line) {
				return i;
			}
		}
		return -1;
	}

	//　Get last position at input times ofLine Called Method.
	public int getLineEnd(int line) {
		if (line == getLineCount() - 1) {
			return getCharCount();
		} else {
			return (getLineBegin(line + 1) - 1);
		}
	}

}
