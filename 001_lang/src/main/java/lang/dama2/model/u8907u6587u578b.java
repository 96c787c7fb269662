/*
 * A value typed u8907u6587u985e.type that holds an ordered list of sentences, and every
 * constructor sets that type. Adding another u8907u6587u578b merges its sentences into this list
 * instead of nesting it. The Vector overload of 文追加 routes each element to the matching overload.
 * 文取得 copies the list into an array, 文削除 also empties the list, and the source text joins each
 * sentence's source in order.
 */
package lang.dama2.model;

import java.util.Vector;

import lang.dama2.model.value.u5024u578b;
import lang.dama2.type.u8907u6587u985e;

/**
 * 複数の文を持つ文。
 */
public class u8907u6587u578b extends u5024u578b {

	Vector 文;

	public u8907u6587u578b() {
		文 = new Vector();
		型 = u8907u6587u985e.type;
	}

	public u8907u6587u578b(u6587u578b Sentence) {
		文 = new Vector();
		型 = u8907u6587u985e.type;
		文追加(Sentence);
	}

	public u8907u6587u578b(u6587u578b[] Sentence) {
		文 = new Vector();
		型 = u8907u6587u985e.type;
		for(int i=0; i<Sentence.length; ++i) {
			文追加(Sentence[i]);
		}
	}

	public u8907u6587u578b(Vector v) {
		文 = new Vector();
		型 = u8907u6587u985e.type;
		// Elements are added as they are, so nested u8907u6587u578b values are not flattened the
		// way 文追加(Vector) flattens them.
		文.addAll(v);
	}

	/**
	 * 文を追加する
	 */
	public void 文追加(u6587u578b Sentence) {
		文.add(Sentence);
	}

	/**
	 * 複数の文をまとめて追加する
	 */
	public void 文追加(u8907u6587u578b list) {
		文.addAll(list.全ての文取得());
	}

	public void 文追加(Vector v) {
		for(int i=0; i<v.size(); ++i) {
			if(v.get(i) instanceof u6587u578b) {
				文追加( (u6587u578b) v.get(i) );
			}
			else {
				// Any element that is not a u6587u578b is cast to u8907u6587u578b, so an element
				// of any other type throws ClassCastException.
				文追加( (u8907u6587u578b) v.get(i) );
			}
		}
	}

	/**
	 * Vectorで返す
	 */
	public Vector 全ての文取得() {
		// Returns the live list, not a copy, so any change the caller makes changes this value.
		return 文;
	}


	// 文を取得する
	public u6587u578b[] 文取得() {

		// 文をまとめる
		u6587u578b[] Sentence = new u6587u578b[文.size()];
		System.arraycopy(文.toArray(), 0, Sentence, 0, Sentence.length);

		return Sentence;
	}

	// 文を取得し、消去する
	public u6587u578b[] 文削除() {
		u6587u578b[] Sentence = 文取得();
		文.clear();
		return Sentence;
	}


	/////////////////////////
	// toString()
	/////////////////////////
	public String toString() {
		return toString("");
	}

	public String toString(String Spc) {

		StringBuffer all = new StringBuffer();

		all.append(Spc);
		u6587u578b[] Sentence = 文取得();
		for(int i=0; i<Sentence.length; ++i) {

			all.append(Sentence[i].toString("  " + Spc));

		}
		// The indent is written both before and after the sentences.
		all.append(Spc);

		return all.toString();
	}


	public String ソース取得() {

		StringBuffer all = new StringBuffer();

		for(int i=0; i<文.size(); ++i) {
			all.append( ((u6587u578b) 文.get(i)).ソース取得() );
		}

		return all.toString();

	}

}
