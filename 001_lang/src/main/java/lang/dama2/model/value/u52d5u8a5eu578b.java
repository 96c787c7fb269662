/*
 * Holds a verb as its word text, typed with the shared verb-type singleton; its source form is the
 * bare word.
 */
package lang.dama2.model.value;

import lang.dama2.type.u52d5u8a5eu985e;

public class u52d5u8a5eu578b extends u5024u578b {
	String 文字列;
	public u52d5u8a5eu578b(String 語) {
		型 = u52d5u8a5eu985e.type;
		文字列 = 語;
	}

	/**
	 * True only when an inherited description exists and its text is exactly マクロ.
	 */
	public boolean マクロ動詞である(){
		if( !説明を持つ() ) return false;
		if( 説明取得().説明().equals("マクロ") ) return true;
		return false;
	}
	
	public String 文字列(){
		return 文字列;
	}

	public String toString(){
		return toString("");
	}
	
	public String toString(String indent){
		return indent + "[動詞]" + 文字列 + "\n";
	}
	
	public String ソース取得() {
		return 文字列;
	}
}
