/*
 * Keeps an ordered list of conversion rules and searches it linearly. Both conversions return the
 * result of the first rule whose source pattern matches the input, or null if none matches. The
 * two checks report only whether such a rule exists. Rules are tried in the order they were added,
 * so that order decides which one wins when several match.
 */
package lang.japa;

import java.util.Vector;

public class u30d0u30a4u30c8u30b3u30fcu30c9u60c5u5831u578b{
	Vector 情報 = new Vector();

	public String 日本語2bc変換( String 日本語 ){
		for( int i = 0; i < 情報.size(); i++ ){
			u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b bc  = ( u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b )情報.get( i );
			if( bc.日本語の一致チェック( 日本語 ) ){
				return bc.日本語からバイトコードへ( 日本語 );
			}
		}
		
		return null;
	}

	public String bc2日本語変換( String バイトコード ){
		for( int i = 0; i < 情報.size(); i++ ){
			u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b bc  = ( u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b )情報.get( i );
			if( bc.バイトコードの一致チェック( バイトコード ) ){
				return bc.バイトコードから日本語へ( バイトコード );
			}
		}
		
		return null;
	}

	public boolean 日本語チェック( String 日本語 ){
		for( int i = 0; i < 情報.size(); i++ ){
			u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b bc  = ( u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b )情報.get( i );
			if( bc.日本語の一致チェック( 日本語 ) ){
				return true;
			}
		}

		return false;
	}
	
	public boolean bcチェック( String バイトコード ){		
		for( int i = 0; i < 情報.size(); i++ ){
			u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b bc  = ( u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b )情報.get( i );			
			if( bc.バイトコードの一致チェック( バイトコード ) ){
				return true;
			}
		}
	
		return false;
	}

	public void バイトコード情報追加( u30d0u30a4u30c8u30b3u30fcu30c9u5909u63dbu578b bc変換 ){
		情報.add( bc変換 );
	}
}
