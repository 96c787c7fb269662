package lang.dama2.model.phrase;

/**
 * プログラムを構成する文節の一種。読点。
 */
public class u8aadu70b9u578b extends u6587u7bc0u578b {

	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {
		StringBuffer All = new StringBuffer();
		All.append(Spc + "");
		return All.toString();
	}

	public String ソース取得() {
		return "";
	}

}
