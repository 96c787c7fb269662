/*
 * Defines the character sets the source reader uses to mark sentence ends, two pairs of
 * string-literal delimiters, line and multi-line comments, blocks, 説明 brackets, 機械語 brackets, and
 * filler characters to skip. Each set is a u6587u5b57u96c6u5408u578b built from a char array, and
 * several list both the full-width and the ASCII form of a symbol. The fields are public, static
 * and not final, so any code can replace a set at run time.
 */
package lang.dama2.config;

/**
 * ソースファイルに使用する文字を設定する。
 */
public class u6587u5b57u8a2du5b9a {

	// ソースの各部分を表す文字を設定する
	public static u6587u5b57u96c6u5408u578b 文終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'。', '．', '.'});
	public static u6587u5b57u96c6u5408u578b 文字列定数開始文字Ａ = new u6587u5b57u96c6u5408u578b(new char[]{'「'});
	public static u6587u5b57u96c6u5408u578b 文字列定数終了文字Ａ = new u6587u5b57u96c6u5408u578b(new char[]{'」'});
	public static u6587u5b57u96c6u5408u578b 文字列定数開始文字Ｂ = new u6587u5b57u96c6u5408u578b(new char[]{'“'});
	public static u6587u5b57u96c6u5408u578b 文字列定数終了文字Ｂ = new u6587u5b57u96c6u5408u578b(new char[]{'”'});
	public static u6587u5b57u96c6u5408u578b 行コメント開始文字 = new u6587u5b57u96c6u5408u578b(new char[]{'＃', '#'});
	/**
	 * The newline ends a line comment and is also listed in ゴミ文字 below.
	 */
	public static u6587u5b57u96c6u5408u578b 行コメント終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'\n'});
	public static u6587u5b57u96c6u5408u578b 複数行コメント開始文字 = new u6587u5b57u96c6u5408u578b(new char[]{'《'});
	public static u6587u5b57u96c6u5408u578b 複数行コメント終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'》'});
	public static u6587u5b57u96c6u5408u578b ブロック開始文字 = new u6587u5b57u96c6u5408u578b(new char[]{'｛', '{'});
	public static u6587u5b57u96c6u5408u578b ブロック終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'｝', '}'});
	public static u6587u5b57u96c6u5408u578b 説明開始文字 = new u6587u5b57u96c6u5408u578b(new char[]{'（', '('});
	public static u6587u5b57u96c6u5408u578b 説明終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'）', ')'});
	public static u6587u5b57u96c6u5408u578b 機械語開始文字 = new u6587u5b57u96c6u5408u578b(new char[]{'【'});
	public static u6587u5b57u96c6u5408u578b 機械語終了文字 = new u6587u5b57u96c6u5408u578b(new char[]{'】'});
	/**
	 * The filler set holds ASCII and full-width spaces, tab, CR, LF and the two comma marks 、 and
	 * ，.
	 */
	public static u6587u5b57u96c6u5408u578b ゴミ文字 = new u6587u5b57u96c6u5408u578b(new char[]{' ', '　', '\t', '\n', '\r', '、', '，'});

}
