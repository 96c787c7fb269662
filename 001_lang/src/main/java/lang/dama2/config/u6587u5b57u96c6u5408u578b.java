package lang.dama2.config;

import java.util.Vector;

/**
 * 複数の文字を定義してまとめて使用する。
 */
public class u6587u5b57u96c6u5408u578b {

	Vector v;

	// 初期化
	u6587u5b57u96c6u5408u578b(char c) {
		v = new Vector();
		add(c);
	}

	u6587u5b57u96c6u5408u578b(char[] c) {
		v = new Vector();
		add(c);
	}

	/**
	 * 文字を追加する
	 * @param c 追加する文字
	 */
	public void add(char c) {
		v.add(new Character(c));
	}

	public void add(char[] c) {
		for(int i=0; i<c.length; ++i) {
			add(c[i]);
		}
	}

	/**
	 * 文字が含まれているか調べる
	 * @param c 調べる文字
	 * @return c を含むなら true
	 */
	public boolean contains(char c) {
		return v.contains(new Character(c));
	}
}
