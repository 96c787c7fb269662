/*
 * A phrase that holds one particle string, which is also its source text. equals compares that
 * string against another u52a9u8a5eu578b and otherwise falls back to identity.
 */
package lang.dama2.model.phrase;

/**
 * プログラムを構成する文節の一種。助詞。
 */
public class u52a9u8a5eu578b extends u6587u7bc0u578b {

	// 助詞である
	String 助詞;

	public u52a9u8a5eu578b(String 助詞) {
		this.助詞 = 助詞;
	}

	public String 助詞() {
		return 助詞;
	}

	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {

		return Spc + 助詞 + "\n";
	}

	public boolean equals(Object o) {
		if(o instanceof u52a9u8a5eu578b) {
			return 助詞.equals(((u52a9u8a5eu578b) o).助詞);
		}

		return super.equals(o);
	}


	public String ソース取得() {
		return 助詞;
	}


}
