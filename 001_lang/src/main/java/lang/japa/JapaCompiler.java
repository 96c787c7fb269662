/*
 * Converts line-oriented bytecode assembly text between Java mnemonics and a Japanese form, in
 * either direction, using rules loaded from the JapaConfig.ini resource. compile first fills the
 * four static tables through バイトコード情報初期化, then strips comments and blank lines with ごみ除去. It then
 * converts each remaining line through bc情報 and lays it out with print. The other three tables are
 * read by the rule entries while they convert placeholder values, so they must be filled before
 * any line is converted.
 */
package lang.japa;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import lang.util.u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b;

public class JapaCompiler{
	/**
	 * Main mnemonic table; the three tables below hold the sections used for placeholder values.
	 * All four are shared static state filled by バイトコード情報初期化.
	 */
	public static u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b bc情報 = new u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b();
	public static u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b 型情報 = new u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b();
	public static u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b 型情報２ = new u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b();
	public static u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b 修飾詞情報 = new u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b();
	
	public static void main( String[] args ){
		String inputFile = "";
		boolean 日本語へ = false;

		// Arguments are read in order, so the last of -j/-b and the last non-option argument win;
		// -h prints help and returns before any file is read.
		for( int i = 0; i < args.length; i++ ){
			if( args[ i ].equals( "-j" ) ){
				日本語へ = true;
			}else if( args[ i ].equals( "-b" ) ){
				日本語へ = false;
			}else if( args[ i ].equals( "-h" ) || args[ i ].equals( "--help" ) ){
				printHelp();
				return;
			}else{
				inputFile = args[ i ];
			}
			
		}
		
		if( inputFile.length() == 0 ){
			System.out.println( "入力ファイルが指定されていません。" );
			printHelp();
			System.exit( 1 );
		}

		System.out.println( compile( u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b.ファイルtoString( new File( inputFile ) ), 日本語へ ) );
	}
	
	public static String compile( File file ){
		return compile( u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b.ファイルtoString( file ) );
	}
	
	public static String compile( String code ){
		return compile( code, false );
	}

	//日本語へ が true なら Javaバイトコード→日本語バイトコード
	public static String compile( String code, boolean 日本語へ ){
		StringBuffer resultCode = new StringBuffer();

		バイトコード情報初期化( "JapaConfig.ini" );
		
		String code2 = ごみ除去( code );
		
		StringTokenizer st = new StringTokenizer( code2, "\n" );
		while( st.hasMoreTokens() ){
			String line = st.nextToken().trim();
			
			// null means no rule's source pattern matched this line.
			String sentence = 日本語へ ? bc情報.bc2日本語変換( line ) : bc情報.日本語2bc変換( line );
			if( sentence != null ){
				print( sentence, resultCode );
			}else if( line.charAt( line.length() - 1 ) == ':' ){	//ラベル行の場合
				print( line, resultCode );
			}else if( 日本語へ ? bc情報.日本語チェック( line ) : bc情報.bcチェック( line ) ){	//バイトコードチェック
				print( line, resultCode );
			}else{
				throw new RuntimeException( "Error occur at JapaCompiler!\ncode:" + line );
			}
		}
		
		return resultCode.toString();
	}
	
	public static void printHelp(){
		System.out.println( "オプションの付けかた" );
		System.out.println( "\t-b [inputFile] …日本語バイトコード→Javaバイトコード" );
		System.out.println( "\t-j [inputFile] …Javaバイトコード→日本語バイトコード" );
		System.out.println( "\t-h             …このヘルプ" );
		System.out.println( "\t--help         …このヘルプ" );
		System.out.println( "\n日本語バイトコードコンパイラ　ver 1.00" );
		System.out.println( "\tCopyright(C)2003- by Taro Yamada(taro@mail.example)" );
	}
	
	/**
	 * Labels get two spaces, lines starting with '.' stay at column zero, and all others get a
	 * tab; sentence must be non-empty.
	 */
	public static void print( String sentence, StringBuffer buffer ){
		if( sentence.charAt( sentence.length() - 1 ) == ':' ){
			buffer.append( "  " + sentence + "\n" );
		}else if( sentence.charAt( 0 ) == '.' ){	//メソッド宣言
			buffer.append( sentence + "\n" );
		}else{
			buffer.append( "\t" + sentence + "\n" );
		}
	}
	
	/**
	 * The resource is read as pairs of lines: a bytecode template followed by its Japanese
	 * template. The marker lines --型--, --型２-- and --修飾詞-- toggle a section on and off: an opening
	 * marker pulls the next line as the first half of a pair, and a closing marker is skipped.
	 * Pairs outside any section go to bc情報. Entries are appended on every call, and lookups stop
	 * at the first match.
	 */
	public static void バイトコード情報初期化( String fileName ){
		InputStreamReader isr = new InputStreamReader( JapaCompiler.class.getResourceAsStream( fileName ) );
		BufferedReader br = new BufferedReader( isr );
		StringBuffer sb = new StringBuffer();

		try{
			String line;
			while( ( line = br.readLine() ) != null ){
				sb.append( line + "\n" );
			}
			br.close();
		}catch( IOException e ){
			e.printStackTrace();
		}
		
		String data = ごみ除去( sb.toString() );
		StringTokenizer st = new StringTokenizer( data, "\n" );
		
		boolean 型変換 = false;
		boolean 型変換２ = false;
		boolean 修飾詞 = false;
		while( st.hasMoreTokens() ){
			String line = st.nextToken();
			
			if( line.matches( "--型--" ) ){
				型変換 = !型変換;
				if( 型変換 == false ){
					continue;
				}else{
					line = st.nextToken();
				}
			}else if( line.matches( "--型２--" ) ){
				型変換２ = !型変換２;
				if( 型変換２ == false ){
					continue;
				}else{
					line = st.nextToken();
				}
			}else if( line.matches( "--修飾詞--" ) ){
				修飾詞 = !修飾詞;
				if( 修飾詞 == false ){
					continue;
				}else{
					line = st.nextToken();
				}
			}
			
			if( 型変換 ){
				型情報.バイトコード情報追加( new u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b( line, st.nextToken() ) );
			}else if( 型変換２ ){
				型情報２.バイトコード情報追加( new u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b( line, st.nextToken() ) );
			}else if( 修飾詞 ){
				修飾詞情報.バイトコード情報追加( new u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b( line, st.nextToken() ) );
			}else{
				bc情報.バイトコード情報追加( new u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b( line, st.nextToken() ) );
			}
		}
	}
	
	/**
	 * Each line is trimmed, and blank lines and lines starting with '#', '＃', ';' or '；' are
	 * dropped; for example "  a\n\n# x\nb" gives "a\nb\n".
	 */
	public static String ごみ除去( String data ){
		StringTokenizer st = new StringTokenizer( data, "\n" );
		StringBuffer sb = new StringBuffer();
		
		while( st.hasMoreTokens() ){
			String line = st.nextToken().trim();
			
			if( line.length() == 0 || line.charAt( 0 ) == '#' || line.charAt( 0 ) == '＃' || line.charAt( 0 ) == ';' || line.charAt( 0 ) == '；'){
				continue;
			}

			sb.append( line + "\n" );
		}
		
		return sb.toString();
	}
}
