/*
 * Compares dotted version strings part by part as integers, and treats a missing part as 0, so
 * "1.2" equals "1.2.0" and "1.10" is newer than "1.9"; a non-numeric part makes parseInt throw.
 */
package lang;

/**
 * 「1.2.3」形式のバージョン文字列を比べる。
 */
public class Version {

	//latest が current より新しければ true
	public static boolean isNewVersion( String current, String latest ){
		String[] c = current.trim().split( "\\." );
		String[] l = latest.trim().split( "\\." );
		for( int i = 0; i < Math.max( c.length, l.length ); i++ ){
			int cv = i < c.length ? Integer.parseInt( c[ i ] ) : 0;
			int lv = i < l.length ? Integer.parseInt( l[ i ] ) : 0;
			if( cv != lv ){
				return lv > cv;
			}
		}
		return false;
	}
}
