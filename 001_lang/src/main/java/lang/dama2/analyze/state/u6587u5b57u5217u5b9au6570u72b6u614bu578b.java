/*
 * Reads a string constant: from the opening character it copies each character into 受理文字列 and
 * advances until the next character is in the end set chosen by ID. It then steps past that
 * character and adds a u6587u5b57u5217u5b9au6570u578b, built from the text without its opener, to
 * the current sentence. 次の状態() returns the u901au5e38u72b6u614bu578b that 解析() left, so it is only
 * meaningful afterwards.
 */
package lang.dama2.analyze.state;

import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.config.u6587u5b57u8a2du5b9a;
import lang.dama2.model.value.u6587u5b57u5217u5b9au6570u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 文字列定数の状態<br>
 */
public class u6587u5b57u5217u5b9au6570u72b6u614bu578b  extends u89e3u6790u72b6u614bu578b {

	// 解析開始位置
	private int 解析開始位置;
	// 解析終了位置
	private int 解析終了位置;
	// 受理文字列
	private StringBuffer 受理文字列;
	// 次の状態（決まらなかったら自分自身を入れる）
	private u89e3u6790u72b6u614bu578b 次の状態;

// ＩＤの定義
	public static final int 文字列定数状態Ａ = 1;
	/**
	 * ID selects the end set: Ａ tests 文字列定数終了文字Ａ and Ｂ tests 文字列定数終了文字Ｂ.
	 */
	public static final int 文字列定数状態Ｂ = 2;
	
	private int ID;

    /**
     * 生成<br>
     * @param material 解析材料型
     * @param id ＩＤ
     */
	public u6587u5b57u5217u5b9au6570u72b6u614bu578b(u89e3u6790u6750u6599u578b material, int id){

		// 素材
                材料 = material;
		// 受理文字列
		受理文字列 = new StringBuffer();
		// ＩＤの登録
		ID = id;
		// 現在位置から解析開始位置を設定
		解析開始位置 = material.解析位置();
	}

	/**
	 * ＩＤ取得<br>
	 * @return int ＩＤ
	 */
	public int 解析ＩＤ取得() {

		return ID;
	}

	/**
	 * 解析<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	 public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{

		// Trace for an opener X, then a and b, then an end character T at positions p to p+3: X, a
		// and b are appended, the test at p+3 matches, the position becomes p+4 and 受理文字列 holds
		// "Xab". An opener followed at once by T gives an empty constant.
		super.解析開始ログ出力("文字列定数解析状態");
		// 終了文字まで読み進める
                do {
                    // 受理文字列に加える
                    受理文字列.append(材料.解析対象());

                    // 解析位置前進は文字を加えた後に行う
                    材料.解析位置前進();

                    // 次の状態の作成
                    次の状態 = 次の状態作成();

                    // 状態終点が自分自身な場合、読み進める。
                    // 新しい状態が判明した場合、ループ脱出。
                } while (次の状態 == this);

		 // 解析終了位置の取得（始端からの変位量）
		 解析終了位置 = 材料.解析位置();

		 // The logged slice runs from the opener through the end character, because 解析終了位置 is
		 // taken after the step past it.
		 super.解析終了ログ出力("文字列定数解析状態" , 解析開始位置 , 解析終了位置);

                // 先頭の開始文字を除去して文字列を作成
                u6587u5b57u5217u5b9au6570u578b string = new u6587u5b57u5217u5b9au6570u578b(受理文字列
                                .substring(1));

                // 文字列定数の節を生成
                材料.解析文().文節追加(string);

	 }

	/**
	 * 次の状態<br>
	 */
	 public u89e3u6790u72b6u614bu578b 次の状態(){

		 return 次の状態;
	 }

	/**
	 * 次の状態作成<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	public u89e3u6790u72b6u614bu578b 次の状態作成() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{

                char c = 材料.解析対象();

		// 状態Ａ
                if (ID == u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ａ
                                && u6587u5b57u8a2du5b9a.文字列定数終了文字Ａ.contains(c)) {
                    // 通常状態へ入る
                    return u901au5e38u72b6u614bu578b.初期状態作成(材料.解析位置前進());
		}

		// 状態Ｂ
                if (ID == u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ｂ
                                && u6587u5b57u8a2du5b9a.文字列定数終了文字Ｂ.contains(c)) {
                    // 通常状態へ入る
                    return u901au5e38u72b6u614bu578b.初期状態作成(材料.解析位置前進());
		}

		// 終了文字でなければ自分自身を返す
		return this;
	}

}
