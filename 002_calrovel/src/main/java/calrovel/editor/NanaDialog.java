/*
 * Base class for modal dialogs. The constructor creates an application-modal child shell with a
 * small icon. open lets the subclass fill the shell through createDialogArea, centres it over the
 * parent and shows it without running an event loop. close disposes the shell, and the icon is
 * disposed along with it.
 */
package calrovel.editor;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class NanaDialog {
	
	private Shell parent;
	private Shell shell;
	
	public NanaDialog(Shell parent) {
		
		this.parent = parent;
		// The shell is created in the constructor so that subclass constructors can already use
		// getShell, as AboutDialog does to set its title.
		this.shell = new Shell(parent, SWT.DIALOG_TRIM|SWT.APPLICATION_MODAL);
		String imageURL = CalroVel.USER_DIR + File.separator + "lib" 
								   + File.separator + "nana_small.png";
        final Image icon = new Image(Display.getCurrent(), imageURL);
        shell.setImage(icon);
        // Ties the icon's lifetime to the shell, so the icon is released whenever the shell is
        // disposed.
        shell.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                icon.dispose();
            }
        });
	}
	
	public Shell getShell() {
		return shell;
	}
	
	protected abstract Control createDialogArea(Composite parent);
	
	public int open() {
		// The content is built before the sizes are read, so centring uses the size the subclass
		// produced, for example after pack.
		createDialogArea(shell);
		
        //Shellの表示位置の設定
        int x = parent.getLocation().x;
        int y = parent.getLocation().y;
        int w = parent.getSize().x;
        int h = parent.getSize().y;        
		int d_w = shell.getSize().x;
		int d_h = shell.getSize().y;
		// For example, a parent at (100,50) sized 800x600 with a 300x200 dialog gives (350,250).
		// Math.abs keeps the offset positive when the dialog is larger: w=200 and d_w=300 still
		// add 50.
		shell.setLocation(x + Math.abs(w - d_w)/2, y + Math.abs(h - d_h)/2);		
		
		shell.open();
		
		// The return value is always 1 and reports nothing about the dialog's outcome.
		return 1;
	}
	
	public void close() {
		shell.dispose();
	}
	
}
