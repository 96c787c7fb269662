/*
 * Keeps parsed phrases on a short stack whose index 0 holds the newest entry, and push folds some
 * incoming phrases into the entries already there instead of stacking them. A "番目" particle pops
 * an index and an array variable and pushes an element built from them. Other particles and
 * explanations attach to the top entry, "する" turns an entry marked "を" and one marked "と" into a
 * setting, and type info after a setting turns it into an array. Phrases must be pushed in source
 * order, because each fold reads only the newest entries. The search methods scan from a given
 * position toward older entries.
 */
package lang.dama2.analyze.syntax;

import java.util.Vector;
import java.util.logging.Logger;

import lang.dama2.model.phrase.u52a9u8a5eu578b;
import lang.dama2.model.phrase.u6587u7bc0u578b;
import lang.dama2.model.phrase.u8aacu660eu578b;
import lang.dama2.model.value.u5024u578b;
import lang.dama2.model.value.u52d5u8a5eu578b;
import lang.dama2.model.value.u578bu60c5u5831u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.value.u672au89e3u91c8u578b;
import lang.dama2.model.value.u8a2du5b9au578b;
import lang.dama2.model.value.u914du5217u578b;
import lang.dama2.model.value.u914du5217u8981u7d20u578b;
import lang.dama2.type.u5024u985e;
import lang.dama2.type.u5b9au578bu8868u73feu985e;
import lang.dama2.type.u672au89e3u91c8u985e;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 文節を積む短期スタック。<br>
 * 助詞・説明・動詞「する」・型情報が積まれると、先頭の文節とまとめ直す。<br>
 * <br>
 * 変数を検索する時<br>
 * 変数名、型、格助詞の一致したものは、すべて同じ物と見なしてしまう。<br>
 */
public class u77edu671fu6587u8108u30b9u30bfu30c3u30af {

	private Logger log = Logger.getLogger("dama");

	/**
	 * データ<br>
	 * 先頭に新しいデータ<br>
	 * 末端に古いデータ<br>
	 */
	Vector データ = new Vector();

	int pos = 0;

	public void push(u6587u7bc0u578b 語句) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

		// The top entry must be the index value and the one below it the array variable; the casts
		// fail on any other layout, and remove(0) throws if fewer than two entries are stacked.
		if (語句 instanceof u52a9u8a5eu578b && ((u52a9u8a5eu578b) 語句).ソース取得().equals("番目")) {
			u5024u578b index = (u5024u578b) データ.remove(0);
			u5909u6570u578b array = (u5909u6570u578b) データ.remove(0);
			u914du5217u8981u7d20u578b a = new u914du5217u8981u7d20u578b(array, index);

			// Re-enters push, so the element goes through the same checks as any other phrase
			// before it lands on top.
			this.push(a);
			return;

		}

		// A particle is never stacked itself: it is set on the top entry, which must be a value,
		// and an empty stack or a non-value top raises the matching compile error.
		if (語句 instanceof u52a9u8a5eu578b) {
			if (データ.size() == 0) {
				throw new u52a9u8a5eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916("");
			}

			u6587u7bc0u578b term = this.peek();
			if (term instanceof u5024u578b) {
				((u5024u578b) term).助詞設定((u52a9u8a5eu578b) 語句);
				return;
			} else {
				throw new u52a9u8a5eu306eu5bfeu8c61u304cu4e0du6b63u3067u3042u308bu4f8bu5916("");
			}

		} else if (語句 instanceof u8aacu660eu578b) {

			if (データ.size() == 0) {
				throw new u8aacu660eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916("");
			}

			// Unlike a particle, an explanation may attach to a top entry of any phrase kind.
			peek().説明設定((u8aacu660eu578b) 語句);
			return;

		} else if (語句 instanceof u52d5u8a5eu578b && ((u52d5u8a5eu578b) 語句).文字列().equals("する")) {

			// The two newest entries must be an uninterpreted phrase marked "を" and a value marked
			// "と", in either order. If neither order matches, the verb falls through and is
			// stacked unchanged.
			if (データ.size() >= 2
					&& ((データ.get(0) instanceof u672au89e3u91c8u578b
							&& ((u5024u578b) データ.get(0)).助詞取得().助詞().equals("を")
							&& データ.get(1) instanceof u5024u578b && ((u5024u578b) データ.get(1)).助詞取得()
							.助詞().equals("と")) || (データ.get(1) instanceof u672au89e3u91c8u578b
							&& ((u5024u578b) データ.get(1)).助詞取得().助詞().equals("を") && データ.get(0) instanceof u5024u578b && ((u5024u578b) データ.get(0)).助詞取得().助詞()
							.equals("と")))) {

				u5024u578b value = null;// 設定される値
				String name = null;// 代入される変数

				// Removes exactly the two entries checked above. The uninterpreted one supplies
				// the target name through its source text, and any other value becomes the
				// assigned value.
				for (int i = 0; i < 2; ++i) {
					u6587u7bc0u578b p = (u6587u7bc0u578b) データ.remove(0);

					if (p instanceof u672au89e3u91c8u578b) {
						name = ((u672au89e3u91c8u578b) p).ソース();
					} else if (p instanceof u5024u578b) {
						value = (u5024u578b) p;
					}
				}
				// If both entries are uninterpreted, the name is set twice and no value is taken,
				// so this error is raised.
				if (name == null || value == null) {
					throw new u3059u308bu52d5u8a5eu89e3u6790u30a8u30e9u30fc("");
				}
				// The setting is pushed back through push, so type info arriving next can turn it
				// into an array.
				this.push(new u8a2du5b9au578b(name, value));

				return;
			}

		} else if (語句 instanceof u578bu60c5u5831u578b) {
			// Type info that does not follow a setting is stacked as a plain phrase.
			if (データ.size() > 0 && データ.get(0) instanceof u8a2du5b9au578b) {// 配列
				u8a2du5b9au578b setting = (u8a2du5b9au578b) データ.remove(0);
				this.push(new u914du5217u578b(setting, (u578bu60c5u5831u578b) 語句));
				return;
			}
		}

		// Inserting at index 0 keeps the newest entry first, which peek and every search position
		// rely on.
		データ.add(0, 語句);
	}

	public int search(u5909u6570u578b value, boolean nonGarbage) {
		// Always scans from the newest entry.
		return search(value, 0);
	}

	/**
	 * Returns the index of the first value from i onward that is a noun phrase with an equal
	 * particle and type, or -1. For the fixed-expression type it matches uninterpreted entries by
	 * source text instead.
	 */
	public int search(u5909u6570u578b value, int i) {

		String key = value.名前();
		u5024u985e 型 = value.型();
		u52a9u8a5eu578b 助詞 = value.助詞取得();

		for (int j = i; j < データ.size(); ++j) {
			if (データ.get(j) instanceof u5024u578b) {
				u5024u578b p = (u5024u578b) データ.get(j);
				if (型.equals(u5b9au578bu8868u73feu985e.type)) {
					// 定型表現は未解釈の語をソースで照合する
					if (p.型取得().equals(u672au89e3u91c8u985e.type) && p.体言節である()
							&& p.助詞取得().equals(助詞)
							&& ((u672au89e3u91c8u578b) p).ソース().equals(key)) {
						return j;
					}
				} else if (p.型取得().equals(型) && p.体言節である()
						&& p.助詞取得().equals(助詞)) {
					return j;
				}
			}
		}

		return -1;
	}

	/**
	 * Only uninterpreted entries are compared, by source text alone; the result is -1 if none
	 * matches.
	 */
	public int search(String value, int i) {

		for (int j = i; j < データ.size(); ++j) {
			if (データ.get(j) instanceof u672au89e3u91c8u578b) {
				if (((u672au89e3u91c8u578b) データ.get(j)).ソース().equals(value)) {
					return j;
				}
			}
		}

		return -1;
	}

	public u6587u7bc0u578b peek() {
		// Throws on an empty stack, since Vector.get(0) has no element.
		return (u6587u7bc0u578b) データ.get(0);
	}

	public u6587u7bc0u578b get(int i) {
		return (u6587u7bc0u578b) データ.get(i);
	}

	/**
	 * スタック上の値（動詞を除く）の数を数える。<br>
	 * 同じ名前の変数が積まれていた場合も全部カウントする。
	 */
	public int 引数の数() {
		int n = 0;

		for (int i = 0; i < データ.size(); ++i) {
			if (データ.get(i) instanceof u5024u578b) {
				// Verb phrases pass the value test above, so they are skipped here, and non-value
				// phrases are never counted.
				if (((データ.get(i)) instanceof u52d5u8a5eu578b)) {
					continue;
				}

				n++;
			}
		}

		return n;
	}

	public int size() {
		return データ.size();
	}

	public String toString() {

		StringBuffer 文字列 = new StringBuffer();

		int 数 = データ.size();
		for (int i = 0; i < 数; ++i) {
			// Entries are listed newest first, each prefixed by its index, with no separator
			// between them.
			文字列.append("[" + i + "]" + データ.get(i));
		}

		return 文字列.toString();
	}
}
