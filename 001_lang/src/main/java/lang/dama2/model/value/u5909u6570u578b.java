/*
 * Holds a variable's name and type; the type is stored both in the inherited field and in 変数型, so
 * 型取得 and 型 return the same object.
 */
package lang.dama2.model.value;

import lang.dama2.type.u5024u985e;

public class u5909u6570u578b extends u5024u578b {
	String 変数名;
	u5024u985e 変数型;
	public u5909u6570u578b(String 名, u5024u985e 種類){
		型 = 種類;
		変数名 = 名;
		変数型 = 種類;
	}

	public String 名前() {
		return 変数名;
	}
	
	public u5024u985e 型() {
		return 変数型;
	}

	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[変数]" + " name=" + 変数名 + " type=" +
				変数型.toString() + "\n";
	}
	
	public String ソース取得() {
		return 変数名;
	}
}
