/*
 * Consumes a comment in the source: from the opening character it moves the shared material's
 * position forward until the character under it is in the end set chosen by ID, then steps past
 * that character and hands over a fresh u901au5e38u72b6u614bu578b. 解析() drives the loop and
 * records the span for the log, while 次の状態() only returns what the loop left, so it must be called
 * after 解析(). Nothing from the comment text is kept.
 */
package lang.dama2.analyze.state;

import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.config.u6587u5b57u8a2du5b9a;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * コメントのパーサ（行コメント・複数行コメント）<br>
 */
public class u30b3u30e1u30f3u30c8u72b6u614bu578b  extends u89e3u6790u72b6u614bu578b {

	// 解析開始位置
	private int 解析開始位置;
	// 解析終了位置
	private int 解析終了位置;
	// 次の状態
	private u89e3u6790u72b6u614bu578b 次の状態;

	/**
	 * ＩＤの定義<br>
	 */
	public static final int 行コメント状態 = 1;
	/**
	 * ID must be one of these two values; each one selects the end set that 次の状態作成 tests, either
	 * 行コメント終了文字 or 複数行コメント終了文字.
	 */
	public static final int 複数行コメント状態 = 2;
	
	private int ID;

    /**
     * 生成<br>
     * @param material 解析材料型
     * @param id ＩＤ
     */
    public u30b3u30e1u30f3u30c8u72b6u614bu578b(u89e3u6790u6750u6599u578b material, int id) {

        材料 = material;

		ID = id;

		// 解析開始位置の設定
		解析開始位置 = material.解析位置();
	}

	/**
	 * 解析<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	 public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{
		
		 // The position is advanced before the first test, so the opening character at the start
		 // position is never checked against the end set.
		 super.解析開始ログ出力("コメント解析状態");

		 // 終了文字まで読み進める
                 do{
                    // コメント状態においては、解析位置を進めていくのみ
                    材料.解析位置前進();
 
                    // 次の状態の作成
                    次の状態 = 次の状態作成();

		} while (次の状態 == this); 

		 // 解析終了位置の取得（始端からの変位量）
		 解析終了位置 = 材料.解析位置();

		 // By now the position is already one past the end character, so the logged slice covers
		 // everything from the opener through the terminator.
		 super.解析終了ログ出力("コメント解析状態",解析開始位置,解析終了位置);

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
	private u89e3u6790u72b6u614bu578b 次の状態作成() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{

                char c = 材料.解析対象();

		// 行コメント状態から抜け出すチェック
                if (ID == u30b3u30e1u30f3u30c8u72b6u614bu578b.行コメント状態
                                && u6587u5b57u8a2du5b9a.行コメント終了文字.contains(c)) {
                    // 通常状態へ入る
                    return u901au5e38u72b6u614bu578b.初期状態作成(材料.解析位置前進());
		}

		// 複数行コメントから抜け出すチェック
                if (ID == u30b3u30e1u30f3u30c8u72b6u614bu578b.複数行コメント状態
                                && u6587u5b57u8a2du5b9a.複数行コメント終了文字.contains(c)) {
                    // 通常状態へ入る
                    return u901au5e38u72b6u614bu578b.初期状態作成(材料.解析位置前進());
                }

		// 終了文字でなければコメント状態のまま
		return this;
	}

	/**
	* 解析状態終了時のログ出力<br>
	 * 仮実装中
	* @param logger ロガー
	*/
	public void 解析終了ログ出力(Logger logger){

		// Writes a fixed INFO line to the given logger and, unlike the inherited method of the
		// same name, uses no positions.
		logger.log(Level.INFO, "第６層：通常状態");

	}
}
