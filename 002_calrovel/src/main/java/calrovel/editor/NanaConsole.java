/*
 * Read-only console widget for program output, with error lines shown red on white. It keeps its
 * own array of every style range added so far and reapplies the whole array on each error. After
 * each append the caret moves to the end so the newest line scrolls into view.
 */
package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class NanaConsole extends ExtendedText {

	private Color red;
	private Color white;
	private StyleRange [] ranges;
	
	/***
	 * @param parent
	 **/
	public NanaConsole(Composite parent) {
		super(parent, SWT.MULTI|SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
		
		//　初期設定
		red = parent.getDisplay().getSystemColor(SWT.COLOR_RED);
		white = parent.getDisplay().getSystemColor(SWT.COLOR_WHITE);
		
		ranges = new StyleRange[0];
		
		/* フォントの設定 */
		if (System.getProperty("mrj.version") != null) {	
			// Only Apple's Java runtime defines the mrj.version property, so a Mac font is chosen
			// there and a Japanese Windows font is chosen everywhere else.
			setFont(new Font(parent.getDisplay(), "Osaka", 10, SWT.NORMAL));
		} else {
		setFont(new Font(parent.getDisplay(), "ＭＳ ゴシック", 9, SWT.NORMAL));
		}		
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				// The font is created by this widget and freed when it is disposed. The colours
				// are system colours and are not disposed.
				getFont().dispose();
			}
		});
		setEditable(false);
	}
	
	//　appendMessage method
	public void appendMessage(String msg) {
		append(msg+"\n");
		showEndLine();
	}
	
	//　appendErrMessage method
	public void appendErrorMessage(String msg) {
		// The range starts at the current end, where msg will be placed, and covers msg but not
		// its newline. For example, with 10 characters already present and msg "err", the range is
		// 10..13 and the newline at offset 13 stays unstyled.
		addRange(new StyleRange(getCharCount(), msg.length(), red, white));
		append(msg+"\n");
		// setStyleRanges replaces all existing styles, so every earlier error range must be passed
		// again or it would lose its colour.
		setStyleRanges(ranges);
		showEndLine();
	}
	
	//　StylerangeのAdd method
	private void addRange(StyleRange range) {
		// The array grows by exactly one on each call, so each error costs a copy whose size
		// equals the number of earlier errors.
		StyleRange[] nRanges = new StyleRange[ranges.length + 1];
		int index = 0;
		for(index = 0; index < ranges.length; index++) {
			nRanges[index] = ranges[index];
		}
		nRanges[index] = range;
		ranges = nRanges;
	}
	
	//　WidgetのshowSelection method.
    private void showEndLine() {
		// A single offset moves the caret with an empty selection, and showSelection then scrolls
		// to it.
		setSelection(getCharCount());
		showSelection();
    }
	
	
	
	
}
