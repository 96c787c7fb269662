/*
 * Holds the source characters for the parser and offers bounds-checked reads, which report running
 * past the end as a compile error carrying a line number, along with length, line-count and
 * substring helpers.
 */
package lang.dama2.analyze;

import lang.dama2.analyze.state.u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/*===============================================================================================*/
/* 解析対象ソースの参照・添え字範囲のBoundsCheckを持っているだけのクラス                        */
/*===============================================================================================*/
public class u30bdu30fcu30b9u578b {

	private char[] src;
	
	public u30bdu30fcu30b9u578b(char[] src){
		// The caller's array is kept as is, so later changes to it are seen here.
		this.src = src;
	}
	
	public u30bdu30fcu30b9u578b(String src){
		this.src = src.toCharArray();
	}
	
	public char 解析対象取得(int 位置) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{
		//ソースの終端に達したら、ユーザーにわかりやすいよう行数付きのエラーにする
		if( src.length <= 位置 ) throw new u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916( 行数を計算(src.length) + "行目で予期せぬソースの終了がありました。" );
		return src[位置];
	}
	
	public int length(){
		return src.length;
	}
	
	/**
	 * Lines are numbered from 1 by counting '\n' before 位置: position 0 gives 1, and any position
	 * after one newline gives 2.
	 */
	public int 行数を計算(int 位置){
		
		int ret = 1;
		
		for (int i = 0; i < 位置; i++) {
			if( src[i] == '\n' )
				ret++;
		}
		
		return ret;
	}
  
  public String substring(int 開始, int 終了) {
    // A new String is built from the whole array on each call.
    return new String(src).substring(開始, 終了);
  }
	
}
