/*
 * Holds one sentence as an ordered list of phrases, together with a state. The state moves from
 * 未処理 to 記号解析済み and then to 字句解析済み only when callers invoke the setters, and nothing here enforces
 * that order. Phrases are appended, copied out as arrays, or drained. The source text joins each
 * phrase's source in list order. 動詞取得 walks from the last phrase backwards and returns the first
 * u52d5u8a5eu578b it finds, or null if there is none; the attached u52d5u8a5eu5b9au7fa9u578b is
 * only stored and returned.
 */
package lang.dama2.model;

import java.util.Vector;

import lang.dama2.model.phrase.u6587u7bc0u578b;
import lang.dama2.model.value.u52d5u8a5eu578b;
import lang.dama2.verb.u52d5u8a5eu5b9au7fa9u578b;

/**
 * 文を表す。
 */
public class u6587u578b {

	// 状態
	private int 状態 = 未処理;
	private static final int 未処理 = 1;			// 初期状態。[ 文節[] ]
	private static final int 記号解析済み = 2;		// 記号解析終了。[ 文節[] ]
	private static final int 字句解析済み = 3;		// 字句解析終了。[ 文節[] ]

	// 文の内部表現
	Vector 文節;
	u52d5u8a5eu5b9au7fa9u578b 動詞定義;

	/**
	 * 文を構成する文節を集める
	 */
	public u6587u578b() {
		文節 = new Vector();
		状態 = 未処理;
	}

	// 状態取得
	public boolean 未処理状態である() {
		return 状態 == 未処理;
	}

	// 状態取得
	public boolean 記号解析済みである() {
		return 状態 == 記号解析済み;
	}
	// 状態取得
	public boolean 字句解析済みである() {
		return 状態 == 字句解析済み;
	}

	// 状態変更
	public void 記号解析済みになる() {
		状態 = 記号解析済み;
	}
	// 状態変更
	public void 字句解析済みになる() {
		状態 = 字句解析済み;
	}

	// 文節を追加する
	public void 文節追加(u6587u7bc0u578b que) {
		文節.add(que);
	}

	public void 文節追加(Vector v) {
		文節.addAll(v);
	}

	// 文節を取得する
	public u6587u7bc0u578b[] 文節取得() {
		u6587u7bc0u578b[] que = new u6587u7bc0u578b[文節.size()];
		// Every element must be a u6587u7bc0u578b; otherwise copying into the typed array throws
		// ArrayStoreException.
		System.arraycopy(文節.toArray(), 0, que, 0, que.length);
		return que;
	}

	// 文節を取得し、消去する
	public u6587u7bc0u578b[] 文節削除() {
		u6587u7bc0u578b[] que = 文節取得();
		// The returned array keeps the phrases after the list has been emptied.
		文節.clear();
		return que;
	}


	// 文節のソース部分を全て連結した文字列を生成する
	public String ソース取得() {

		StringBuffer all = new StringBuffer();

		for(int i=0; i<文節.size(); ++i) {
			all.append( ((u6587u7bc0u578b) 文節.get(i)).ソース取得() );
		}

		return all.toString();
	}



	/**
	 * 動詞を取得する
	 */
	public u52d5u8a5eu578b 動詞取得() {

		// 文を取得
		u6587u7bc0u578b[] 文節Ary = 文節取得();

		// 後ろの文節から調べる
		for(int i=文節Ary.length-1; i>=0; --i) {
			if(文節Ary[i] instanceof u52d5u8a5eu578b == true) {
				return (u52d5u8a5eu578b) 文節Ary[i];
			}
		}

		return null;

	}

	/**
	 * この文に対する動詞定義を設定する
	 */
	public void 動詞定義設定(u52d5u8a5eu5b9au7fa9u578b teigi) {
		動詞定義 = teigi;
	}

	/**
	 * この文に対する動詞定義を取得する
	 */
	public u52d5u8a5eu5b9au7fa9u578b 動詞定義取得() {
		return 動詞定義;
	}




	// 文節の内容を文字列にする
	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {

		String stat = "";
		if(状態 == 未処理) {
			stat = "";
		}
		if(状態 == 記号解析済み) {
			stat = "記号解析済み";
		}
		if(状態 == 字句解析済み) {
			stat = "字句解析済み";
		}

		StringBuffer All = new StringBuffer();
		// The header is the state label followed by ")---------", and the 未処理 state gives an empty
		// label.
		All.append(Spc + stat + ")---------\n");

		u6587u7bc0u578b[] que = 文節取得();
		for(int i=0; i<que.length; ++i) {
			// Each phrase is indented two spaces deeper than the header.
			All.append(que[i].toString("  " + Spc));

		}

		return All.toString();
	}


}
