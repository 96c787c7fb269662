/*
 * A phrase with no content: its source is empty and its display form is only the indent.
 */
package lang.dama2.model.phrase;

/**
 * プログラムを構成する文節の一種。読点。
 */
public class u8aadu70b9u578b extends u6587u7bc0u578b {

	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {
		return Spc;
	}

	public String ソース取得() {
		return "";
	}

}
