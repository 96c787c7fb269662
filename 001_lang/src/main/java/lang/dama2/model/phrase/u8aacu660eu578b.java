/*
 * A phrase holding 説明 text. Its source form is the bare text, and its display form is the indent,
 * the text and a newline.
 */
package lang.dama2.model.phrase;

/**
 * プログラムを構成する文節の一種。説明。
 */
public class u8aacu660eu578b extends u6587u7bc0u578b {

	// 説明文
	String ソース;

	public u8aacu660eu578b(String 助詞) {
		this.ソース = 助詞;
	}

	public String 説明() {
		return ソース;
	}

	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {

		return Spc + ソース + "\n";
	}

	public String ソース取得() {

		// 説明
		return ソース;
	}


}
