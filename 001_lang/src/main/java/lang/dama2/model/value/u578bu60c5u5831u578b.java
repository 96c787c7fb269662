/*
 * Holds a type as data and is itself typed with the type-class singleton; both printed forms use
 * the carried type's toString.
 */
package lang.dama2.model.value;

import lang.dama2.type.u5024u985e;
import lang.dama2.type.u578bu985e;

public class u578bu60c5u5831u578b extends u5024u578b {
	u5024u985e 型情報;
	
	public u578bu60c5u5831u578b(u5024u985e 情報){
		型 = u578bu985e.type;
		型情報 = 情報;
	}
	
	public u5024u985e 型情報() {
		return 型情報;
	}
	
	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[型情報]" + 型情報.toString() + "\n";
	}
	
	public String ソース取得() {
		return 型情報.toString();
	}
}
