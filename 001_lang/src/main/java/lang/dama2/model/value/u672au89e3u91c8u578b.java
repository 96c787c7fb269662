/*
 * Keeps source text that has not been interpreted yet, typed with the uninterpreted singleton;
 * both output forms return that text unchanged.
 */
package lang.dama2.model.value;

import lang.dama2.type.u672au89e3u91c8u985e;

public class u672au89e3u91c8u578b extends u5024u578b {
	String src;
	public u672au89e3u91c8u578b(String src){
		this.src = src;
		型 = u672au89e3u91c8u985e.type;
	}
	
	public String ソース() {
		return src;
	}
	
	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[未解釈]" + src + "\n";
	}
	
	public String ソース取得() {
		return src;
	}
}
