/*
 * Shows a modal dialog that asks for a name and returns it with a random number appended, to serve
 * as a sender ID for logs. Pressing Enter in the field or clicking OK runs execute, which builds
 * the ID and disposes the shell. Disposing the shell ends the event loop in open.
 */
package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * ログ送信時の差出元を識別するためのIDの入力を要求するダイアログ
 * 入力された名前に乱数を付け加えたものを差出元識別IDとする
 */

public class SenderIdDialog {

    private Shell shell;
    private Text text;
    private String senderID = "";
    public SenderIdDialog(Shell parent) {
        // PRIMARY_MODAL blocks input to the parent shell while this dialog is shown.
        shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        shell.setLayout(layout);
        shell.setText("差出元識別ＩＤの入力"); //$NON-NLS-1$
        Label label = new Label(shell, SWT.NONE);
        label.setText("ログ送信時の差出元を識別するための\n適当な名前を入力して下さい"); //$NON-NLS-1$
        text = new Text(shell, SWT.BORDER | SWT.SINGLE);
        GridData gdata = new GridData();
        gdata.grabExcessHorizontalSpace = true;
        gdata.horizontalAlignment = GridData.FILL;
        text.setLayoutData(gdata);
        text.addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent e) {
                if(e.keyCode == SWT.CR){
                    SenderIdDialog.this.execute();
                }
            }
        });
        Button btn = new Button(shell, SWT.NONE);
        btn.setText("OK");
        btn.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                SenderIdDialog.this.execute();
            }
        });
    }

    private void execute() {
        senderID = text.getText();
        // Math.random()*10000 truncated to int gives a number from 0 to 9999, so a name "taro" can
        // become "taro4271".
        senderID += String.valueOf((int)(Math.random()*10000d));
        // The appended number is never negative, so only hyphens typed in the name are removed.
        senderID = senderID.replaceAll("-", "");
        shell.dispose();
    }

    public String open(){
        shell.pack();
        // This centers the dialog on its parent. A parent at x 100 and 800 wide, with a dialog 300
        // wide, gives x = 100 + (800 − 300) / 2 = 350.
        shell.setLocation(shell.getParent().getLocation().x + (shell.getParent().getSize().x - shell.getSize().x)/2,
                shell.getParent().getLocation().y + (shell.getParent().getSize().y - shell.getSize().y)/2);
        shell.open();
        Display display = shell.getDisplay();
        // The method blocks until the shell is disposed. If the title bar closes it without
        // running execute, the field keeps its initial empty value and that is returned.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return senderID;
    }
}
