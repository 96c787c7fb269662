/*
 * Type of a variable that wraps a value type. A variable type equals another variable type whose
 * wrapped type matches, and equals any other object that the wrapped type equals.
 */
package lang.dama2.type;

public class u5909u6570u985e extends u5024u985e {
	private u5024u985e 変数型;

	public u5909u6570u985e(u5024u985e 型){
		変数型 = 型;
	}
	
	/**
	 * 対象がこのクラス自身のオブジェクトだったら、型が一致すればtrue。<br>
	 * それ以外は、変数の型と対象が等しければtrue。
	 */
	public boolean equals(Object 対象) {
		if( 対象 instanceof u5909u6570u985e ){
			if( 変数型.equals(((u5909u6570u985e)対象).変数型) ){
				return true;
			}
		}
		else{
			// 直接値とのequals比較のサポート
			if( 変数型.equals(対象) ){
				return true;
			}
		}
		return false;
	}
	
	public String toString(){
		return "変数型";
	}
}
