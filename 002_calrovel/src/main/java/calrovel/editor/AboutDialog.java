/*
 * Builds the contents of a modal about dialog: a centred image read from the lib folder under
 * CalroVel.USER_DIR, a column of centred Courier text labels in falling sizes, a horizontal
 * separator and a button that shows a web address. NanaDialog supplies the shell, and its open
 * method calls createDialogArea with that shell, then centres and shows it. Clicking the button
 * asks the program the platform has registered for the "html" extension to open the button's own
 * text.
 */
package calrovel.editor;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AboutDialog extends NanaDialog {
	public AboutDialog(Shell shell) {
		super(shell);
		// The shell already exists at this point because the NanaDialog constructor creates it, so
		// the title can be set before any content is built.
		getShell().setText("NanaEditorの情報");
	}
	
	/**
	 * The argument is the dialog shell itself, so the layout set here is the shell's layout. A
	 * one-column GridLayout stacks each widget under the previous one in creation order.
	 */
	protected Control createDialogArea(Composite shell) {
        shell.setLayout(new GridLayout());
        
        // The path is resolved against USER_DIR, not the working directory, and the Image
        // constructor reads the file at once, so the file must exist when the dialog is opened.
        String imageURL = CalroVel.USER_DIR + File.separator + "lib" 
								   + File.separator + "nana_large.png";  
        Image img = new Image(shell.getDisplay(), imageURL);
        Label lb = new Label(shell, SWT.NONE);
        // HORIZONTAL_ALIGN_CENTER centres the widget within the single column, which is as wide as
        // the widest widget.
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
        lb.setLayoutData(gd);
        lb.setImage(img);        
        
        lb = new Label(shell, SWT.NONE);
        Font f = new Font(Display.getCurrent(), "Courier", 18, SWT.BOLD);
        lb.setFont(f);
        gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
        lb.setLayoutData(gd);
	    lb.setText("CalroVel");

        lb = new Label(shell, SWT.NONE);
        f = new Font(shell.getDisplay(), "Courier", 12, SWT.NORMAL);
	    lb.setFont(f);
	    gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
	    lb.setLayoutData(gd);
	    lb.setText("Version 1.03");
	    
	    lb = new Label(shell, SWT.NONE);
        f = new Font(shell.getDisplay(), "Courier", 10, SWT.NORMAL);
	    lb.setFont(f);
	    gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
	    lb.setLayoutData(gd);
	    lb.setText("Copyright 2003 CalroVel Project");
	    
	    lb = new Label(shell, SWT.NONE);
        f = new Font(shell.getDisplay(), "Courier", 10, SWT.NORMAL);
	    lb.setFont(f);
	    gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
	    lb.setLayoutData(gd);
	    lb.setText("All Rights Reserved");
	    
	    // FILL_HORIZONTAL stretches the separator across the whole column, so it is as wide as the
	    // widest label.
	    lb = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
	    gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER);
	    lb.setLayoutData(gd);
	    
	    final Button bt = new Button(shell, SWT.NONE);
		f = new Font(shell.getDisplay(), "Courier", 10, SWT.NORMAL);
		bt.setFont(f);
	    gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
	    bt.setLayoutData(gd);
	    // The label text is also the address that gets opened, so changing the text changes where
	    // the click leads.
	    bt.setText("http://www.editor-project.example/");
	    bt.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		// findProgram looks up the application associated with the "html" file extension.
	    		Program htmlProgram = Program.findProgram("html");
	    		htmlProgram.execute(bt.getText());
	    	}
	    });
	    
	    // pack sizes the shell to the preferred size of its children. NanaDialog.open reads that
	    // size right after this method returns to centre the dialog, so this step must stay last.
	    shell.pack();
	    return shell;
	}
}
