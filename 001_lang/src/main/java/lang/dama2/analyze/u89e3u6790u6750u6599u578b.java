package lang.dama2.analyze;

import java.util.Vector;

import lang.dama2.model.u6587u578b;
import lang.dama2.u74b0u5883u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 解析対象としてパースコンテキストでもらうもの<br>
 */
public class u89e3u6790u6750u6599u578b {
	// ソース
	private u30bdu30fcu30b9u578b ソース;
	// 環境
	private u74b0u5883u578b 環境;
	// 解析位置
	private int 解析位置;
	// 解析文（構文木の根に閉じ込めようとしているもの）
	private u6587u578b 解析文;
	// 解析済み文
	private Vector 解析済み文;

	/**
	 * 生成<br>
	 * @param source ソース<br>
	 * @param environment 環境
	 * @param position 解析位置
	 * @param sentence 解析文
	 */
	public u89e3u6790u6750u6599u578b(u30bdu30fcu30b9u578b source , u74b0u5883u578b environment , int position , u6587u578b sentence){
		this.ソース = source;
		this.環境 = environment;
		this.解析位置 = position;
		// 解析済み文 always starts empty, so a child made by 子を生成 never shares the parent's list.
		this.解析文 = sentence;
		// 解析済み文の生成
		this.解析済み文 = new Vector();
	}

    /**
         * 元素材から子素材を生成<br>
         * @return 解析材料型
         */
        public u89e3u6790u6750u6599u578b 子を生成() {
                // 新しく素材を生成
                u89e3u6790u6750u6599u578b child = new u89e3u6790u6750u6599u578b(ソース , 環境 , 解析位置 , new u6587u578b() );
                // 素材を返す
                return child;
        }

        /**
         * 子素材を統合する<br>
         * @param child 子素材
         */
        public void 子を吸収(u89e3u6790u6750u6599u578b child) {
                // 解析位置を移動
                解析位置 = child.解析位置;
                // 位置を１文字分進める
                解析位置前進();
        }

    // Getter系

	/**
	 * 解析対象取得<br>
         * @return char 解析位置の文字
	 * @exception u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b（解析位置の文字取得時）
	 */
        public char 解析対象() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

		return ソース.解析対象取得(解析位置);
	}

	/**
	 * 解析位置前進<br>
	 * @return 解析材料型（自分自身を返す）
	 */
	public u89e3u6790u6750u6599u578b 解析位置前進() {

		// The position may move past ソース.length(). ソースの終わりに辿り着いた is true only when the position
		// equals the length exactly.
		解析位置 = 解析位置 + 1 ;

		// Returning this lets calls such as 初期状態作成(材料.解析位置前進()) advance and pass on the same
		// material in one step.
		return this;
	}

	/**
	 * 解析位置がソースの終わりに達したか<br>
	 * @return boolean 達していれば true
	 * 
	 */
	public boolean ソースの終わりに辿り着いた() {

		return (解析位置 == (ソース.length())) ;
	}
	
	/**
	 * 素材からの行数計算<br>
	 * @return int 解析位置までの行数
	 * 
	 */
	public int 解析位置の行数() {

		return ソース.行数を計算(解析位置);
	}


	/**
	 * 文追加<br>
	 * @param sentence 追加する文
	 */
	public void 文追加(u6587u578b sentence) {

		// 解析済み文に文を追加
		解析済み文.add(sentence);
	}

	/**
	 * 解析データの初期化<br>
	 */
	public void 解析データの初期化() {

		// 解析済み文をまっさらに
		解析済み文 = new Vector();
	}

    /**
     * 解析文を解析済み状態にする<br>
     */
    public void 解析文を解析済みにする() {
            // 解析状態を解析済みにする
            解析文.記号解析済みになる();
            // 解析済み文に追加
                解析済み文.add(解析文);
            // 解析文をまっさらにする
            解析文 = new u6587u578b();
    }

    /**
	 * ソース取得<br>
	 * @return u30bdu30fcu30b9u578b
	 */
	public u30bdu30fcu30b9u578b ソース() {

        return ソース;
	}

	/**
     * 環境取得<br>
     * @return u74b0u5883u578b
     */
    public u74b0u5883u578b 環境() {

        return 環境;
    }

	/**
	 * 解析位置取得<br>
	 * @return int
	 */
	public int 解析位置() {

        return 解析位置;
	}

	/**
	 * 解析文取得<br>
	 * @return u6587u578b
	 */
	public u6587u578b 解析文() {

        return 解析文;
	}

	/**
	 * 解析済み文取得<br>
	 * @return Vector
	 */
	public Vector 解析済み文() {

		// This returns the Vector itself, not a copy. 解析データの初期化 replaces it, so a reference taken
		// earlier keeps the old contents.
		return 解析済み文;
	}

}
