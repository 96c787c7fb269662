/*
 * Handles the end of a sentence: 解析() adds a u8aadu70b9u578b to the current sentence and moves one
 * character on, and 次の状態() returns null instead of a following state.
 */
package lang.dama2.analyze.state;

import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.model.phrase.u8aadu70b9u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 文末状態<br>
 */
public class u6587u7d42u4e86u72b6u614bu578b  extends u89e3u6790u72b6u614bu578b {
	/**
	 * Redeclares the inherited field name, so this class reads and writes its own copy; 材料() is
	 * redefined below to return it.
	 */
	private u89e3u6790u6750u6599u578b 材料;

	// 解析開始位置
	private int 解析開始位置;

	/**
	 * 生成<br>
	 * @param material 解析材料型
	 */
	public u6587u7d42u4e86u72b6u614bu578b(u89e3u6790u6750u6599u578b material) {
		材料 = material;
		解析開始位置 = material.解析位置();
	}


	/**
	 * 解析<br>
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	 */
	public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
                // 文終了を発見
                材料.解析文().文節追加(new u8aadu70b9u578b());

                // 次のステージへ送る
                材料.解析位置前進();

	}

	/**
	 * 次の状態<br>
	 */
	public u89e3u6790u72b6u614bu578b 次の状態(){

		// 次の状態は無い
		return null;
	}

	/**
	 * 解析材料取得<br>
	 * @return 解析材料
	 */
	public u89e3u6790u6750u6599u578b 材料() {

		return 材料;
	}
}
