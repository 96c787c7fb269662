/*
 * Abstract base for phrase values: each subclass sets the inherited type field in its constructor,
 * and attaching a particle is what makes 体言節である report true.
 */
package lang.dama2.model.value;

import lang.dama2.model.phrase.u52a9u8a5eu578b;
import lang.dama2.model.phrase.u6587u7bc0u578b;
import lang.dama2.type.u5024u985e;

public abstract class u5024u578b extends u6587u7bc0u578b {
	protected u52a9u8a5eu578b 助詞;
	protected u5024u985e 型;
 
	/**
	 * Returns this, so a particle can be attached in the same expression that builds the value.
	 */
	public u5024u578b 助詞設定(u52a9u8a5eu578b 助詞) {
		this.助詞 = 助詞;
		return this;
	}
	
	public u5024u578b 助詞設定(String 文字列) {
		return 助詞設定(new u52a9u8a5eu578b(文字列));
	}
	
	public u52a9u8a5eu578b 助詞取得(){
		return 助詞;
	}
	
	public boolean 体言節である(){
		return 助詞 != null;
	}

	public u5024u985e 型取得(){
		return 型;
	}
	
	abstract public String toString();

	abstract public String toString(String indent);
}
