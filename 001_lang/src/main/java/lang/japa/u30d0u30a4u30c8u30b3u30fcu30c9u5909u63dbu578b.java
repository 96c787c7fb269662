/*
 * Holds one conversion rule: a bytecode template and a Japanese template that share <name>
 * placeholders. The constructor collects the placeholders from the Japanese template, then
 * compiles both templates into regexes in which each placeholder becomes a capture group. 変換
 * matches a line against the source regex, converts each captured value by placeholder kind
 * through the static tables on JapaCompiler, and writes it into the target template.
 */
package lang.japa;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b{
	final int 日本語2BC = 1;
	final int BC2日本語 = 2;

	String 日本語バイトコード;
	String バイトコード;

	Pattern 日本語パターン;
	Pattern バイトコードパターン;
	
	/**
	 * Placeholder names in order of appearance in the Japanese template; entry i is read from
	 * capture group i+1, so the bytecode template has to use the same placeholders in the same
	 * order.
	 */
	Vector 変数表 = new Vector();

	public u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b( String バイトコード, String 日本語バイトコード ){
		this.日本語バイトコード = 日本語バイトコード;
		this.バイトコード = バイトコード;
		
		初期化();
	}

	public void 初期化(){
		変数表初期化();
		パターン初期化();
	}

	/**
	 * Each template is quoted whole, and each placeholder is then replaced by \E(.*)\Q to open a
	 * capture group; for example "push <値>" becomes \Qpush \E(.*)\Q\E, which matches "push 5" and
	 * captures "5".
	 */
	public void パターン初期化(){
		//変数以外の文字（メソッド記述子の括弧など）はそのままの文字として照合する
		String 日本語 = Pattern.quote( 日本語バイトコード );
		String バイト = Pattern.quote( バイトコード );
		
		for( int i = 0; i < 変数表.size(); i++ ){
			Pattern p = Pattern.compile( ( String )変数表.get( i ) );
			日本語 = p.matcher( 日本語 ).replaceAll( "\\\\E(.*)\\\\Q" );
			バイト = p.matcher( バイト ).replaceAll( "\\\\E(.*)\\\\Q" );
		}
		
		日本語パターン = Pattern.compile( 日本語 );
		バイトコードパターン = Pattern.compile( バイト );
	}
	
	/**
	 * Text is cut up to each '<' and the span through the next '>' is recorded, so "<型>を<引数>で"
	 * yields "<型>" then "<引数>".
	 */
	public void 変数表初期化(){
		StringBuffer sb = new StringBuffer( 日本語バイトコード );

		while( sb.length() > 0 && sb.indexOf( "<" ) != -1 ){
			sb.delete( 0, sb.indexOf( "<" ) );
			変数表.add( sb.substring( sb.indexOf( "<" ), sb.indexOf( ">" ) + 1 ) );
			sb.delete( 0, sb.indexOf( ">" ) );
		}
	}

	public String 日本語からバイトコードへ( String 日本語 ){
		return 変換( 日本語, 日本語2BC );
	}

	public String バイトコードから日本語へ( String バイトコード ){
		return 変換( バイトコード, BC2日本語 );
	}
	
	public boolean 日本語の一致チェック( String 日本語 ){
		return 日本語パターン.matcher( 日本語 ).matches();
	}
	
	public boolean バイトコードの一致チェック( String バイトコード ){
		return バイトコードパターン.matcher( バイトコード ).matches();
	}
	
	private String 変換( String 文, int 変換フラグ ){
		StringBuffer sb = new StringBuffer();
		
		for( int i = 0; i < 文.length(); i++ ){
			// Backslashes are doubled before matching so that captured values stay literal when
			// used later as replaceAll replacements.
			if( 文.charAt( i ) == '\\' ){
				sb.append( "\\\\" );
			}else{
				sb.append( 文.charAt( i ) );
			}
		}
		
		String 元文 = sb.toString();
		
		Pattern 元パターン = ( 変換フラグ == 日本語2BC ) ? 日本語パターン : バイトコードパターン;
		String 処理文 = ( 変換フラグ == 日本語2BC ) ? バイトコード : 日本語バイトコード;
		Matcher m = 元パターン.matcher( 元文 );
		// A line that does not match ends the program with status 0.
		if( m.matches() == false ){
			System.out.println( "コンパイルに失敗したので異常終了します" );
			System.exit( 0 );
		}
		
		for( int i = 0; i < 変数表.size(); i++ ){
			String 変数 = ( String )変数表.get( i );
			String 値 = m.group( i + 1 );
			
			if( 変数.equals( "<型>" ) ){		
				if( 変換フラグ == 日本語2BC ){	//日本語からバイトコード
					値 = 日本語2bcの型変換( 値, JapaCompiler.型情報 );
				}else{							//バイトコードから日本語
					値 = bc2日本語の型変換( 値, JapaCompiler.型情報 );
				}
			}else if( 変数.equals( "<型２>" ) ){		
				if( 変換フラグ == 日本語2BC ){	//日本語からバイトコード
					値 = 日本語2bcの型変換( 値 ,JapaCompiler.型情報２ );
				}else{							//バイトコードから日本語
					値 = bc2日本語の型変換( 値 ,JapaCompiler.型情報２ );
				}
			}else if( 変数.equals( "<修飾詞>" ) ){
				if( 変換フラグ == 日本語2BC ){	//日本語からバイトコード
					値 = 日本語2bcの修飾詞変換( 値 );
				}else{							//バイトコードから日本語
					値 = bc2日本語の修飾詞変換( 値 );
				}
			}else if( 変数.equals( "<引数>" ) ){
				if( 変換フラグ == 日本語2BC ){	//日本語からバイトコード
					値 = 日本語2bcの引数変換( 値 );
				}else{							//バイトコードから日本語
					値 = bc2日本語の引数変換( 値 );
				}
			}
			
			処理文 = Pattern.compile( 変数 ).matcher( 処理文 ).replaceAll( 値 );
		}

		return 処理文;
	}
	
	/**
	 * The last character is dropped, the rest is split on "で", and each part is mapped through
	 * 修飾詞情報 and joined with spaces; this reverses bc2日本語の修飾詞変換, which joins with "で" and appends
	 * "な".
	 */
	public String 日本語2bcの修飾詞変換( String s ){
		String in = s.substring( 0, s.length() - 1 );
		
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer( in, "で" );
		while( st.hasMoreTokens() ){
			sb.append( JapaCompiler.修飾詞情報.日本語2bc変換( st.nextToken() ) );
			if( st.hasMoreTokens() ){
				sb.append( " " );
			}
		}

		return sb.toString();
	}

	public String bc2日本語の修飾詞変換( String s ){
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer( s, " " );

		while( st.hasMoreTokens() ){
			sb.append( JapaCompiler.修飾詞情報.bc2日本語変換( st.nextToken() ) );
			
			if( st.hasMoreTokens() ){
				sb.append( "で" );
			}
		}
		
		return sb.append( "な" ).toString();
	}

	/**
	 * "1次元配列の" is six characters, so substring(6) leaves the element type, which is mapped and
	 * prefixed with '['.
	 */
	public String 日本語2bcの型変換( String s, u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b 型表 ){
		if( s.indexOf( "1次元配列の" ) ==0 ){
			return "[" + 型表.日本語2bc変換( s.substring( 6 ) );
		}else{
			return 型表.日本語2bc変換( s );
		}
	}
	
	public String bc2日本語の型変換( String s, u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b 型表 ){
		if( s.indexOf( "[" ) == 0 ){
			return "1次元配列の" + 型表.bc2日本語変換( s.substring( 1 ) );
		}else{
			return 型表.bc2日本語変換( s );
		}
	}
	
	/**
	 * The input is split on "と", each part is converted as a type, and unmatched parts are
	 * dropped; a result starting with "V" means no arguments and gives an empty string.
	 */
	public String 日本語2bcの引数変換( String s ){
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer( s, "と" );
		while( st.hasMoreTokens() ){
			String ret = 日本語2bcの型変換( st.nextToken(), JapaCompiler.型情報 );
			if( ret != null ){
				sb.append( ret );
			}
		}
	
		if( sb.indexOf( "V" ) == 0 ){
			return "";
		}else{
			return sb.toString();
		}
	}
	
	public String bc2日本語の引数変換( String s ){
		StringBuffer sb = new StringBuffer();
		// Each match is one descriptor element: an optional '[' followed by either a whole L...;
		// reference or a single character, so "I[Ljava/lang/String;" gives "I" and then
		// "[Ljava/lang/String;".
		Matcher m = Pattern.compile( "\\[?(L[^;]*;|.)" ).matcher( s );
		while( m.find() ){
			if( sb.length() > 0 ){
				sb.append( "と" );
			}
			sb.append( bc2日本語の型変換( m.group(), JapaCompiler.型情報 ) );
		}

		//引数が無ければ「何もない」
		return ( sb.length() == 0 ) ? bc2日本語の型変換( "V", JapaCompiler.型情報 ) : sb.toString();
	}
}
