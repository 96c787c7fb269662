/*
 * Handles a block: it skips the opening character and parses the contents with
 * u30d6u30edu30c3u30afu89e3u6790u578b on a child material that starts at the same position with an
 * empty sentence. It adds the resulting block to the current sentence and moves the parent to
 * where the child stopped plus one. 次の状態() then starts a u901au5e38u72b6u614bu578b on that same
 * material with no further step.
 */
package lang.dama2.analyze.state;

import java.util.logging.Level;

import lang.dama2.analyze.u30d6u30edu30c3u30afu89e3u6790u578b;
import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * ブロック開始の始まり<br>
 */
public class u30d6u30edu30c3u30afu72b6u614bu578b extends u89e3u6790u72b6u614bu578b {

	// 解析開始位置
	private int 解析開始位置;

    /**
     * 生成<br>
     * @param material 解析材料型
     */
    public u30d6u30edu30c3u30afu72b6u614bu578b(u89e3u6790u6750u6599u578b material) {

		// 解析開始位置の設定
		解析開始位置 = material.解析位置();

                // 解析位置前進 returns the same object, so the caller's material is moved past the
                // opener as well.
                材料 = material.解析位置前進();
	}

	/**
	 * 解析<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

                log.log(Level.INFO , "第６層：ブロック開始記号を発見");

                // 子要素によるblockの生成
		// blockになっている素材を解析位置をまたがって利用
                u89e3u6790u6750u6599u578b child = 材料.子を生成();
                // blockの生成
                u8907u6587u578b block = u30d6u30edu30c3u30afu89e3u6790u578b.解析(child, false);

                // 節追加
                材料.解析文().文節追加(block);

                // 子要素の統合
                材料.子を吸収(child);

        }

	/**
	 * 次の状態<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	public u89e3u6790u72b6u614bu578b 次の状態() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

                // 通常状態へ移動
                return u901au5e38u72b6u614bu578b.初期状態作成(材料);
	}
}
