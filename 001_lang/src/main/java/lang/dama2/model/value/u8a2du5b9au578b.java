/*
 * Key-value pair typed with the association singleton; the array value reads the key and value
 * from it to check a length entry.
 */
package lang.dama2.model.value;

import lang.dama2.type.u8a2du5b9au985e;

public class u8a2du5b9au578b extends u5024u578b {
	private String key;
	private u5024u578b 値;
	public u8a2du5b9au578b(String name, u5024u578b value){
		key = name;
		this.値 = value;
		型 = u8a2du5b9au985e.type;
	}
	
	public String 名前取得(){
		return key;
	}
	
	public u5024u578b 値取得(){
		return 値;
	}

	public String toString(){
		return toString("");
	}

	public String toString(String indent){
		// The value is appended through its own toString, so a value ending in a newline ends this
		// text too.
		return indent + "[連想]" + "key:" + key + " value=" + 値;
	}
	public String ソース取得() {
		return null;
	}
}
