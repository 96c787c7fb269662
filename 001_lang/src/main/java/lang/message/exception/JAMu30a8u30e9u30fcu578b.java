/*
 * Compile error type that passes the fixed string "JAMエラー" and the caller's text to its parent
 * constructor.
 */
package lang.message.exception;

public class JAMu30a8u30e9u30fcu578b extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

	public JAMu30a8u30e9u30fcu578b( String s ){
		super( "JAMエラー", s );
	}
}
