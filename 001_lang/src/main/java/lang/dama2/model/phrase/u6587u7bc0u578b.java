/*
 * Abstract base for phrases. It carries an optional 説明 that starts as null, and subclasses supply
 * their source text and indented display form.
 */
package lang.dama2.model.phrase;

/**
 * 文節を表す
 */
abstract public class u6587u7bc0u578b {

	// 説明
	u8aacu660eu578b 説明;

	// 初期化
	public u6587u7bc0u578b() {
		説明 = null;
	}

	public void 説明設定(u8aacu660eu578b 説明) {
		this.説明 = 説明;
	}

	public u8aacu660eu578b 説明取得() {
		return 説明;
	}

	public boolean 説明を持つ() {
		return 説明 != null;
	}

	// ソースと表示用の文字列を返す
	abstract public String ソース取得();
	abstract public String toString(String Spc);

}
