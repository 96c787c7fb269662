/*
 * Builds the editor's menu bar with four drop-down menus: file, view, compile-and-run, and help.
 * Item labels are public constants so other code can use the same strings. Every item gets the one
 * SelectionListener stored by addSelectionListener, so that call must come before getMenu. Each
 * getMenu call creates a new menu bar.
 */
package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class NanaMenu {
	
	/* NanaEditorのメニューを定義 */
    public static final String NEW = "新規(&N)";
    public static final String OPEN = "開く(&O)";
    public static final String SAVE = "上書き保存(&S)";
    public static final String SAVEAS = "名前を付けて保存";
    public static final String PRINT = "印刷(&P)";
    public static final String QUIT = "終了(&X)";
    public static final String EDITOR_FONT = "エディタフォント";
    public static final String CONSOLE_FONT = "コンソールフォント";
    public static final String COMPILE = "コンパイル";
    public static final String RUN = "実行";    
    public static final String UPDATE = "言霊コンパイラの更新(&U)";
    public static final String ABOUT = "ナナエディタの情報(&A)";
    public static final String TEST = "コンパイラ実行テスト";
    
    /**
     * Replaced on each getMenu call. The create methods add their cascades to whichever bar is
     * stored here.
     */
    private Menu menu;
	private Decorations parent;
    private SelectionListener selectionHandler;    
    
    /**
     * メニューバーのコンストラクタ
     * @param parent
     */
    public NanaMenu(Decorations parent){
        this.parent = parent;
    }
    
    /**
     * NanaEditorのメニューを定義
     * @return menu
     */
    public Menu getMenu() {
        // SWT.BAR makes a menu bar, which appears only after the caller sets it as the bar of the
        // decorations.
        this.menu = new Menu(parent, SWT.BAR);
        // The call order sets the left-to-right order of the cascades. Each create method needs
        // menu to be assigned first.
        createFileMenu();
        createViewMenu();
        createDamaMenu();
        createHelpMenu();
        return menu;
    }
    
    /**
     *  Fileメニューを作成するメソッド
     */
    private void createFileMenu() {
        MenuItem parent_item = new MenuItem(menu, SWT.CASCADE);
        parent_item.setText("ファイル(&F)");
        
        /* 親のSub Menuを設定 */
        final Menu m = new Menu(parent, SWT.DROP_DOWN);
        parent_item.setMenu(m);
        m.addMenuListener(new MenuAdapter(){
        	public void menuShown(MenuEvent e) {
        	}
        }); 
                
        MenuItem new_item = new MenuItem(m, SWT.NULL);
        new_item.setText(NEW);
        // MOD1 is Ctrl on Windows and Linux and Command on the Mac. The values are separate bits,
        // so + acts as a bitwise or.
        new_item.setAccelerator(SWT.MOD1 + 'N');
        new_item.addSelectionListener(this.selectionHandler);
        
        new MenuItem(m, SWT.SEPARATOR);
        
        MenuItem open_item = new MenuItem(m, SWT.NULL);
        open_item.setText(OPEN);
        open_item.setAccelerator(SWT.MOD1 + 'O');
        open_item.addSelectionListener(this.selectionHandler);
        
        MenuItem save_item = new MenuItem(m, SWT.NULL);
        save_item.setText(SAVE);
        save_item.setAccelerator(SWT.MOD1 + 'S');
        save_item.addSelectionListener(this.selectionHandler);
        
        MenuItem saveas_item = new MenuItem(m, SWT.NULL);
        saveas_item.setText(SAVEAS);
        // MOD2 is Shift, so this is MOD1+Shift+S, kept apart from plain save.
        saveas_item.setAccelerator(SWT.MOD1 + SWT.MOD2 + 'S');
        saveas_item.addSelectionListener(this.selectionHandler);
        
        new MenuItem(m, SWT.SEPARATOR);
        
        MenuItem print_item = new MenuItem(m, SWT.NULL);
        print_item.setText(PRINT);
        print_item.setAccelerator(SWT.MOD1 + 'P');
        print_item.addSelectionListener(this.selectionHandler);
        // A disabled item sends no selection events, so the listener attached above does not fire
        // for it.
        print_item.setEnabled(false);
        
        new MenuItem(m, SWT.SEPARATOR);
        
        MenuItem quit_item = new MenuItem(m, SWT.NULL);
        quit_item.setText(QUIT);
        // Accelerator and mnemonic are independent, so the accelerator is Q while the label's
        // mnemonic is X.
        quit_item.setAccelerator(SWT.MOD1 + 'Q');
        quit_item.addSelectionListener(this.selectionHandler);
    }
    
    /**
     * View menuを作成するメソッド
     */
    private void createViewMenu() {
    	MenuItem parent_item = new MenuItem(menu, SWT.CASCADE);
        parent_item.setText("表示(&V)");
        
		final Menu m = new Menu(parent, SWT.DROP_DOWN);
        m.addMenuListener(new MenuAdapter() {
            public void menuShown(MenuEvent e) {
            }
        });
        
        parent_item.setMenu(m);
        
        MenuItem editorfont_item = new MenuItem(m, SWT.NULL);
        editorfont_item.setText(EDITOR_FONT);
        // The view items have no accelerators and can be reached only through the menu.
        editorfont_item.addSelectionListener(this.selectionHandler);
        
        MenuItem consolefont_item = new MenuItem(m, SWT.NULL);
        consolefont_item.setText(CONSOLE_FONT);
        consolefont_item.addSelectionListener(this.selectionHandler);
    }
    
    /**
     * 言霊関連Menuを作成するメソッド
     */
    private void createDamaMenu() {
		//言霊メニューの作成
        MenuItem parent_item = new MenuItem(menu, SWT.CASCADE);
        parent_item.setText("言霊(&D)");
        
		final Menu m = new Menu(parent, SWT.DROP_DOWN);
        m.addMenuListener(new MenuAdapter() {
            public void menuShown(MenuEvent e) {
            }
        });
        
        parent_item.setMenu(m);

        MenuItem compile_menu = new MenuItem(m, SWT.DROP_DOWN);
        compile_menu.setText(NanaMenu.COMPILE);
        // MOD1+Shift+C; the run item below uses MOD1+Shift+R.
        compile_menu.setAccelerator(SWT.MOD1 + SWT.MOD2 + 'C');
        compile_menu.addSelectionListener(this.selectionHandler);
        
        MenuItem run_menu = new MenuItem(m, SWT.DROP_DOWN);
        run_menu.setAccelerator(SWT.MOD1 + SWT.MOD2 + 'R');
        run_menu.setText(NanaMenu.RUN);
        run_menu.addSelectionListener(this.selectionHandler);      
    }
    
    /**
     * ヘルプメニューを作成するメソッド
     */
    private void createHelpMenu() {
        MenuItem parent_item = new MenuItem(menu, SWT.CASCADE);
        parent_item.setText("ヘルプ(&H)");
        
        final Menu m = new Menu(parent, SWT.DROP_DOWN);
        m.addMenuListener(new MenuAdapter() {
        	public void menuShown(MenuEvent e) {
        	}
        });
        parent_item.setMenu(m);
        
        // The help items have no accelerators either. They share the listener and differ only in
        // their text.
        MenuItem update_menu = new MenuItem(m, SWT.DROP_DOWN);
        update_menu.setText(NanaMenu.UPDATE);
        update_menu.addSelectionListener(this.selectionHandler);
        
        MenuItem compiler_test = new MenuItem(m, SWT.DROP_DOWN);
        compiler_test.setText(NanaMenu.TEST);
        compiler_test.addSelectionListener(this.selectionHandler);
        
        MenuItem about_menu = new MenuItem(m, SWT.DROP_DOWN);
        about_menu.setText(NanaMenu.ABOUT);
        about_menu.addSelectionListener(this.selectionHandler);
    }
    
    /**
     * SelectionListenerを追加するメソッド
     * @param listener
     */
    public void addSelectionListener(SelectionListener listener){
    	// The listener is stored, not added, and captured as each item is created, so it must be
    	// set before getMenu and only the last one set is used.
    	this.selectionHandler = listener;
    }
}
