/*
 * Integer constant typed with the integer singleton; its source form is the decimal text, so 42
 * gives "42".
 */
package lang.dama2.model.value;

import lang.dama2.type.u6574u6570u985e;

public class u6574u6570u5b9au6570u578b extends u5024u578b {
	int 数値;
	public u6574u6570u5b9au6570u578b(int 値){
		数値 = 値;
		型 = u6574u6570u985e.type;
	}
	public int 数値() {
		return 数値;
	}
	
	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[数値]" + 数値 + "\n";
	}
	
	public String ソース取得() {
		return "" + 数値;
	}
}
