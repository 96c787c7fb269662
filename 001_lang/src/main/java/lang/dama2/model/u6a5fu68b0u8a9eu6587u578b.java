/*
 * A sentence that holds raw 機械語 text instead of phrases. Its source form wraps the text in square
 * brackets, and its display form writes the indent twice before two spaces.
 */
package lang.dama2.model;

/**
 * 生の機械語を保持する文。
 */
public class u6a5fu68b0u8a9eu6587u578b extends u6587u578b  {

	// 機械語ソース
	String ソース;

	public u6a5fu68b0u8a9eu6587u578b(String ソース) {
		this.ソース = ソース;
	}

	public String 機械語文() {
		return ソース;
	}


	/////////////////////////
	// toString()
	/////////////////////////
	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {

		return Spc + Spc + "  " + ソース + "\n";
	}

	public String ソース取得() {
		return "[" + ソース + "]";
	}


}
