/*
 * Reads a whole text file into a buffer, a string or a char array, with every static form passing
 * its work down to the File-based reader. Each line gets a newline after it, so line endings
 * become \n and the result always ends in one. An instance loads a file in its constructor and
 * then gives out the characters one by one through hasMoreChar and nextChar.
 */
package lang.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

//ファイルを読み込んでStringBufferやchar配列で返す
//読み込み結果が0文字の場合はassertで検出する

public class u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b{

    //ファイルを読み込んでStringBufferに入れて返す
    public static StringBuffer ファイルtoStringBuffer( String path ){
	return ファイルtoStringBuffer( new File(path) );
    }

    public static StringBuffer ファイルtoStringBuffer( File ファイル ){
	StringBuffer filedata = new StringBuffer();
	try{
	    //中身の読み込み、読み込みバッファを作成
	    BufferedReader ファイル入出力 = new BufferedReader( new FileReader( ファイル ));
	    //実際の読み込み
	    String line;
	    // readLine strips \r\n, \n or \r, so a file "a\r\nb" yields "a\nb\n".
	    while( (line = ファイル入出力.readLine()) != null )
		filedata.append( line +"\n" ); // 1行ずつStringBufferに登録
	    ファイル入出力.close();
	}
	catch( FileNotFoundException 例外 ){
	    System.err.println("ファイル("+ ファイル.getPath() + ")が見つかりません。");
	    // A missing file stops the whole JVM with status 1 instead of throwing, so callers never
	    // see an exception.
	    System.exit(1); 
	}
	catch( IOException 例外 ){ 
	    System.err.println("ファイル("+ ファイル.getPath() + ")読み込み中にＩＯエラーが発生しました。");
	    System.exit(1); 
	}
	// This is checked only when assertions are enabled; otherwise an empty file returns an empty
	// buffer.
	assert filedata.length() != 0;
	return filedata;
    }

    public static String ファイルtoString( String path ){
	return ファイルtoStringBuffer( path ).toString();
    }

    public static String ファイルtoString( File f ){
	return ファイルtoStringBuffer( f ).toString();
    }

    public static char[] ファイルtoChar( String path ){
	return ファイルtoString( path ).toCharArray();
    }

    public static char[] ファイルtoChar( File f ){
	return ファイルtoString( f ).toCharArray();
    }
    
    char[] ch;
    /**
     * Index of the next character to return; each nextChar moves it up by one.
     */
    int index=0;

    public u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b( String ファイル名 ){
	// The entire file is read at once here, before any character is requested.
	ch = ファイルtoChar( ファイル名 );
    }

    public boolean hasMoreChar(){
	// Call this before nextChar, because past the end nextChar throws
	// ArrayIndexOutOfBoundsException.
	return index < ch.length;
    }

    
    public char nextChar() {
	return ch[ index++ ];
    }
}
