/*
 * Indexes an array variable with an index value; this value's type is the element type, taken by
 * casting the variable's type to the array type.
 */
package lang.dama2.model.value;

import lang.dama2.type.u914du5217u985e;

public class u914du5217u8981u7d20u578b extends u5024u578b {
	u5909u6570u578b 配列;
	u5024u578b 添え字;
	public u914du5217u8981u7d20u578b(u5909u6570u578b 配列値, u5024u578b 添え字値){
		配列 = 配列値;
		添え字 = 添え字値;
		型 = ((u914du5217u985e)配列値.型()).要素の型();
	}
	
	public u5909u6570u578b 配列参照取得(){
		return 配列;
	}
	
	public u5024u578b 添え字取得(){
		return 添え字;
	}
	
	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		// Newlines in the variable's printout become spaces, so the element prints on one line.
		return "[配列要素]　変数→" + 配列.toString().replace('\n',' ')
			+ "　添え字→" + 添え字;
	}
	
	public String ソース取得() {
		return "";
	}
}
