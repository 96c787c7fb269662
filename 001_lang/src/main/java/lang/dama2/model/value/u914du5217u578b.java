/*
 * Array declaration value: the constructor takes the element type from the type information, then
 * throws RuntimeException unless the entry's key is 長さ and its value's type is the integer type.
 */
package lang.dama2.model.value;

import lang.dama2.type.u6574u6570u985e;

public class u914du5217u578b extends u5024u578b {
	u5024u578b length;
	public u914du5217u578b(u8a2du5b9au578b 初期化情報, u578bu60c5u5831u578b 型情報){
		/*
		 * 呼び出し型	意味
		 * (配列 (無名数)(長さ 5))[1 2 3 4 5]	数値の配列を静的に初期化して使う
		 * (配列 (無名数)(長さ y))[y z w]	数値の配列を変数の値を使って初期化する
		 * (配列 (とある数)(長さ 5))	とある数の配列をメモリ確保
		 */
		型 = 型情報.型情報; //要素の型
		if( !初期化情報.名前取得().equals("長さ")){
			throw new RuntimeException("配列の初期化情報のnameが「長さ」ではありませんでした");
		}
		// The check uses instanceof on the value's type, so an integer variable passes as well as
		// a constant, as in (長さ y).
		if( !(初期化情報.値取得().型取得() instanceof u6574u6570u985e) ){
			throw new RuntimeException("配列の長さに対応するvalueが整数ではありませんでした");
		}
		
		length = 初期化情報.値取得();
	}
	
	public u5024u578b 長さ取得() {
		return length;
	}

	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[" + 型 + "]長さ＝" + length;
	}
	
	public String ソース取得() {
		return "配列";
	}
}
