/*
 * Accepts ordinary text one character at a time until a character opens another analysis state,
 * and keeps what it read, minus ゴミ文字 characters, as one u672au89e3u91c8u578b phrase of the
 * sentence. 初期状態作成 chooses the state for the current position, 解析 runs the accept loop, and 次の状態
 * hands back the state that stopped it. All reading and advancing goes through the shared 材料.
 */
package lang.dama2.analyze.state;

import java.util.logging.Level;

import lang.dama2.analyze.u30d6u30edu30c3u30afu89e3u6790u578b;
import lang.dama2.analyze.u89e3u6790u6750u6599u578b;
import lang.dama2.config.u6587u5b57u8a2du5b9a;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.value.u672au89e3u91c8u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 通常状態を定義する
 */
public class u901au5e38u72b6u614bu578b extends u89e3u6790u72b6u614bu578b
{
	/**
	 * Position in 材料 at construction, where this state's text begins.
	 */
	private int 解析開始位置;

	/**
	 * Position of the character that stopped the loop; that character is left for the next state
	 * to read.
	 */
	private int 解析終了位置;

	private StringBuffer 受理文字列;

	/**
	 * Null until 解析 has run; after a normal return it is the state built for the stopping
	 * character, never this.
	 */
	private u89e3u6790u72b6u614bu578b 次の状態;

	/**
	 * コンストラクタ
	 * @param material 材料
	 * @throws コンパイルエラー型
	 */
	public u901au5e38u72b6u614bu578b(final u89e3u6790u6750u6599u578b material) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	{
		this.材料 = material;
		// Taken at construction, so this state must be built exactly at the first character it
		// will accept.
		this.解析開始位置 = material.解析位置();
		this.受理文字列 = new StringBuffer();
	}

	/**
	 * 通常状態の解析処理を実行する
	 * 
	 * @throws コンパイルエラー型
	 */
	public void 解析() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	{
		super.解析開始ログ出力("通常解析状態");

		// A do-while accepts the first character without testing it, since this state is only
		// created when that character opens no other state. Example: a, b, then a 文終了文字 character
		// gives 受理文字列 ab, and the loop stops with the position on that last character.
		do
		{
			char c = this.材料.解析対象();
			if (!u6587u5b57u8a2du5b9a.ゴミ文字.contains(c))
			{
				this.受理文字列.append(this.材料.解析対象());
			}
			this.材料.解析位置前進();
			// Runs after advancing, so it tests the following character, and any new state it
			// returns starts there.
			this.次の状態 = this.次の状態作成();
			// 次の状態が自分自身＝他の状態を開始する文字に遭遇していない間は受理を続ける
		} while (次の状態 == this);

		this.解析終了位置 = this.材料.解析位置();
		super.解析終了ログ出力("通常解析状態", this.解析開始位置, this.解析終了位置);

		// 受理文字列があれば、未解釈型にして保存しておく
		if (this.受理文字列.length() != 0)
		{
			// Skipped when every accepted character was a ゴミ文字, so no empty phrase is added.
			this.材料.解析文().文節追加(new u672au89e3u91c8u578b(受理文字列.toString()));
		}
	}

	/**
	 * 次の状態を返す
	 * 
	 * @return 次の状態型
	 */
	public u89e3u6790u72b6u614bu578b 次の状態()
	{
		return this.次の状態;
	}

	/**
	 * 次に遷移する状態を作成する
	 * 
	 * @return 次に遷移する状態
	 * @throws コンパイルエラー型
	 */
	private u89e3u6790u72b6u614bu578b 次の状態作成() throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	{
		// The tests run in the same order as in 初期状態作成, so a character found in several sets opens
		// the state of the first one; if the two chains differ, the same character opens different
		// states depending on where it occurs.
		char 現在 = this.材料.解析対象();

		if (u6587u5b57u8a2du5b9a.文終了文字.contains(現在))
		{
			return new u6587u7d42u4e86u72b6u614bu578b(this.材料);
		}
		else if (u6587u5b57u8a2du5b9a.文字列定数開始文字Ａ.contains(現在))
		{
			return new u6587u5b57u5217u5b9au6570u72b6u614bu578b(this.材料, u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ａ);
		}
		else if (u6587u5b57u8a2du5b9a.文字列定数開始文字Ｂ.contains(現在))
		{
			return new u6587u5b57u5217u5b9au6570u72b6u614bu578b(this.材料, u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ｂ);
		}
		else if (u6587u5b57u8a2du5b9a.説明開始文字.contains(現在))
		{
			return new u8aacu660eu72b6u614bu578b(this.材料);
		}
		else if (u6587u5b57u8a2du5b9a.機械語開始文字.contains(現在))
		{
			return new u6a5fu68b0u6587u72b6u614bu578b(this.材料);
		}
		else if (u6587u5b57u8a2du5b9a.行コメント開始文字.contains(現在))
		{
			return new u30b3u30e1u30f3u30c8u72b6u614bu578b(this.材料, u30b3u30e1u30f3u30c8u72b6u614bu578b.行コメント状態);
		}

		else if (u6587u5b57u8a2du5b9a.複数行コメント開始文字.contains(現在))
		{
			return new u30b3u30e1u30f3u30c8u72b6u614bu578b(this.材料, u30b3u30e1u30f3u30c8u72b6u614bu578b.複数行コメント状態);
		}
		else if (u6587u5b57u8a2du5b9a.ブロック開始文字.contains(現在))
		{
			return new u30d6u30edu30c3u30afu72b6u614bu578b(this.材料);
		}
		else if (u6587u5b57u8a2du5b9a.ブロック終了文字.contains(現在))
		{
			// A block end met by this state is an error, so analysis stops with the line number of
			// the current position.
			log.log(Level.INFO, "第６層：ブロック終了記号を発見");
			throw new u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047(this.材料.解析位置の行数() + "行目で予期しないブロック閉じ括弧がありました。");
		}
		else
		{
			// 次の状態が見つからない場合、自分自身を返す
			return this;
		}
	}

	/**
	 * 初期状態を作成して返却する
	 * 
	 * @param material 解析材料
	 * @return 解析状態
	 * @throws コンパイルエラー型
	 */
	public static u89e3u6790u72b6u614bu578b 初期状態作成(final u89e3u6790u6750u6599u578b material) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
	{
		// Same dispatch as 次の状態作成, except that the fallback builds a fresh state of this class
		// instead of returning this, and a block end is thrown without logging.
		char 現在 = material.解析対象();
		if (u6587u5b57u8a2du5b9a.文終了文字.contains(現在))
		{
			return new u6587u7d42u4e86u72b6u614bu578b(material);
		}
		else if (u6587u5b57u8a2du5b9a.文字列定数開始文字Ａ.contains(現在))
		{
			return new u6587u5b57u5217u5b9au6570u72b6u614bu578b(material, u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ａ);
		}
		else if (u6587u5b57u8a2du5b9a.文字列定数開始文字Ｂ.contains(現在))
		{
			return new u6587u5b57u5217u5b9au6570u72b6u614bu578b(material, u6587u5b57u5217u5b9au6570u72b6u614bu578b.文字列定数状態Ｂ);
		}
		else if (u6587u5b57u8a2du5b9a.説明開始文字.contains(現在))
		{
			return new u8aacu660eu72b6u614bu578b(material);
		}
		else if (u6587u5b57u8a2du5b9a.機械語開始文字.contains(現在))
		{
			return new u6a5fu68b0u6587u72b6u614bu578b(material);
		}
		else if (u6587u5b57u8a2du5b9a.行コメント開始文字.contains(現在))
		{
			return new u30b3u30e1u30f3u30c8u72b6u614bu578b(material, u30b3u30e1u30f3u30c8u72b6u614bu578b.行コメント状態);
		}

		else if (u6587u5b57u8a2du5b9a.複数行コメント開始文字.contains(現在))
		{
			return new u30b3u30e1u30f3u30c8u72b6u614bu578b(material, u30b3u30e1u30f3u30c8u72b6u614bu578b.複数行コメント状態);
		}
		else if (u6587u5b57u8a2du5b9a.ブロック開始文字.contains(現在))
		{
			// ブロックも他の状態と同じく順に解析させる（説明などの後の文節の順を保つ）
			return new u30d6u30edu30c3u30afu72b6u614bu578b(material);
		}
		else if (u6587u5b57u8a2du5b9a.ブロック終了文字.contains(現在))
		{
			throw new u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047(material.解析位置の行数() + "行目で予期しないブロック閉じ括弧がありました。");
		}

		return new u901au5e38u72b6u614bu578b(material);
	}

}
