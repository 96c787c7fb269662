/*
 * Holds a defined verb's name, parameter list and body, set once in the constructor; 引数() returns
 * the stored Vector itself.
 */
package lang.dama2.verb;

import java.util.Vector;

import lang.dama2.model.u8907u6587u578b;

/**
 * （マクロ）で定義された動詞。<br>
 * 引数は変数型の並び（型が定型表現類のものは決まった語）、本体は未解析の複文。
 */
public class u52d5u8a5eu5b9au7fa9u578b {

	String 動詞文字列;
	Vector 引数;
	u8907u6587u578b 本体;

	public u52d5u8a5eu5b9au7fa9u578b(String 動詞, Vector 引数値, u8907u6587u578b 本体値) {
		動詞文字列 = 動詞;
		引数 = 引数値;
		本体 = 本体値;
	}

	public String 動詞文字列() {
		return 動詞文字列;
	}

	public Vector 引数() {
		return 引数;
	}

	public u8907u6587u578b 本体() {
		return 本体;
	}
}
