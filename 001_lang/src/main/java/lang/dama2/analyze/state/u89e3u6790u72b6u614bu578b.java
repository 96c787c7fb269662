/*
 * Base of the parser states, which share the material 材料; each subclass sets it in its constructor
 * and advances it as it reads. A caller runs 解析() and then asks 次の状態() for the state that
 * continues from the material's new position.
 */
package lang.dama2.analyze.state;

import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

abstract public class u89e3u6790u72b6u614bu578b {

	// ロガー
	protected static Logger log = Logger.getLogger("dama");
	// 解析材料
	protected u89e3u6790u6750u6599u578b 材料;

        public u89e3u6790u6750u6599u578b 材料() {
                return 材料;
        }

	/**
	 * 解析状態開始時のログ出力<br>
	 * 仮実装中
	 * @param status 状態名
	 */
	public void 解析開始ログ出力(String status){

		log.log(Level.INFO, "第６層："+status+"　開始");

	}

	/**
	 * 解析状態終了時のログ出力<br>
	 * 仮実装中
	 * @param status 状態名
	 * @param beginPos 解析開始位置
	 * @param endPos 解析終了位置
	 */
	public void 解析終了ログ出力(String status, int beginPos, int endPos){

		// Needs 材料 to be set, since the logged text is the source slice between the two positions.
		log.log(Level.INFO
				,"第６層："+status+"　終了\n"
				+"======（以下、ソース）======\n"
				+材料.ソース().substring(beginPos, endPos) +"\n"
				+"============================\n");
	}

	abstract public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

	/**
	 * 次の状態<br>
	 */
	 abstract public u89e3u6790u72b6u614bu578b 次の状態() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

}
