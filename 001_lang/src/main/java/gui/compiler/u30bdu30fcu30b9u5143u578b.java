/*
 * Reads a text file and animates its characters as boxed glyphs that scroll left through a strip;
 * glyphs reaching a fixed column may drop into a falling pile. The constructor loads the file, and
 * the first 描画 call runs 初期化, which needs a Graphics for font metrics and builds one glyph per
 * character plus the display and deletion buffers. A timer thread then calls 進行 repeatedly,
 * alternating a move phase and a stop phase, feeding one new glyph per cycle and letting deleted
 * glyphs fall until they pass a bottom line. 進行 and 描画 are synchronized because both use the
 * buffers and the comment and bracket flags.
 */
package gui.compiler;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class u30bdu30fcu30b9u5143u578b implements u30b3u30f3u30d1u30a4u30e9u8981u7d20u578b{
	/**
	 * Bounds of the strip the glyphs travel through; set by the constructor and read by 初期化 and
	 * 描画.
	 */
	int x,y,sizeX,sizeY;
	String ファイル名,ファイルの中身;
	char [] ファイルの中身配列;
	Font font=null;
	FontMetrics fontMetrics=null;
	int fontHeight;
	String fontName;
	int fontStyle;
	/**
	 * A move phase shifts every displayed glyph left by moveSpeed on each of moveSpan calls, then
	 * a stop phase idles for stopSpan calls; with 5, 5 and 5 a glyph advances 25 pixels per
	 * twelve-call cycle, counting the two switching calls.
	 */
	int moveSpeed=5;
	int moveCount=0,moveSpan=5;
	int stopCount=0,stopSpan=5;
	boolean moveFlag=true;
	boolean stopFlag=false;
	/**
	 * Capacity of both buffers; the deletion buffer is used as a ring of this size.
	 */
	int バッファ長=25;
	u30bdu30fcu30b9u6587u5b57u578b [] 表示バッファ,削除バッファ;
	/**
	 * Next slot to fill in the deletion buffer; wraps to 0, so after 25 moved glyphs the oldest
	 * slot is reused.
	 */
	int 削除バッファの先頭位置=0;
	int 削除バッファ開始Ｘ座標,削除バッファ終端Ｙ座標;
	u30bdu30fcu30b9u6587u5b57u578b [] ソース文字;
	/**
	 * Index of the next glyph in ソース文字 to feed into the display buffer.
	 */
	int 追加カウンタ=0;
	/**
	 * Scanner state, updated only when a glyph reaches the deletion column; 描画 shows it as a
	 * status box.
	 */
	boolean コメント中=false;
	boolean カギ括弧中=false;
	boolean 点括弧中=false;
	int 文字表示位置,文字消滅位置;

	public u30bdu30fcu30b9u5143u578b(String fileName,int x,int y,
										int sizeX,int sizeY){
		this.x=x;
		this.y=y;
		this.sizeX=sizeX;
		this.sizeY=sizeY;
		ファイル名=fileName;
		// The file is read eagerly, but glyphs are built later in 初期化 because their widths need
		// font metrics from a Graphics.
		ファイルの中身=ファイル読みこみ(fileName);
		ファイルの中身配列=ファイルの中身.toCharArray();
	}

	/**
	 * Reads line by line and appends a newline after each, so line endings are normalised and the
	 * result ends with one; a missing file or read error prints a message and ends the process
	 * with status 1.
	 */
	public String ファイル読みこみ(String ファイル名){
		assert ファイル名!=null;
		assert ファイル名.length()!=0;
		StringBuffer 抽出バッファ=new StringBuffer();
		try {
			BufferedReader usrFile =
				new BufferedReader(new FileReader(ファイル名));
			String buff;
			while((buff=usrFile.readLine()) != null){
					抽出バッファ.append(buff+"\n");
			}
			usrFile.close();
		}catch(FileNotFoundException e){
				System.err.println("ソースファイルが見つかりません。");
				System.exit(1);
		}catch(IOException e){
				System.err.println("ソースファイル読み込み中にＩＯエラーが発生しました。");
				System.exit(1);
		}
		assert 抽出バッファ.length()!=0;
		return 抽出バッファ.toString();
	}

	/**
	 * Feeds at most one glyph: the next unfed source glyph goes into the first empty slot; does
	 * nothing when the source is used up or no slot is free.
	 */
	public void 表示バッファに要素追加(){
		for ( int i=0; i < バッファ長 ; i++ ){
			if ( 表示バッファ[i] == null && ソース文字.length>追加カウンタ ){
				表示バッファ[i] = ソース文字[追加カウンタ++];
				break;
			}
		}
	}

	/**
	 * Looks only at the first displayed glyph whose x equals the deletion column exactly; glyphs
	 * start at x+sizeX and move 5 pixels at a time, so with x=100 and sizeX=400 they land on 250
	 * after 50 moves.
	 */
	public void 表示から削除バッファへの要素移行処理(){
		for ( int i=0;i < バッファ長 ; i++){
			if (表示バッファ[i] != null &&
				表示バッファ[i].x == 削除バッファ開始Ｘ座標){
				// Comment state is updated first, so a bracket opener inside a comment is ignored.
				if (表示バッファ[i].コメント開始文字である()){
					コメント中 = true;
				}
				if (表示バッファ[i].コメント終了文字である()){
					コメント中 = false;
				}
				// A bracket opens only outside comments and outside the other bracket kind; the
				// closing checks follow on the same glyph.
				if ( !コメント中 && !点括弧中 &&
					表示バッファ[i].カギ括弧開始文字である()){
					カギ括弧中 = true;
				}
				if ( !コメント中 && !カギ括弧中 &&
					表示バッファ[i].点括弧開始文字である()){
					点括弧中 = true;
				}
				if (カギ括弧中 && 表示バッファ[i].カギ括弧終了文字である()){
					カギ括弧中 = false;
				}
				if (点括弧中 && 表示バッファ[i].点括弧終了文字である()){
					点括弧中 = false;
				}
				// Inside a comment every glyph is discarded, including the one that started it;
				// outside a comment, ごみ glyphs are discarded unless a bracket is open.
				if ( (!点括弧中 &&
					!カギ括弧中 &&
					表示バッファ[i].ごみ文字である()) || コメント中){
					削除バッファ[削除バッファの先頭位置++] = 表示バッファ[i];
					// Closing the gap removes the glyph from display; later glyphs keep their x,
					// so spacing is unchanged.
					System.arraycopy( 表示バッファ,i+1,表示バッファ,i,バッファ長-i-1 );
					表示バッファ[バッファ長-1] = null;
				}
				// At most one glyph is examined per call.
				break;
			}
		}
		if ( 削除バッファの先頭位置 >= バッファ長 )
			削除バッファの先頭位置 = 0;
	}
	/**
	 * Called on each timer tick; does nothing until 初期化 has built the buffers.
	 */
	public synchronized void 進行(){
		if ( 表示バッファ == null )  return;
//表示バッファの移行処理戦線
		if ( moveFlag ){
			// The transfer check runs before the shift, so a glyph landing on the deletion column
			// is checked on the next call.
			if ( moveCount++ < moveSpan ){
				表示から削除バッファへの要素移行処理();
				for ( int i=0; i < バッファ長 ; i++){
					if ( 表示バッファ[i] != null ){
						表示バッファ[i].x -= moveSpeed;
					}
				}
			}else{
				// On the call after moveSpan moves, switch to the stop phase, drop the head glyph
				// once it reaches 文字消滅位置 and feed one new glyph; starting at 500, a glyph reaches
				// 100 after 80 moves, i.e. 16 cycles. Returning here skips the falling step.
				moveCount = 0;
				stopFlag = true;
				moveFlag = false;
				if ( 表示バッファ[0] != null &&
					表示バッファ[0].x <= 文字消滅位置 ){
						System.arraycopy( 表示バッファ,1,表示バッファ,0,バッファ長-1 );
						表示バッファ[バッファ長-1] = null;
				}
				表示バッファに要素追加 ();
				return;
			}
		}
// 表示バッファ停止戦線
		if ( stopFlag ){
			// The stop phase moves nothing in the display buffer but falls through, so deleted
			// glyphs keep falling; the switching call returns early.
			if ( stopCount++ < stopSpan ){
			}else{
				stopCount = 0;
				stopFlag = false;
				moveFlag = true;
				return;
			}
		}
//削除バッファを処理戦線
		for ( int i=0; i < バッファ長 ; i++){
			if (削除バッファ[i] != null ){
				削除バッファ[i].y +=1;
				if ( 削除バッファ[i].y > 削除バッファ終端Ｙ座標 ){
					削除バッファ[i] = null;
				}
			}
		}
	}
	/**
	 * Needs a live Graphics, so it runs lazily from the first 描画; setting font also marks
	 * initialisation as done.
	 */
	public void 初期化(Graphics g){
//削除バッファの開始Ｘ座標・終端Ｙ座標を設定します。
		削除バッファ開始Ｘ座標 = x + 150;
		削除バッファ終端Ｙ座標 = y + sizeY -45;
// 文字の出現・消滅位置を設定します。
		文字表示位置 = x + sizeX;
		文字消滅位置 = x;

		font = g.getFont();	//オルジナルフォント情報の待避
		fontName = font.getFontName();
		fontStyle = font.getStyle();
		fontMetrics = g.getFontMetrics();
		fontHeight = fontMetrics.getHeight();
// ソース文字を生成します。
		ソース文字 = new u30bdu30fcu30b9u6587u5b57u578b[ファイルの中身配列.length];
		for (int i=0; i < ファイルの中身配列.length; i++){
			// Every glyph is created at the right edge and the strip top, so all travel the same
			// path.
			ソース文字[i] = new u30bdu30fcu30b9u6587u5b57u578b(ファイルの中身配列[i],文字表示位置,y);
		}
// 表示バッファを生成します。
		表示バッファ = new u30bdu30fcu30b9u6587u5b57u578b [バッファ長];
		// Seeds the display with the first glyph; later ones arrive one per move cycle.
		表示バッファに要素追加();
// 削除バッファを生成します。
		削除バッファ = new u30bdu30fcu30b9u6587u5b57u578b [バッファ長];
	}
	public synchronized void 描画(Graphics g){
		// The first draw triggers initialisation, which also creates the buffers the loops below
		// read.
		if ( font == null ) 初期化 (g);
		g.setFont(new Font(fontName,fontStyle,18));
		g.setColor(Color.black);
		for ( int i=0;i < バッファ長 ; i++){
			if ( 表示バッファ[i] != null )
				表示バッファ[i].paint(g);
			if ( 削除バッファ[i] != null )
				削除バッファ[i].paint(g);
		}
// ステータス表示部分
		if ( コメント中){
			g.setColor(Color.red);
			g.fillRect(x+10,y+sizeY-30,100,20);
			g.setColor(Color.white);
			g.drawString("コメント中",x+20,y+sizeY-15);
		}
		// Both boxes use the same rectangle, so when a comment and a bracket are open together the
		// blue box covers the red one.
		if (カギ括弧中||点括弧中){
				g.setColor(Color.blue);
				g.fillRect(x+10,y+sizeY-30,100,20);
				g.setColor(Color.white);
				g.drawString("　括弧中　",x+20,y+sizeY-15);
		}
		g.setColor(Color.BLACK);
		for (int i=0;i<20;i++){
			g.drawLine(i*25, 0, i*25, 500);
		}
		// A filled square with a white label marks the deletion column near the bottom of the
		// strip.
		g.fillRect(削除バッファ開始Ｘ座標-10,y + sizeY-35,30,30);
		g.setColor(Color.WHITE);
		g.drawString("ゴミ",削除バッファ開始Ｘ座標-10,削除バッファ終端Ｙ座標+30);
	}
	/**
	 * One source character as a boxed glyph with its own position; newline and tab are shown as
	 * two-character escapes. Construction reads the outer fontMetrics, so glyphs can only be built
	 * after 初期化 has set it.
	 */
	class u30bdu30fcu30b9u6587u5b57u578b{
		String 文字;
		char ch;
		int width;
		int x,y;
		u30bdu30fcu30b9u6587u5b57u578b(char ch,int x,int y){
			this.ch = ch;
			this.x = x;
			this.y = y;
			if (this.ch == '\n'){
				文字="\\n";
				width = fontMetrics.charsWidth("\\n".toCharArray(),0,2);
			}else if (this.ch == '\t'){
				文字="\\t";
				width = fontMetrics.charsWidth("\\t".toCharArray(),0,2);
			}else{
				文字= new String(new char[]{ch});
				width = fontMetrics.charWidth(this.ch);
			}
		}
		public boolean ごみ文字である(){
			return (ch == '\t' ||
					ch == '\n' ||
					ch == '　' ||
					ch == 0x20 );
		}
		/**
		 * These checks compare the character against fixed codes; opener and closer codes differ
		 * for each pair, so one glyph never opens and closes the same state.
		 */
		public boolean コメント開始文字である(){
			return (ch == 0xff03 || ch == 0x23 );
		}
		public boolean コメント終了文字である(){
			return (ch == 0x0a);
		}
		public boolean カギ括弧開始文字である(){
			return (ch == 0x300c);
		}
		public boolean カギ括弧終了文字である(){
			return (ch == 0x300d);
		}
		public boolean 点括弧開始文字である(){
			return (ch == 0x201c);
		}
		public boolean 点括弧終了文字である(){
			return (ch == 0x201d);
		}
		/**
		 * Draws a box 8 pixels wider and 4 taller than the text, with the text baseline one font
		 * height below y.
		 */
		public void paint(Graphics g){
			g.drawRect( x , y , width + 8,fontHeight + 4);
			g.drawString(文字 , x + 2,y + fontHeight);
		}
	}
}
