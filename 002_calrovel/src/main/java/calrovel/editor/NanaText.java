/*
 * Builds the editor's text area with a line-number canvas to its left and ties it to a Source
 * model that holds the code and its file path. Every paint of the text widget calls repaintLine,
 * which redraws the numbers and widens the canvas as the line count gains digits. The isEdited
 * flag is cleared whenever code replaces the widget's content, and it is set from outside through
 * setEdited. checkEditedAndExecutable reads that flag to ask the user whether to save before
 * running. refresh copies the Source's code into the widget.
 */
package calrovel.editor;

import java.io.File;
import java.io.IOException;

import calrovel.model.Source;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Nanaエディタのテキスト入力画面部分
 * ここでのソースなどの処理も行う
 * @see calrovel.editor.CalroVel
 * @see calrovel.model.Source
 */
public class NanaText {

    // ユーザーが修正したか、実行可能かどうかを判定するための定数
    public static final int NOT_EDITED   = 1; // 保存せずにそのまま実行する定数
    public static final int NEED_SAVE    = 2; // 保存してから実行する定数
    public static final int STOP_EXECUTE = 3; // 実行しない定数

    // テキストがユーザーによって修正されているかどうか
    private boolean isEdited;
    /**
     * Set to the default font in initializeText; setFont and getFont act on the widget directly
     * and leave this field unchanged.
     */
    private Font font =null;

    private Source source;

    private Shell parentShell;
    private Text nanaText;		// テキスト入力エリア
    private Canvas lineCanvas;	// テキストの行番号を表示する部分

    /**
     * コンストラクタ
     * @param parent 親のコンポジット
     */
	public NanaText(Composite parent) {

        this.parentShell = parent.getShell();

        Composite editorArea = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Three columns are declared, but this constructor adds only two controls, so the canvas
        // takes the first cell and the text takes the second.
        gridLayout.numColumns  = 3;
        // The canvas is created before the text widget so that it lands in the left cell. This
        // order also means lineCanvas is already set when the text's paint listener first calls
        // repaintLine.
        editorArea.setLayout(gridLayout);
        // 行番号
        initializeLineCanvas(editorArea);
        // テキスト
        initializeText(editorArea);
        isEdited = false;
        source = new Source();
    }

    /**
     * 行番号をセットするキャンバスの初期化
     * @param editorArea エディタのコンポジット
     */
    private void initializeLineCanvas(Composite editorArea) {
        lineCanvas = new Canvas(editorArea, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_VERTICAL);
        // This is the starting width in pixels. repaintLine widens it to 8 pixels per digit once
        // that exceeds 16, and it never narrows it.
        gridData.widthHint = 16;
        lineCanvas.setLayoutData(gridData);
    }

    /**
     * テキストの初期化
     * @param editorArea エディタのコンポジット
     */
    private void initializeText(Composite editorArea) {
        nanaText = new Text(editorArea, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL| SWT.BORDER);
        nanaText.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                repaintLine();
            }
        });
        nanaText.setLayoutData(new GridData(GridData.FILL_BOTH));
        nanaText.setFocus();
        // The same font is later given to the canvas GC in repaintLine, so the numbers and the
        // text rows share one line height.
        font = CalroVel.getDefaultFont();
        nanaText.setFont(font);
    }

    /**
     * 行番号を再表示する
     */
    public void repaintLine() {
        // All numbers are drawn as one newline-joined string, starting at the top visible row, so
        // each number lines up with its text row. For example, topIndex 5 and 120 lines give
        // maxLineDigit 3 and the numbers 6 through 125, with 6 drawn as "  6".
        int topIndex = nanaText.getTopIndex();          // 見えている部分の一番上の行のインデックスを取得する
        int currentLine = nanaText.getLineCount();		// 現在の行数
        StringBuffer buffer = new StringBuffer();
        int maxLineDigit = String.valueOf(currentLine).length();    // 現在の行数の桁数を最大桁数とする
        for (int i = topIndex; i < topIndex + currentLine; i++) {   // 現在の行数分回す
            // The padding runs zero times when a number already has maxLineDigit or more digits.
            for (int j = 0; j < maxLineDigit - String.valueOf(i + 1).length(); j++) {   // 桁数を揃えるために空白で右詰めにする(+1は行数を1〜にするため)
                buffer.append(" ");
            }
            buffer.append(i + 1);   // 本来の行数から+1(+1は行数を1〜にするため)
            buffer.append("\n");
        }
        GC gc = new GC(lineCanvas);
        // The canvas is filled with its background color first, so numbers from the previous paint
        // are erased before the new ones are drawn.
        gc.fillRectangle(lineCanvas.getClientArea());
        gc.setFont(nanaText.getFont());
        // The 3-pixel top offset places the first number level with the first text row.
        gc.drawText(buffer.toString(), 0, 3);
        gc.dispose();

        GridData gridData = (GridData) lineCanvas.getLayoutData();
        // With 999 lines the width is 3 × 8 = 24, which exceeds 16, so the canvas grows. With 99
        // lines the width is 16, which is not greater than 16, so it stays the same.
        if((maxLineDigit * 8) > gridData.widthHint){
            gridData.widthHint = maxLineDigit * 8;
            lineCanvas.setLayoutData(gridData);
            // The parent must lay out again for the new width hint to take effect, and it is then
            // redrawn so the text area moves over.
            lineCanvas.getParent().layout();
            lineCanvas.getParent().redraw();
        }
    }

    /**
     * ソースをテキストエリアに表示(再表示)する
     */
    public void refresh(){
        nanaText.setText(source.getSourceCode());
        // The flag is reset after setText because SWT fires modify listeners on setText, and those
        // could otherwise mark freshly loaded code as edited.
        isEdited = false;
    }

    /**
     * ウィンドウのタイトルを返す
     * @return ウィンドウのタイトル
     */
    public String getShellTitle() {
        String filePath = source.getFilePath();
        if(null == filePath){
            // A source that has no file path yet is titled as a new file.
            filePath = "新規";
        }
        return filePath;
    }

    /**
     * ソースファイルのパスを取得する
     * @return ソースファイルのパス
     * @see calrovel.model.Source#getFilePath()
     */
    public String getFilePath() {
        return source.getFilePath();
    }

    /**
     * ソースモデルを取得する
     * @return ソースモデル
     */
    public Source getSource() {
    	return source;
    }

    /**
     * 新しいファイルをウィンドウにセットする
     * @param selectedFile ソースファイルのファイルオブジェクト
     * @throws IOException 入出力例外
     * @see calrovel.model.Source#setSourceFile(File)
     */
    public void setSourceFile(File selectedFile) throws IOException {
        source.setSourceFile(selectedFile);
    }

    /**
     * 新しいファイル表示
     */
    public void showNewFile(){
        // The model's code is cleared first, and the path is dropped through setSourceFile(null).
        // An IOException from that call is printed, and the widget is cleared anyway.
        source.setSourceCode(""); //$NON-NLS-1$
        try {
            setSourceFile(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        nanaText.setText(""); //$NON-NLS-1$
        // As in refresh, this comes after setText so the modify event from clearing does not leave
        // the flag set.
        isEdited = false;
    }

    /**
     * ユーザーが修正してセーブもコンパイルも行っていないかどうか
     * @return 修正かつセーブもコンパイルも行っていないならtrue
     */
    public boolean isEdited() {
    	return this.isEdited;
    }

    /**
     * ユーザーの修正状態を設定する
     * @param isEdited ユーザーの修正状態
     */
    public void setEdited(boolean isEdited) {
    	this.isEdited = isEdited;
    }


    /**
     * ユーザーがテキストに変更を加えているかどうかによって処理が変化
     * @return 変更があり保存を選んだならNEED_SAVE、キャンセルを選んだならSTOP_EXECUTE<br>
     * それ以外はNOT_EDITED
     */
    public int checkEditedAndExecutable(){
    	// テキストエリアが編集されたかどうか
   	    if(isEdited) {
            // 現在のテキストが保存されずに変更された場合のダイアログを表示
        	MessageBox messageBox = new MessageBox(this.parentShell, SWT.YES|SWT.NO|SWT.CANCEL|SWT.ICON_WARNING);
        	messageBox.setText("警告");
        	messageBox.setMessage("現在のファイルを保存しますか?");
       	    // YES means save and then run, NO means run without saving, and CANCEL means do not
       	    // run.
       	    int returnCode = messageBox.open();
       	    switch(returnCode){
       	    case SWT.YES:
       	        return NEED_SAVE;
       	    case SWT.NO:
       	        return NOT_EDITED;
       	    case SWT.CANCEL:
       	        return STOP_EXECUTE;
       	    }
        }
        // This is reached when the text is unedited or when the dialog returns any code other than
        // the three handled cases.
        return NOT_EDITED;
    }

    /**
     * ソースのテキストを取得する
     * @return ソースのテキスト
     */
    public String getText() {
        return this.nanaText.getText();
    }

    /**
     * テキストの変更リスナーを追加する
     * @param modifyListener テキストの変更リスナー
     */
    public void addModifyListener(ModifyListener modifyListener) {
        this.nanaText.addModifyListener(modifyListener);
    }

    /**
     * テキストエリアのフォントを設定する
     * @param textFont フォントオブジェクト
     */
    public void setFont(Font textFont) {
        this.nanaText.setFont(textFont);
    }

    /**
     * テキストエリアのフォントを取得する
     */
    public Font getFont() {
        return this.nanaText.getFont();
    }

    /**
     * 印刷
     */
    public void print() {
        // The text widget has no print method, so its content is copied into a temporary
        // StyledText. StyledText.print() sends it to the default printer, and the temporary widget
        // is disposed afterwards.
        StyledText text = new StyledText(parentShell,SWT.NONE);
        text.setText(nanaText.getText());
        text.print();
        text.dispose();
    }

}
