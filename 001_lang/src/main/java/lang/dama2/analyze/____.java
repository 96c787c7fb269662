package lang.dama2.analyze;

import lang.dama2.analyze.state.予期せぬソースの終了例外;
import lang.message.exception.コンパイルエラー型;

/*===============================================================================================*/
/* 解析対象ソースの参照・添え字範囲のBoundsCheckを持っているだけのクラス                        */
/*===============================================================================================*/
public class ソース型 {

	private char[] src;
	
	public ソース型(char[] src){
		this.src = src;
	}
	
	public ソース型(String src){
		this.src = src.toCharArray();
	}
	
	public char 解析対象取得(int 位置) throws コンパイルエラー型{
		//ソースの終端に達したら、ユーザーにわかりやすいよう行数付きのエラーにする
		if( src.length == 位置 ) throw new 予期せぬソースの終了例外( 行数を計算(位置) + "行目で予期せぬソースの終了がありました。" );
		return src[位置];
	}
	
	public int length(){
		return src.length;
	}
	
	public int 行数を計算(int 位置){
		
		int ret = 1;
		
		for (int i = 0; i < 位置; i++) {
			if( src[i] == '\n' )
				ret++;
		}
		
		return ret;
	}
  
  public String substring(int 開始, int 終了) {
    return new String(src).substring(開始, 終了);
  }
	
}
