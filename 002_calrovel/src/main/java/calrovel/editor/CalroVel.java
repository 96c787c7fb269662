/*
 * An SWT editor window for .dama source files, with a menu bar, a tool bar, an editing pane and an
 * output console. Menu and tool bar clicks are routed by label text through executeMenu to file,
 * font, compile, run, update and about actions. Settings are read from a key=value file into
 * settingMap at startup and written back from it on close. Compiling goes through KotodamaMain; on
 * success the intermediate files are deleted, and on failure the log is sent, or saved locally if
 * sending fails, when the user allowed it. The constructor must build the widgets before the
 * first-run dialogs, and load the settings before showWindow, which runs the event loop until the
 * window closes.
 */
package calrovel.editor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import lang.KotodamaMain;
import lang.Version;
import lang.message.u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu5931u6557u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu6210u529fu578b;

import calrovel.model.CompileFail;
import calrovel.model.CompileLog;
import calrovel.model.CompileSuccess;
import calrovel.model.SendingSetting;
import calrovel.model.Source;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;

public class CalroVel {
	
	private static final String FILE_SEP = System.getProperty("file.separator");
	public static final String USER_DIR = System.getProperty("user.dir");
	public static final String DAMA_JAR = USER_DIR+FILE_SEP+"lib"+FILE_SEP+"dama.jar";
	/**
	 * The settings file lives in the working directory; readSettingMap parses it at startup and
	 * closeCalroVel rewrites it completely from settingMap.
	 */
	public static final String SETTING_FILE = USER_DIR+File.separator+".settings";
	//保存プロパティのキー
	private final String RECENT_FILE = "recentFile",
						settingFileName = USER_DIR+FILE_SEP+".settings",
						FONT_NAME = "font-name",
						FONT_SIZE = "font-size",
						FONT_STYLE ="font-style",
						CONSOLE_FONT_NAME = "console-font-name",
						CONSOLE_FONT_SIZE = "console-font-size",
						CONSOLE_FONT_STYLE = "console-font-style",
						WIDTH = "window-width",
						HEIGHT = "window-height",
						LOCATION_X = "location-x",
						LOCATION_Y = "location-y";	
	/**
	 * Holds the sender ID and whether failed-compile logs may be sent; install fills it on first
	 * run, then the constructor overwrites both from the settings map.
	 */
	private SendingSetting sendingSetting;
	/**
	 * Values read from the file are Strings, but closeCalroVel stores font size and style as
	 * Integer objects, so the writer converts every value with String.valueOf.
	 */
	private HashMap settingMap;
	/**
	 * Set after the first network-failure dialog so that later failures in the same session only
	 * save the log, without showing the dialog again.
	 */
	private boolean netErrorNotice;
	
	private Display display;
	private Shell shell;
	/**
	 * Static so that the static error recorder can add the current source text to error.log.
	 */
	private static NanaText text;
	private NanaConsole console;
	/**
	 * Created lazily on the first send and reused afterwards.
	 */
	private CompileLogSender logSender;
	private UpdateDialog updateDialog;

	/**
	 * The constructor does not return until the window closes, so a RuntimeException from any
	 * event handler reaches this catch; editor is still null at that point.
	 */
	public static void main(String[] args){
		CalroVel editor = null;
		try{
			editor = new CalroVel();
		}catch(RuntimeException e){
			エラー記録(editor,e);
		}
	}

	/**
	 * Writes error.log in the working directory with the stack trace and, if the editor pane
	 * exists, its text, then shows the log path and exits. If writing or showing the dialog fails,
	 * both stack traces go to standard error instead.
	 */
	private static void エラー記録(CalroVel editor, Throwable e) {
		try{
			File file = new File(USER_DIR+File.separator+"error.log");
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write("エラーが発生しました。\n以下にエラーログを記録します。\n\n");
			writer.write("スタックトレース：\n");
			e.printStackTrace(new PrintWriter(writer));
			writer.write("\n\n");
			if(text != null){
				writer.write("ソース：\n"+text.getText());
			}
			writer.close();
			// The message box gets a new shell on the current display instead of the editor's own
			// shell.
			Shell shell = new Shell(Display.getCurrent());
			MessageBox box = new MessageBox(shell,SWT.ICON_ERROR);
			box.setText("エラー発生");
			box.setMessage("ナナエディタにエラーが発生しました。\nエラーログを\n　　"+file.getAbsolutePath()+"\nに作成しました。\n\n"
					+ "エラーが発生したときの状況とエラーログを\n"
					+ "作者宛に送ってくれるとデバッグ作業が円滑\n"
					+ "になって助かります。");
			box.open();
			System.exit(0);
		}catch(Exception e1){
			e.printStackTrace();
			System.err.println();
			e1.printStackTrace();
		}
	}
	
	/**
	 * The widgets must exist before install, which uses shell as its dialog parent, and settingMap
	 * must be loaded before the sender settings and showWindow read it.
	 */
	public CalroVel(){
		
		setDisplay();
		sendingSetting = new SendingSetting();
		netErrorNotice = false;
		
		File settingFile = new File(SETTING_FILE);
		// On first run the send-permission dialog runs; if the file still cannot be opened
		// afterwards, readSettingMap only prints the exception and leaves the map empty.
		if(!settingFile.exists()){
			install();
		}
		
		readSettingMap();
		
		//開発者に送信する際必要になるのでID取得
		String senderID = (String)settingMap.get("senderID");
		sendingSetting.setSenderID(senderID);
		
		//コンパイルログを送信するかどうか
		boolean sendable = ((String)settingMap.get("sendable")).equals("true");
		sendingSetting.setSendable(sendable);
		
		//保存プロパティ読込み
		if(settingMap.containsKey(RECENT_FILE)){
			File file = new File((String)settingMap.get(RECENT_FILE));
			// The last file is reopened only when it is still an existing regular file; a load
			// error shows a dialog and startup continues.
			if(file.isFile() && file.exists()){
				try{
					text.setSourceFile(file);
				}catch(IOException e){
					showErrorMessage(e.getMessage());
				}
			}
		}
		
		// Returns only after the window is disposed, and it ends the process itself.
		showWindow();
	}
	
	/**
	 * A "yes" enables sending and asks for a sender ID; a "no" disables it and picks a random
	 * numeric ID from 0 to 9999999. Both are persisted through writeMailSetting.
	 */
	private void install() {
		
		MessageBox yesNoDialog = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		yesNoDialog.setMessage(
				"今後コンパイル時のソースコードを\n開発者に送信してよろしいですか?\n" +
				"\n" +
				"コンパイル結果を分析する事は，開発者にとって，"+
				"\n"+
				"より自然な表現の言霊の文法を作るきっかけになります．"
		);
		yesNoDialog.setText("コンパイル時の送信設定");
		int ret = yesNoDialog.open();
		if(ret == SWT.YES){
			sendingSetting.setSendable(true);
			SenderIdDialog dialog = new SenderIdDialog(shell);
			sendingSetting.setSenderID(dialog.open());
		}else{
			sendingSetting.setSendable(false);
			sendingSetting.setSenderID(String.valueOf((int)(Math.random()*10000000)));
		}
		sendingSetting.writeMailSetting(
				sendingSetting.getSenderID(),
				sendingSetting.isSendable()
		);
		MessageBox installComplete = new MessageBox(shell,SWT.OK | SWT.ICON_INFORMATION);
		installComplete.setText("インストールの完了");
		installComplete.setMessage("インストール設定が無事に終了しました");
		installComplete.open();
	}

	/**
	 * Creation order fixes the layout: menu and tool bar go above the sash, the text is created
	 * before the console so it takes the upper pane, and the weights split the height 70 to 30.
	 */
	private void setDisplay(){
		this.display = new Display();
		this.shell = new Shell(display);
		String imagePath = USER_DIR+File.separator+"lib"+File.separator+"nana_small.png";
		Image image = new Image(display,imagePath);
		shell.setImage(image);
		shell.setLayout(new GridLayout());
			setMenuBar();
			setCoolBar();
			SashForm sashForm = new SashForm(shell, SWT.VERTICAL);
				GridData gd = new GridData(GridData.FILL_BOTH);
				sashForm.setLayoutData(gd);
			setMainText(sashForm);
			setConsole(sashForm);
			sashForm.setWeights(new int[]{70,30});
		shell.addShellListener(new ShellAdapter(){
			public void shellClosed(ShellEvent e){
				// Setting doit to false cancels the close, for example when the user aborts the
				// save prompt.
				e.doit = closeCalroVel();
			}
		});
	}
	
	/**
	 * Items are dispatched by their visible label, so each label must match a string in
	 * executeMenu exactly, including mnemonic markers such as (&N).
	 */
	private void setMenuBar(){
		final NanaMenu menu = new NanaMenu(shell);
		menu.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				MenuItem clickedItem = (MenuItem)e.widget;
				String itemText = clickedItem.getText();
				executeMenu(itemText);
			}
		});
		shell.setMenuBar(menu.getMenu());
	}
	
	/**
	 * Tool items go through the same label-based dispatch as the menu.
	 */
	private void setCoolBar(){
		NanaCoolbar cbar = new NanaCoolbar(shell);
		cbar.addSelectionListener(
			new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					ToolItem titem = (ToolItem)e.widget;
					String itemText = titem.getText();
					executeMenu(itemText);
				}
			}
		);
		cbar.createCoolbar();
	}
	
	/**
	 * Labels that match no branch are ignored.
	 */
	private void executeMenu(String menuName){
		if(menuName.equals("新規(&N)")){
			createNew();
		}else if(menuName.equals("開く(&O)")){
			openFile();
		}else if(menuName.equals("上書き保存(&S)")){
			saveFile();
		}else if(menuName.equals("名前を付けて保存")){
			saveFileAs();
		}else if(menuName.equals("印刷(&P)")){
			text.print();		
		}else if(menuName.equals("終了(&X)")){
			// Disposing the shell ends the event loop in showWindow, which then exits.
			if(closeCalroVel())shell.dispose();
		}else if(menuName.equals("エディタフォント")){
			// The old font is disposed only after the new one is applied; cancelling the dialog
			// keeps the old font.
			Font old = text.getFont();
			Font font = showFontDialog(old);
			if(font != null){ text.setFont(font); old.dispose(); }
		}else if(menuName.equals("コンソールフォント")){
			Font old = console.getFont();
			Font font = showFontDialog(old);
			if(font != null){ console.setFont(font); old.dispose(); }
		}else if(menuName.equals("コンパイル")){
			damaCompile();
		}else if(menuName.equals("実行")){
			damaRun();
		}else if(menuName.equals("言霊コンパイラの更新(&U)")){
			updateCompiler();
		}else if(menuName.equals("ナナエディタの情報(&A)")){
			showAboutDialog();
		}else if(menuName.equals("コンパイラ実行テスト")){
			doCompileTest();
		}
	}
	
	/**
	 * 
	 * コンパイルテストを行う。<br>コンパイルテストとは、コンパイルの動作確認のテストを指す。<br>
	 * 選択したディレクトリに存在する全てのdamaファイルを組み込み<br>
	 * コンパイラでコンパイルする。<br>
	 * damaTestSrcディレクトリを使うことが多いだろう。<br>
	 *
	 */
	private void doCompileTest() {
		
		DirectoryDialog dialog = new DirectoryDialog(shell);
		dialog.setMessage("コンパイルテストを行います。"
				+ "選択したディレクトリに存在する全てのdamaファイルがコンパイルされます。\n"
				+ "calrovel/damaTestSrcのパスを選択することを推奨します。");
		
		String path = dialog.open();
		// A null path means the directory dialog was cancelled.
		if(path == null){
			MessageBox canceled = new MessageBox(shell,SWT.ICON_WORKING);
			canceled.setMessage("テストはキャンセルされました");
			canceled.setText("テストキャンセル");
			canceled.open();
			return;
		}
		File[] dama = new File(path).listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name){
				// Accepts any name containing ".dama" after its first character, so "a.dama" and
				// "a.dama.bak" match but a file named only ".dama" does not.
				return name.indexOf(".dama") > 0;
			}
		});
		for(int i=0; i< dama.length; i++){
			// Each file takes the same path as a single compile, so its results and any log
			// sending appear per file.
			damaCompile(dama[i].getAbsolutePath());
		}
		MessageBox comp = new MessageBox(shell,SWT.ICON_WORKING);
		comp.setMessage("特にエラーが出ていなければ、コンパイルテストに合格です。");
		comp.setText("コンパイルテスト終了");
		comp.open();		
	}
	
	private void setMainText(Composite parent){
		text = new NanaText(parent);
		text.addModifyListener(
			new ModifyListener(){
				// Runs on every change: sets the edited flag, prefixes the title with "*", and
				// repaints the current line.
				public void modifyText(ModifyEvent e){
					if(text.isEdited()==false ){ //NanaTextクラス内のテキスト編集中に呼ばれる
						text.setEdited(true);
					}
					String newTitle = "*"+text.getShellTitle();
					shell.setText(newTitle);
					
					text.repaintLine();
				}
			}
		);
		shell.setText(text.getShellTitle());
	}
	
	private void setConsole(Composite parent){
		console = new NanaConsole(parent);
	}
	
	/**
	 * Defaults to 800x600 at (0,25); saved size and position override these only when both keys of
	 * a pair are present.
	 */
	private void showWindow(){
		int width = 800, height = 600, x = 0, y = 25;
		if(settingMap.containsKey(WIDTH) && settingMap.containsKey(HEIGHT)){
			width = Integer.parseInt(String.valueOf(settingMap.get(WIDTH)));
			height = Integer.parseInt(String.valueOf(settingMap.get(HEIGHT)));
		}
		if(settingMap.containsKey(LOCATION_X) && settingMap.containsKey(LOCATION_Y)){
			x = Integer.parseInt(String.valueOf(settingMap.get(LOCATION_X)));
			y = Integer.parseInt(String.valueOf(settingMap.get(LOCATION_Y)));
		}
		if(settingMap.containsKey(FONT_NAME)){
			String fName = (String)settingMap.get(FONT_NAME);
			int fSize = Integer.parseInt((String)settingMap.get(FONT_SIZE));
			int fStyle =Integer.parseInt((String)settingMap.get(FONT_STYLE));
			// Rebuilds the saved editor font from its name, size and style strings.
			Font f = new Font(display,fName,fSize,fStyle);
			text.setFont(f);
		}
		if(settingMap.containsKey(CONSOLE_FONT_NAME)){
			String fName = (String)settingMap.get(CONSOLE_FONT_NAME);
			int fSize = Integer.parseInt((String)settingMap.get(CONSOLE_FONT_SIZE));
			int fStyle =Integer.parseInt((String)settingMap.get(CONSOLE_FONT_STYLE));
			Font f = new Font(display,fName,fSize,fStyle);
			console.setFont(f);
		}
		text.refresh();
		shell.setText(text.getShellTitle());
		shell.setBounds(x,y,width,height);
		shell.open();
		// Standard SWT loop: dispatch pending events, sleep when the queue is empty, and stop once
		// the shell is disposed.
		while(!shell.isDisposed()){
			if(!display.readAndDispatch())display.sleep();
		}
		display.dispose();
		System.exit(0);
	}
	
	/**
	 * Returns Osaka 12 when the mrj.version property exists, and MS Gothic 10 otherwise; the
	 * caller owns the font, and a current display is required.
	 */
	public static Font getDefaultFont(){
		Font font ;
		//MacOSX用にフォント変更。Windows・Linuxは「ＭＳ ゴシック」デフォルト
		if(System.getProperty("mrj.version") != null){	
			font = new Font(Display.getCurrent(),"Osaka",12,SWT.NORMAL);
		}else{ //Windows・Linux用にフォント変更
			font = new Font(Display.getCurrent(),"ＭＳ ゴシック",10,SWT.NORMAL);
		}
		return font;
	}
	private void createNew(){
		// A negative result means the user aborted or saving failed, so the current text is kept.
		if(checkEdited()<0) return;
		text.showNewFile();
		shell.setText(text.getShellTitle());		
	}
	
	
	/**
	 * @return 処理を中断すべき場合は負の値
	 */
	public int checkEdited(){
		// NOT_EDITED gives 1, NEED_SAVE gives the save result (1 or -1), STOP_EXECUTE gives -1,
		// and any other value gives 0, which callers also treat as proceed.
		switch(text.checkEditedAndExecutable()){
			case NanaText.NOT_EDITED :
				return 1;	
			case NanaText.NEED_SAVE :
				return saveFile();
			case NanaText.STOP_EXECUTE :
				return -1;
			default :
				return 0;
		}
	}
	
	private void openFile(){
		
		if(checkEdited()<0){
			return;
		}
		String[] filterExtensions = {"*.dama","*.java"};
		final FileDialog dialog = new FileDialog(shell,SWT.OPEN);
		dialog.setFilterExtensions(filterExtensions);
		String path = dialog.open();
		if(path == null) return;
		
		// A path with no ".dama" that does not end in ".java" gets ".dama" appended: "foo" becomes
		// "foo.dama" and "foo.txt" becomes "foo.txt.dama".
		if(path.indexOf(".dama")<0 && !path.endsWith(".java")){
			path = path+".dama";
		}
		if(new File(path).exists() == false){
			MessageBox message = new MessageBox(shell,SWT.OK | SWT.ICON_WARNING);
			message.setText("警告");
			message.setMessage("次のファイルは存在しませんでした\n"+path);
			message.open();
			return;
		}
		try{
			text.setSourceFile(new File(path));
		}catch(IOException e){
			showErrorMessage(e.getMessage());
			return;
		}
		text.refresh();
		shell.setText(text.getShellTitle());
	}

	private void showErrorMessage(String message){
		MessageBox errorDialog = new MessageBox(shell,SWT.ICON_ERROR);
		errorDialog.setText("警告");
		errorDialog.setMessage(message);
		errorDialog.open();	
	}
	
	/**
	 * Saves to the current source's path; a null or missing path leads to the save dialog.
	 */
	private int saveFile(){
		return saveFile(text.getSource().getFilePath());
	}
	private int saveFile(String path){
		
		int result;
		// A missing target also opens the dialog, so an existing file is the only case saved
		// without asking; cancelling returns -1.
		if(path==null || !new File(path).exists()){
			String[] filter = {"*.dama"};
			FileDialog dialog = new FileDialog(shell,SWT.SAVE);
			dialog.setFilterExtensions(filter);
			path = dialog.open();
			if(path == null){
				result = -1;
				return result;
			}
			if(path.indexOf(".dama")<0){
				path = path+".dama";
			}
		}
		// The whole editor text replaces the file, and the source is then bound to the saved path
		// so later saves and compiles use it.
		try(BufferedWriter writer = new BufferedWriter(new FileWriter(new File(path)))){
			writer.write(text.getText());
			writer.close();
			text.setSourceFile(new File(path));
			result = 1;
		}catch(IOException e){
			e.printStackTrace();
			result = -1;
			//保存できなかったので、編集中のままにしておく
			showErrorMessage("保存できませんでした\n"+e.getMessage());
			return result;
		}
		// Reached only on success: clears the edited flag and restores the title without "*".
		text.setEdited(false);
		shell.setText(text.getShellTitle());
		return result;
	}

	/**
	 * Passing null forces the save dialog.
	 */
	private int saveFileAs(){
		return saveFile(null);
	}
	
	
	private void damaCompile(){
		boolean edited = text.isEdited();
		// Unsaved text is written first so the compiler reads what the editor shows; a cancelled
		// or failed save aborts the compile.
		if(edited){
			int result = saveFile();
			if(result<0){
				return;
			}
		}
		damaCompile(text.getFilePath());
	}
	
	/**
	 * The result of KotodamaMain.compile is tested against the first message type; anything else
	 * is cast to the second. Any exception, including a failed cast, is printed to the console as
	 * an error.
	 */
	private void damaCompile(String path){
		try{
			u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b message = KotodamaMain.compile(path);
			Date date = new Date();	
			Calendar cal = Calendar.getInstance();
			
			// Calendar.MONTH is zero-based, hence the +1: the third month and seventh day add 307
			// to year times 10000.
			int dateNum = cal.get(Calendar.YEAR) * 10000 
						+ (cal.get(Calendar.MONTH)+1) * 100
						+ cal.get(Calendar.DATE);
			// Built from the compiled path rather than the editor, so it supplies the directory
			// and class name of the file actually compiled.
			Source source = new Source();
			source.setSourceFile(new File(path));
			if(message instanceof u30b3u30f3u30d1u30a4u30ebu6210u529fu578b){
				u30b3u30f3u30d1u30a4u30ebu6210u529fu578b successMsg = (u30b3u30f3u30d1u30a4u30ebu6210u529fu578b) message;
				new CompileSuccess(date,successMsg.getMessage());
				console.appendMessage(successMsg.getMessage());
				//コンパイルしたファイル（コンパイルテストでは開いているファイルとは限らない）の中間ファイルを消す
				String dir = source.getParent();
				String classname = source.getClassName();
				
				// For directory /w and class Foo this removes /w/Foo.japa and /w/Foo.j;
				// File.delete just returns false when a file is absent.
				String dir_class = dir +File.separator+classname;
				
				String japaFileName = dir_class+".japa";
				String javaFileName = dir_class+".j";
				
				File japaFile = new File(japaFileName);
				File javaFile = new File(javaFileName);
				
				japaFile.delete();
				javaFile.delete();
			}else{
				u30b3u30f3u30d1u30a4u30ebu5931u6557u578b errorMsg = (u30b3u30f3u30d1u30a4u30ebu5931u6557u578b) message;
				//エラーログをコンソールに出力
				CompileFail failLog = new CompileFail(date,errorMsg.getMessage());
				console.appendErrorMessage(errorMsg.getMessage());
				
				//送信許可する時ログを送信する。
				if(sendingSetting.isSendable()){
					CompileLog log = new CompileLog(source,failLog);
					log.setSenderID(this.sendingSetting.getSenderID());	
					log.setDate(dateNum);
					sendCompileLog(log);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			console.appendErrorMessage(e.toString());
		}	
	}
	
	/**
	 * Runs the current source's class from its directory without saving or compiling first; output
	 * reaches the console through the listener.
	 */
	private void damaRun(){
		console.appendMessage("実行中…");
		DamaRunner runner;
		{
			Source source = text.getSource();
			runner = new DamaRunner(source.getParent(), source.getClassName());
		}
		runner.setMessageListener(
			new MessageListener(){
				public void appendMessage(String message){
					console.appendMessage(message);
				}
				public void appendErrorMessage(String message){
					console.appendErrorMessage(message);
				}
			}
		);
		// asyncExec queues the runner to run later on the UI thread.
		display.asyncExec(runner);
	}
	
	/**
	 * @return 終了可能ならtrue
	 */
	private boolean closeCalroVel(){
		
		// Returning false here cancels the close.
		if(checkEdited()<0) return false;
		
		if(text.getFilePath() != null && new File(text.getFilePath()).exists()){
			settingMap.put(RECENT_FILE,text.getFilePath());
		}
		// Bounds give the size and getLocation the position, matching the keys showWindow reads at
		// the next start.
		settingMap.put(WIDTH,String.valueOf(shell.getBounds().width));
		settingMap.put(HEIGHT,String.valueOf(shell.getBounds().height));
		settingMap.put(LOCATION_X,String.valueOf(shell.getLocation().x));
		settingMap.put(LOCATION_Y,String.valueOf(shell.getLocation().y));
		
		FontData[] fontData = text.getFont().getFontData();
		// Every FontData entry writes the same keys, so the last entry wins.
		for(int i=0; i< fontData.length; i++){
			settingMap.put(FONT_NAME,fontData[i].getName());
			settingMap.put(FONT_SIZE,new Integer(fontData[i].getHeight()));
			settingMap.put(FONT_STYLE,new Integer(fontData[i].getStyle()));
		}
		FontData[] consoleFontData = console.getFont().getFontData();
		for(int i=0; i< consoleFontData.length; i++){
			settingMap.put(CONSOLE_FONT_NAME,consoleFontData[i].getName());
			settingMap.put(CONSOLE_FONT_SIZE,new Integer(consoleFontData[i].getHeight()));
			settingMap.put(CONSOLE_FONT_STYLE,new Integer(consoleFontData[i].getStyle()));
		}
		// The whole map is written back, including keys read at startup such as senderID and
		// sendable, so they carry over to the next run.
		try(BufferedWriter writer = new BufferedWriter(new FileWriter(new File(SETTING_FILE)))){
			Object[] keys = settingMap.keySet().toArray();
			for(int i=0; i<keys.length; i++){
				String key = String.valueOf(keys[i]);
				String propVal = String.valueOf(settingMap.get(key));
				writer.write(key+"="+propVal);
				writer.newLine();
			}
		}catch(IOException e){
			e.printStackTrace();
			showErrorMessage("設定を保存できませんでした\n"+e.getMessage());
		}
		// A failed settings write is reported, but closing still goes ahead.
		return true;
	}
	
	private void updateCompiler(){
	
		Updater updater;
		try{
			updater = new Updater(shell);
			String latestVersion = updater.getLatestVersion();
			String compilerVersion = KotodamaMain.getVersion();
			// When the published version is not newer, both versions are shown and nothing else is
			// done.
			if(!Version.isNewVersion(compilerVersion, latestVersion)){
				MessageBox diag = new MessageBox(shell,SWT.OK | SWT.ICON_INFORMATION);
				diag.setText("言霊コンパイラの更新結果");
				String message1 = "現在のコンパイラのバージョンは最新です";
				String message2 = "装備しているコンパイラのバージョン: "+compilerVersion;		
				String message3 = "公開されているコンパイラの最新バージョン："+latestVersion;
				diag.setMessage(message1+"\n"+message2+"\n"+message3);
				diag.open();
			}else{
				updater.updateCompiler(latestVersion);
			}
		}catch(UnknownHostException e){
			MessageBox errorMsg = new MessageBox(shell,SWT.OK | SWT.ICON_ERROR);
			errorMsg.setText("警告");
			errorMsg.setMessage("ネットワークに繋がらなかったので，コンパイラの更新を中止しました");
			errorMsg.open();
		}catch(IOException e){
			MessageBox errorMsg = new MessageBox(shell,SWT.OK | SWT.ICON_ERROR);
			errorMsg.setText("警告");
			errorMsg.setMessage("コンパイラの更新中にエラーが起きました\n"+e.getMessage());
			errorMsg.open();
		}
	}
	private void showAboutDialog(){
		new AboutDialog(shell).open();
	}
	
	/**
	 * ConnectException and UnknownHostException are caught before IOException, their superclass.
	 * Those two show a dialog once per session and save the log locally; other I/O errors show a
	 * dialog each time and the log is not saved.
	 */
	private void sendCompileLog(CompileLog log){
		if(logSender == null){
			logSender = new CompileLogSender();
		}
		try{
			logSender.sendCompileLog(log);
		}catch(ConnectException e){
			if(this.netErrorNotice == false){
				MessageBox diag = new MessageBox(shell,SWT.OK | SWT.ICON_ERROR);
				diag.setText("注意");
				diag.setMessage("ログ送信サーバが落ちています．復旧するまでもうしばらくお待ち下さい．");
				diag.open();
				netErrorNotice = true;
			}
			cannotConnect(log);
		}catch(UnknownHostException e){
			if(this.netErrorNotice == false){
				MessageBox diag = new MessageBox(shell,SWT.OK | SWT.ICON_INFORMATION);
				diag.setText("注意");
				diag.setMessage("ネットワークに繋がらなかったので，コンパイルログの送信を中止しました");
				diag.open();
				netErrorNotice = true;
			}
			cannotConnect(log);
		}catch(IOException e){
			e.printStackTrace();
			MessageBox diag = new MessageBox(shell,SWT.OK | SWT.ICON_ERROR);
			diag.setText("警告");
			diag.setMessage("コンパイルログの送信中にエラーが発生しました\n"+e.getMessage());
			diag.open();
		}
	}
	
	/**
	 * logSender is already set here because sendCompileLog creates it before sending.
	 */
	private void cannotConnect(CompileLog log){
		try{
			logSender.saveCompileLog(log);
		}catch(IOException e){
			MessageBox diag = new MessageBox(shell,SWT.OK | SWT.ICON_ERROR);
			diag.setText("警告");
			diag.setMessage("ファルの保存中にエラーが発生しました\n"+e.getMessage());
			diag.open();
		}
		
	}
	/**
	 * The dialog starts from the current font; the returned font is new and must be disposed by
	 * its user, and null means cancelled.
	 */
	private Font showFontDialog(Font f){
		FontDialog fdialog = new FontDialog(shell);
		fdialog.setFontList(f.getFontData());
		FontData fd = fdialog.open();
		if(fd != null){
			return new Font(shell.getDisplay(),fd);
		}
		return null;
	}
	
	private void readSettingMap(){
		settingMap = new HashMap();
		try(BufferedReader reader = new BufferedReader(new FileReader(SETTING_FILE))){
			while( reader.ready() ){
				String line = reader.readLine();
				// Splitting at the first "=" only keeps later ones in the value: "a=b=c" gives key
				// "a" and value "b=c".
				String[] propLine = line.split("=", 2);
				settingMap.put(propLine[0], propLine[1]);
			}		
		}catch(IOException e){
			e.printStackTrace();
		}
		
	}
}
