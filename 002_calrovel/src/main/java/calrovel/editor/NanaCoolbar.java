/*
 * Builds a cool bar on the given shell holding one toolbar with two push buttons, run and compile.
 * Both buttons report to the same SelectionListener. addSelectionListener must be called before
 * createCoolbar, because the listener is attached while the buttons are created; setting it later
 * reaches no button.
 */
package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class NanaCoolbar {
	
	private Shell parent;
    private SelectionListener selectionHandler;
    
    /**
     * クールバーのコンストラクタ
     * @param sh
     */
    public NanaCoolbar(Shell sh){
        this.parent = sh;
    }
    
    /**
     * CoolBarを作成するメソッド
     */
    public void createCoolbar() {
        // The CoolBar is created here, so calling this twice would put a second bar on the shell.
        setDamaBar(new CoolBar(parent, SWT.NONE));
    }
    
    /**
     * ダマ関連CoolBarを作成するメソッド
     * @param cb CoolBar
     */
    private void setDamaBar(CoolBar cb) {
        //ダマ関連ボタンの表示
        ToolBar toolbar = new ToolBar(cb, SWT.FLAT);        
        ToolItem run = new ToolItem(toolbar, SWT.PUSH);
        // The listener stored at this moment is attached; the field is not consulted again later.
        run.addSelectionListener(this.selectionHandler);
        run.setText("実行");
        ToolItem compile = new ToolItem(toolbar, SWT.PUSH);
        compile.addSelectionListener(this.selectionHandler);
        compile.setText("コンパイル");
        
        /* 描画の命令 */
        CoolItem damaToolbar = new CoolItem(cb, SWT.PUSH);
        damaToolbar.setControl(toolbar);
        
        // The first call gets the toolbar's natural size. CoolItem.computeSize then adds the
        // item's trim, and setSize applies the result; without it the item would get no room to
        // show the buttons.
        Point size = toolbar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        size = damaToolbar.computeSize(size.x, size.y);
        damaToolbar.setSize(size);    
    }
        
    /**
     * SelectionListenerを追加するメソッド
     * @param listener
     */
    public void addSelectionListener(SelectionListener listener){
    	// The listener is stored rather than added, so only the last one set before createCoolbar
    	// is used.
    	this.selectionHandler = listener;
    }
}
