/*
 * String constant typed with the string singleton; the printed form shows raw text, while the
 * source form wraps it, so abc becomes 「abc」.
 */
package lang.dama2.model.value;

import lang.dama2.type.u6587u5b57u5217u985e;

public class u6587u5b57u5217u5b9au6570u578b extends u5024u578b {
	String 文字列;
	public u6587u5b57u5217u5b9au6570u578b(String 値){
		文字列 = 値;
		型 = u6587u5b57u5217u985e.type;
	}
	public String 文字列() {
		return 文字列;
	}
	
	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[文字列定数]" + 文字列 + "\n";
	}
	
	public String ソース取得() {
		return "「" + 文字列 + "」";
	}
}
