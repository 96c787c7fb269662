/*
 * Reads a machine-language sentence: from the opening character it copies characters into 受理文字列
 * until the next one is in 機械語終了文字. On that character, 次の状態作成 stores a u6a5fu68b0u8a9eu6587u578b
 * of the text minus its opener in the material's list of parsed sentences, not as a phrase of the
 * current sentence. It then steps past the end character and starts a u901au5e38u72b6u614bu578b.
 * 次の状態() returns that state once 解析() has run.
 */
package lang.dama2.analyze.state;

import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.config.u6587u5b57u8a2du5b9a;
import lang.dama2.model.u6a5fu68b0u8a9eu6587u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 機械文のパーサ<br>
 */
public class u6a5fu68b0u6587u72b6u614bu578b extends u89e3u6790u72b6u614bu578b {

	// 解析開始位置
	private int 解析開始位置;

	// 解析終了位置
	private int 解析終了位置;

	// 受理文字列
	private StringBuffer 受理文字列;

	// 次の状態
	private u89e3u6790u72b6u614bu578b 次の状態;

	/**
	 * 生成<br>
     * @param material 解析材料型
	 */
        public u6a5fu68b0u6587u72b6u614bu578b(u89e3u6790u6750u6599u578b material) {

                材料 = material;
		受理文字列 = new StringBuffer();
		// 解析開始位置の設定
		解析開始位置 = material.解析位置();
	}

	/**
	 * 解析<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

		// The first character appended is the opener at the start position, which is why
		// substring(1) is used when the sentence is stored; the end character is never appended.
		super.解析開始ログ出力("機械文解析状態");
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

		super.解析終了ログ出力("機械文解析状態" ,解析開始位置 ,解析終了位置);

	}

	/**
	 * 次の状態<br>
	 */
	 public u89e3u6790u72b6u614bu578b 次の状態() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{

		 return 次の状態;
	 }

	/**
	 * 次の状態作成<br>
	 */
	 public u89e3u6790u72b6u614bu578b 次の状態作成() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{

                char c = 材料.解析対象();

                // 機械文から抜け出すチェック
                if (u6587u5b57u8a2du5b9a.機械語終了文字.contains(c)) {
                    // 先頭の開始文字を除去して機械語文として追加（直後の｝で失われないよう、次の状態を作る前に）
                    材料.文追加(new u6a5fu68b0u8a9eu6587u578b(受理文字列.substring(1)));
                    // 通常状態へ入る
                    return u901au5e38u72b6u614bu578b.初期状態作成(材料.解析位置前進());
		}

		// 終了文字でなければ自分を示す
		return this;
	 }
}
