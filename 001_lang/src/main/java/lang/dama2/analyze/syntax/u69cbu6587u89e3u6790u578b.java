/*
 * Turns parsed sentences into machine-language sentences (u6a5fu68b0u8a9eu6587u578b). The phrases
 * of each ordinary sentence are pushed onto a u77edu671fu6587u8108u30b9u30bfu30c3u30af, with
 * unparsed text first split into numbers, particles, verbs, types and names. The stack is then
 * read as a macro definition, a declaration, a built-in push or store, or a call matched against
 * the definitions held in the u74b0u5883u578b. A matched call is expanded by analysing the macro
 * body in a child environment, so 解析, 文解析 and 展開 recurse into one another. The static 書かれた環境 map
 * is shared by all calls and ties each block to the environment it was written in. A definition
 * must be analysed before any call that uses it, because calls look it up in the environment.
 */
package lang.dama2.analyze.syntax;

import java.util.HashSet;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lang.dama2.u74b0u5883u578b;
import lang.dama2.apply.Applyu5024u578b;
import lang.dama2.model.u6587u578b;
import lang.dama2.model.u6a5fu68b0u8a9eu6587u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.phrase.u52a9u8a5eu578b;
import lang.dama2.model.phrase.u6587u7bc0u578b;
import lang.dama2.model.phrase.u8aadu70b9u578b;
import lang.dama2.model.phrase.u8aacu660eu578b;
import lang.dama2.model.value.u5024u578b;
import lang.dama2.model.value.u52d5u8a5eu578b;
import lang.dama2.model.value.u578bu60c5u5831u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.value.u6574u6570u5b9au6570u578b;
import lang.dama2.model.value.u672au89e3u91c8u578b;
import lang.dama2.model.value.u8a2du5b9au578b;
import lang.dama2.model.value.u914du5217u578b;
import lang.dama2.model.value.u914du5217u8981u7d20u578b;
import lang.dama2.type.u5024u985e;
import lang.dama2.type.u30afu30e9u30b9u985e;
import lang.dama2.type.u5b9au578bu8868u73feu985e;
import lang.dama2.type.u6574u6570u985e;
import lang.dama2.type.u6587u5b57u5217u985e;
import lang.dama2.type.u8907u6587u985e;
import lang.dama2.type.u914du5217u985e;
import lang.dama2.verb.u52d5u8a5eu5b9au7fa9u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;
import lang.message.exception.u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b;
import lang.message.exception.u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b;

/**
 * 文を語に分けて短期文脈スタックに積み、動詞の定義・設定・呼び出しとして機械語文にする。<br>
 * マクロの本体で使える組み込みの形（macro.dama の冒頭にも一覧がある）：<br>
 * 「Ｘを積む。」　値Ｘを積む（複文ならそのコードを置く）<br>
 * 「ｘに格納する。」　スタックの値を変数・配列要素ｘに格納する<br>
 * 【…＠名前…】　＠名前は展開ごとに一意なラベル（＠脱出はループの脱出ラベル）
 */
public class u69cbu6587u89e3u6790u578b {

	// 複文 → それが書かれた環境（複文の中の名前は書かれた場所の意味を持つ）
	static WeakHashMap 書かれた環境 = new WeakHashMap();

	/**
	 * Matches an optional ASCII or full-width minus followed by ASCII or full-width digits, e.g.
	 * "－１２", which 全角を半角に then turns into "-12".
	 */
	static Pattern 数字 = Pattern.compile("[-－]?[0-9０-９]+");
	/**
	 * Group 1 is the label name without the ＠, e.g. "＠脱出" gives "脱出".
	 */
	static Pattern ラベル = Pattern.compile("＠([\\p{IsHan}\\p{IsKatakana}ー]+)");

	/**
	 * Output order follows input order. Machine-language sentences only have their labels
	 * replaced, while each other sentence may expand to zero, one or many sentences.
	 */
	public static Vector 解析(Vector 文群, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		Vector 結果 = new Vector();
		for (int i = 0; i < 文群.size(); ++i) {
			if (文群.get(i) instanceof u6a5fu68b0u8a9eu6587u578b) {
				結果.add(ラベル付け((u6a5fu68b0u8a9eu6587u578b) 文群.get(i), 環境));
			} else {
				結果.addAll(文解析((u6587u578b) 文群.get(i), 環境));
			}
		}
		return 結果;
	}

	public static u8907u6587u578b 解析(u8907u6587u578b 複文, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		// Uses the environment recorded when the block was pushed in 文解析, falling back to the
		// given one, so a block handed to a macro resolves names where it was written.
		u74b0u5883u578b 書いた環境 = (u74b0u5883u578b) 書かれた環境.get(複文);
		return new u8907u6587u578b(解析(複文.全ての文取得(), 書いた環境 != null ? 書いた環境 : 環境));
	}

	static Vector 文解析(u6587u578b 文, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		u6587u7bc0u578b[] 文節 = 文.文節取得();
		// The first pass finds whether any 説明 phrase reads "マクロ", and finds the index of the last
		// unparsed phrase, whose last word becomes the verb.
		boolean 定義 = false;
		int 最後の語句 = -1;
		for (int i = 0; i < 文節.length; ++i) {
			if (文節[i] instanceof u8aacu660eu578b && ((u8aacu660eu578b) 文節[i]).説明().equals("マクロ")) 定義 = true;
			if (文節[i] instanceof u672au89e3u91c8u578b) 最後の語句 = i;
		}

		u77edu671fu6587u8108u30b9u30bfu30c3u30af スタック = new u77edu671fu6587u8108u30b9u30bfu30c3u30af();
		for (int i = 0; i < 文節.length; ++i) {
			if (文節[i] instanceof u672au89e3u91c8u578b) {
				u5024u985e 引数の型 = null;
				// In a definition, a 説明 phrase directly after an unparsed phrase gives the type of
				// that phrase's last word, e.g. 整数.
				if (定義 && i + 1 < 文節.length && 文節[i + 1] instanceof u8aacu660eu578b) {
					引数の型 = 型名(((u8aacu660eu578b) 文節[i + 1]).説明());
				}
				語に分けて積む(((u672au89e3u91c8u578b) 文節[i]).ソース(), スタック, 環境, 定義, i == 最後の語句, 引数の型);
			} else if (!(文節[i] instanceof u8aadu70b9u578b)) {
				if (文節[i] instanceof u8907u6587u578b) 書かれた環境.put(文節[i], 環境);
				スタック.push(文節[i]);
			}
		}

		// 定義：引数…動詞（マクロ）｛本体｝
		if (定義 && スタック.size() >= 2 && スタック.get(0) instanceof u8907u6587u578b
				&& スタック.get(1) instanceof u52d5u8a5eu578b && ((u52d5u8a5eu578b) スタック.get(1)).マクロ動詞である()) {
			// The body is at index 0 and the macro verb at index 1. The entries from the top index
			// down to 2 become the parameters, so they are stored in reverse index order.
			Vector 引数 = new Vector();
			for (int i = スタック.size() - 1; i >= 2; --i) {
				u5024u578b 語 = (u5024u578b) スタック.get(i);
				// A word that is not a variable becomes a u5909u6570u578b of type
				// u5b9au578bu8868u73feu985e.type, keeping its particle.
				if (!(語 instanceof u5909u6570u578b)) {
					語 = new u5909u6570u578b(語.ソース取得(), u5b9au578bu8868u73feu985e.type).助詞設定(語.助詞取得());
				}
				引数.add(語);
			}
			u52d5u8a5eu5b9au7fa9u578b 新定義 = new u52d5u8a5eu5b9au7fa9u578b(((u52d5u8a5eu578b) スタック.get(1)).文字列(), 引数, (u8907u6587u578b) スタック.get(0));
			環境.動詞追加(新定義);
			文.動詞定義設定(新定義);
			// A definition emits no code; it only changes the environment.
			return new Vector();
		}

		// 設定：新しい名前の宣言
		if (スタック.size() == 1 && スタック.peek() instanceof u8a2du5b9au578b) {
			return 一文(宣言((u8a2du5b9au578b) スタック.peek(), 環境));
		}

		u52d5u8a5eu578b 動詞 = null;
		// The first verb by stack index is the one used.
		for (int i = 0; i < スタック.size() && 動詞 == null; ++i) {
			if (スタック.get(i) instanceof u52d5u8a5eu578b) 動詞 = (u52d5u8a5eu578b) スタック.get(i);
		}
		if (動詞 == null) {
			// An empty stack, e.g. a sentence of only 読点, yields nothing, but values with no verb
			// are an error.
			if (スタック.size() == 0) return new Vector();
			throw new u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b("「" + 文.ソース取得() + "」には動詞がありません。");
		}
		String 名 = 動詞.文字列();
		int 数 = スタック.引数の数();

		// The built-ins are checked before the environment lookup, so they take priority for these
		// names and argument counts.
		if (名.equals("積む") && 数 == 1) {
			return 一文(Applyu5024u578b.apply値(助詞の値(スタック, null), 環境));
		}
		if (名.equals("格納する") && 数 == 1) {
			// A null value means 格納 stores whatever is already on the operand stack.
			return 一文(格納(助詞の値(スタック, null), null, 環境));
		}
		// 設定：宣言済みの変数・配列要素への代入
		if (名.equals("する") && 数 == 2) {
			// The value marked を is the target and the one marked と is the source, e.g. 「ｘを５とする」
			// stores 5 into ｘ. Any other shape falls through to the user definitions.
			u5024u578b 先 = 助詞の値(スタック, "を");
			u5024u578b 元 = 助詞の値(スタック, "と");
			if ((先 instanceof u5909u6570u578b || 先 instanceof u914du5217u8981u7d20u578b) && 元 != null) {
				return 一文(格納(先, Applyu5024u578b.apply値(元, 環境), 環境));
			}
		}

		// Definitions are tried in array order and the first whose 照合 succeeds wins; a null array
		// goes straight to the error.
		u52d5u8a5eu5b9au7fa9u578b[] 定義群 = 環境.動詞検索(名);
		for (int i = 0; 定義群 != null && i < 定義群.length; ++i) {
			u5024u578b[] 実引数 = 照合(定義群[i], スタック);
			if (実引数 != null) {
				文.動詞定義設定(定義群[i]);
				return 展開(定義群[i], 実引数, 環境);
			}
		}
		throw new u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b("「" + 文.ソース取得() + "」に当てはまる動詞「" + 名 + "」の定義がありません。");
	}

	// 未解釈の語句を数・助詞・動詞・型・変数・未解釈の語に分けて、順に積む
	static void 語に分けて積む(String 語句, u77edu671fu6587u8108u30b9u30bfu30c3u30af スタック, u74b0u5883u578b 環境, boolean 定義,
			boolean 最後の語句, u5024u985e 引数の型) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		// The first pass scans left to right. At each position it tries a number first, then the
		// longest particle, then する, and otherwise adds the character to the current word.
		Vector 語 = new Vector();
		StringBuffer 途中 = new StringBuffer();
		Matcher m = 数字.matcher(語句);
		int i = 0;
		while (i < 語句.length()) {
			// The region makes lookingAt start at i, so a digit run anywhere splits the word, e.g.
			// "配列３" gives the word "配列" and then the integer 3.
			m.region(i, 語句.length());
			String 助詞 = 助詞を探す(語句, i);
			if (m.lookingAt()) {
				語を終える(途中, 語);
				// A digit run too long for int makes parseInt throw NumberFormatException.
				語.add(new u6574u6570u5b9au6570u578b(Integer.parseInt(全角を半角に(m.group()))));
				i = m.end();
			} else if (助詞 != null) {
				語を終える(途中, 語);
				語.add(new u52a9u8a5eu578b(助詞));
				i += 助詞.length();
			} else if (語句.startsWith("する", i)) {
				// 「表示する」は一語、助詞や数の後の「する」はそれだけで動詞
				if (途中.length() == 0) 語.add(new u52d5u8a5eu578b("する"));
				else 途中.append("する");
				// Either way the word ends after する, so any text that follows starts a new word.
				語を終える(途中, 語);
				i += 2;
			} else {
				途中.append(語句.charAt(i++));
			}
		}
		語を終える(途中, 語);

		// The second pass classifies the leftover strings. Numbers, particles and lone する verbs
		// are pushed as they are.
		for (int j = 0; j < 語.size(); ++j) {
			if (!(語.get(j) instanceof String)) {
				スタック.push((u6587u7bc0u578b) 語.get(j));
				continue;
			}
			String 語名 = (String) 語.get(j);
			boolean 最後 = j == 語.size() - 1;
			u5024u985e 型 = 型名(語名);
			// Precedence: the last word of the last phrase is a verb; the last word before a type
			// note is a parameter; a non-複文 type name is type info; outside definitions a known
			// variable is a variable; anything else stays unparsed.
			if (最後 && 最後の語句) {
				スタック.push(new u52d5u8a5eu578b(語名));
			} else if (最後 && 引数の型 != null) {
				スタック.push(new u5909u6570u578b(語名, 引数の型));
			} else if (型 != null && !(型 instanceof u8907u6587u985e)) {
				スタック.push(new u578bu60c5u5831u578b(型));
			} else if (!定義 && 環境.変数が存在する(語名)) {
				スタック.push(new u5909u6570u578b(語名, 環境.変数取得(語名).型取得()));
			} else {
				スタック.push(new u672au89e3u91c8u578b(語名));
			}
		}
	}

	static void 語を終える(StringBuffer 途中, Vector 語) {
		if (途中.length() > 0) 語.add(途中.toString());
		途中.setLength(0);
	}

	// 長いものから先に調べる
	static String 助詞を探す(String 語句, int 位置) {
		// Keeps the longest particle of 使用助詞 that starts at 位置. On equal length the earlier one in
		// the list is kept, and null means there is none.
		String 見つけた = null;
		Vector 助詞群 = u30afu30e9u30b9u985e.標準環境.使用助詞;
		for (int i = 0; i < 助詞群.size(); ++i) {
			String 助詞 = (String) 助詞群.get(i);
			if (語句.startsWith(助詞, 位置) && (見つけた == null || 助詞.length() > 見つけた.length())) {
				見つけた = 助詞;
			}
		}
		return 見つけた;
	}

	static String 全角を半角に(String 数) {
		StringBuffer 半角 = new StringBuffer();
		for (int i = 0; i < 数.length(); ++i) {
			char c = 数.charAt(i);
			// Maps － to - and each of ０ to ９ to its ASCII digit by offset, leaving other
			// characters unchanged.
			半角.append(c == '－' ? '-' : c >= '０' && c <= '９' ? (char) (c - '０' + '0') : c);
		}
		return 半角.toString();
	}

	static u5024u985e 型名(String 名) {
		if (名.equals("整数")) return u6574u6570u985e.type;
		if (名.equals("文字列")) return u6587u5b57u5217u985e.type;
		if (名.equals("複文")) return u8907u6587u985e.type;
		return null;
	}

	// 助詞が一致する、動詞以外の最初の値（助詞 null ならどれでも）
	static u5024u578b 助詞の値(u77edu671fu6587u8108u30b9u30bfu30c3u30af スタック, String 助詞) {
		// Scans by stack index and skips verbs. With a particle given, the value must be a 体言節
		// whose particle text is equal.
		for (int i = 0; i < スタック.size(); ++i) {
			if (スタック.get(i) instanceof u5024u578b && !(スタック.get(i) instanceof u52d5u8a5eu578b)) {
				u5024u578b 値 = (u5024u578b) スタック.get(i);
				if (助詞 == null || (値.体言節である() && 値.助詞取得().助詞().equals(助詞))) return 値;
			}
		}
		return null;
	}

	// 定義の引数すべてに、型と助詞（決まった語は語そのもの）の合う値があれば、その並び
	static u5024u578b[] 照合(u52d5u8a5eu5b9au7fa9u578b 定義, u77edu671fu6587u8108u30b9u30bfu30c3u30af スタック) {
		Vector 引数 = 定義.引数();
		// The counts must agree first. Each parameter then takes the first unused entry that
		// search finds, retrying from the next index, so no two parameters bind the same entry.
		if (引数.size() != スタック.引数の数()) return null;
		u5024u578b[] 実引数 = new u5024u578b[引数.size()];
		boolean[] 使用済み = new boolean[スタック.size()];
		for (int k = 0; k < 引数.size(); ++k) {
			int j = スタック.search((u5909u6570u578b) 引数.get(k), 0);
			while (j >= 0 && 使用済み[j]) j = スタック.search((u5909u6570u578b) 引数.get(k), j + 1);
			// A negative index means some parameter has no match, so the whole match fails.
			if (j < 0) return null;
			使用済み[j] = true;
			実引数[k] = (u5024u578b) スタック.get(j);
		}
		return 実引数;
	}

	// 呼び出した環境の子に引数を結び付け、展開ごとのラベルを用意して本体を解析する
	static Vector 展開(u52d5u8a5eu5b9au7fa9u578b 定義, u5024u578b[] 実引数, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		// The local environment is a child of the caller's environment.
		u74b0u5883u578b 局所 = new u74b0u5883u578b(環境);
		for (int k = 0; k < 実引数.length; ++k) {
			u5909u6570u578b 仮引数 = (u5909u6570u578b) 定義.引数().get(k);
			// Fixed-word parameters bind nothing. Others are bound to the argument as 解決 sees it
			// in the caller's environment, so a caller's own macro variable passes through as its
			// value.
			if (!仮引数.型().equals(u5b9au578bu8868u73feu985e.type)) 局所.マクロ変数追加(仮引数.名前(), 解決(実引数[k], 環境));
		}
		// Each distinct label name in the body gets one new number per expansion, so two
		// expansions never share a label. 脱出 also becomes the loop exit, e.g. number 7 gives "L7".
		HashSet 済み = new HashSet();
		Matcher m = ラベル.matcher(定義.本体().ソース取得());
		while (m.find()) {
			if (済み.add(m.group(1))) {
				int 番号 = 局所.新規ラベル番号作成();
				局所.ラベル名保存(m.group(1), 番号);
				if (m.group(1).equals("脱出")) 局所.脱出ラベル設定("L" + 番号);
			}
		}
		return 解析(定義.本体().全ての文取得(), 局所);
	}

	// 変数の名前を、その環境で指している値（定数・複文・本当の変数）にする
	static u5024u578b 解決(u5024u578b 値, u74b0u5883u578b 環境) {
		// A bound variable name returns its binding. An array element resolves both its array and
		// its index recursively, and the resolved array must be a u5909u6570u578b.
		if (値 instanceof u5909u6570u578b && 環境.変数取得(((u5909u6570u578b) 値).名前()) != null) {
			return 環境.変数取得(((u5909u6570u578b) 値).名前());
		}
		if (値 instanceof u914du5217u8981u7d20u578b) {
			u914du5217u8981u7d20u578b 要素 = (u914du5217u8981u7d20u578b) 値;
			return new u914du5217u8981u7d20u578b((u5909u6570u578b) 解決(要素.配列参照取得(), 環境), 解決(要素.添え字取得(), 環境));
		}
		return 値;
	}

	static u6a5fu68b0u8a9eu6587u578b ラベル付け(u6a5fu68b0u8a9eu6587u578b 文, u74b0u5883u578b 環境) {
		Matcher m = ラベル.matcher(文.機械語文());
		StringBuffer 結果 = new StringBuffer();
		while (m.find()) m.appendReplacement(結果, "L" + 環境.ラベル番号取得(m.group(1)));
		m.appendTail(結果);
		return new u6a5fu68b0u8a9eu6587u578b(結果.toString());
	}

	// グローバル環境では変数、展開の中では一時変数として宣言し、値を格納する
	static String 宣言(u8a2du5b9au578b 設定, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		u5024u578b 値 = 設定.値取得();
		u5024u985e 型 = 値.型取得();
		String 積む;
		// An array value first pushes its length and then creates the array, and the variable gets
		// the array type of the element type.
		if (値 instanceof u914du5217u578b) {
			型 = new u914du5217u985e(値.型取得());
			積む = Applyu5024u578b.apply値(((u914du5217u578b) 値).長さ取得(), 環境) + "\n" + Applyu5024u578b.apply型(値.型取得()) + "の配列を作る。";
		} else {
			積む = Applyu5024u578b.apply値(値, 環境);
		}
		u5909u6570u578b 変数;
		if (環境.グローバル環境である()) {
			変数 = new u5909u6570u578b(設定.名前取得(), 型);
		} else {
			// Inside an expansion the name gets a unique suffix, e.g. "ｘ#4", and the plain name is
			// bound to it locally so the later sentences of the same body find it.
			変数 = new u5909u6570u578b(設定.名前取得() + "#" + 環境.一時変数ＩＤ作成(), 型);
			環境.マクロ変数追加(設定.名前取得(), 変数);
		}
		環境.変数追加(変数);
		return 格納(変数, 積む, 環境);
	}

	// 値（null ならスタックの一番上）を変数・配列要素に格納する
	static String 格納(u5024u578b 先, String 値, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		// Resolving first makes a macro parameter store into the real target it names.
		先 = 解決(先, 環境);
		if (先 instanceof u914du5217u8981u7d20u578b) {
			u914du5217u8981u7d20u578b 要素 = (u914du5217u8981u7d20u578b) 先;
			String 退避 = "";
			// The element value must come after the array and the index, so a value taken from the
			// stack top is saved to a fresh temporary. The code then pushes the array, the index
			// and the temporary, and stores the element.
			if (値 == null) {
				u5909u6570u578b 一時 = new u5909u6570u578b("一時#" + 環境.一時変数ＩＤ作成(), 要素.型取得());
				環境.変数追加(一時);
				退避 = 格納(一時, null, 環境) + "\n";
				値 = Applyu5024u578b.apply値(一時, 環境);
			}
			return 退避 + Applyu5024u578b.apply値(要素.配列参照取得(), 環境) + "\n" + Applyu5024u578b.apply値(要素.添え字取得(), 環境)
					+ "\n" + 値 + "\n配列に" + Applyu5024u578b.apply型２(要素.型取得()) + "を格納する。";
		}
		if (先 instanceof u5909u6570u578b) {
			return (値 == null ? "" : 値 + "\n") + "ローカル変数" + 環境.変数番号((u5909u6570u578b) 先) + "番目に"
					+ Applyu5024u578b.apply型２(((u5909u6570u578b) 先).型()) + "を格納する。";
		}
		// Any other target, such as a constant, cannot take a store.
		throw new u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b(先.toString().trim() + "には格納できません。");
	}

	static Vector 一文(String 機械語) {
		Vector 結果 = new Vector();
		結果.add(new u6a5fu68b0u8a9eu6587u578b(機械語));
		return 結果;
	}
}
