package lang.dama2.analyze.state;

import java.util.logging.Level;

import lang.dama2.analyze.ブロック解析型;
import lang.dama2.analyze.解析材料型;
import lang.dama2.config.文字設定;
import lang.dama2.model.複文型;
import lang.dama2.model.value.未解釈型;
import lang.message.exception.コンパイルエラー型;

/**
 * 通常状態を定義する
 */
public class 通常状態型 extends 解析状態型
{
	private int 解析開始位置;

	private int 解析終了位置;

	private StringBuffer 受理文字列;

	private 解析状態型 次の状態;

	/**
	 * コンストラクタ
	 * @param material 材料
	 * @throws コンパイルエラー型
	 */
	public 通常状態型(final 解析材料型 material) throws コンパイルエラー型
	{
		this.材料 = material;
		this.解析開始位置 = material.解析位置();
		this.受理文字列 = new StringBuffer();
	}

	/**
	 * 通常状態の解析処理を実行する
	 * 
	 * @throws コンパイルエラー型
	 */
	public void 解析() throws コンパイルエラー型
	{
		super.解析開始ログ出力("通常解析状態");

		do
		{
			char c = this.材料.解析対象();
			if (!文字設定.ゴミ文字.contains(c))
			{
				this.受理文字列.append(this.材料.解析対象());
			}
			this.材料.解析位置前進();
			this.次の状態 = this.次の状態作成();
			// 次の状態が自分自身＝他の状態を開始する文字に遭遇していない間は受理を続ける
		} while (次の状態 == this);

		this.解析終了位置 = this.材料.解析位置();
		super.解析終了ログ出力("通常解析状態", this.解析開始位置, this.解析終了位置);

		// 受理文字列があれば、未解釈型にして保存しておく
		if (this.受理文字列.length() != 0)
		{
			this.材料.解析文().文節追加(new 未解釈型(受理文字列.toString()));
		}
	}

	/**
	 * 次の状態を返す
	 * 
	 * @return 次の状態型
	 */
	public 解析状態型 次の状態()
	{
		return this.次の状態;
	}

	/**
	 * 次に遷移する状態を作成する
	 * 
	 * @return 次に遷移する状態
	 * @throws コンパイルエラー型
	 */
	private 解析状態型 次の状態作成() throws コンパイルエラー型
	{
		char 現在 = this.材料.解析対象();

		if (文字設定.文終了文字.contains(現在))
		{
			return new 文終了状態型(this.材料);
		}
		else if (文字設定.文字列定数開始文字Ａ.contains(現在))
		{
			return new 文字列定数状態型(this.材料, 1);
		}
		else if (文字設定.文字列定数開始文字Ｂ.contains(現在))
		{
			return new 文字列定数状態型(this.材料, 2);
		}
		else if (文字設定.説明開始文字.contains(現在))
		{
			return new 説明状態型(this.材料);
		}
		else if (文字設定.機械語開始文字.contains(現在))
		{
			return new 機械文状態型(this.材料);
		}
		else if (文字設定.行コメント開始文字.contains(現在))
		{
			return new コメント状態型(this.材料, 1);
		}

		else if (文字設定.複数行コメント開始文字.contains(現在))
		{
			return new コメント状態型(this.材料, 2);
		}
		else if (文字設定.ブロック開始文字.contains(現在))
		{
			return new ブロック状態型(this.材料);
		}
		else if (文字設定.ブロック終了文字.contains(現在))
		{
			log.log(Level.INFO, "第６層：ブロック終了記号を発見");
			throw new ブロック閉じ括弧に遭遇(new StringBuffer().append(this.材料.解析位置の行数()).append("行目で予期しないブロック閉じ括弧がありました。").toString());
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
	public static 解析状態型 初期状態作成(final 解析材料型 material) throws コンパイルエラー型
	{
		char 現在 = material.解析対象();
		if (文字設定.文終了文字.contains(現在))
		{
			return new 文終了状態型(material);
		}
		else if (文字設定.文字列定数開始文字Ａ.contains(現在))
		{
			return new 文字列定数状態型(material, 1);
		}
		else if (文字設定.文字列定数開始文字Ｂ.contains(現在))
		{
			return new 文字列定数状態型(material, 2);
		}
		else if (文字設定.説明開始文字.contains(現在))
		{
			return new 説明状態型(material);
		}
		else if (文字設定.機械語開始文字.contains(現在))
		{
			return new 機械文状態型(material);
		}
		else if (文字設定.行コメント開始文字.contains(現在))
		{
			return new コメント状態型(material, 1);
		}

		else if (文字設定.複数行コメント開始文字.contains(現在))
		{
			return new コメント状態型(material, 2);
		}
		else if (文字設定.ブロック開始文字.contains(現在))
		{
			material.解析位置前進();
			// ブロックだけ特殊なのでその場で子を解析して取り込む
			final 解析材料型 subMaterial = material.子を生成();

			final 複文型 sub = ブロック解析型.解析(subMaterial, false);

			material.解析文().文節追加(sub);
			material.子を吸収(subMaterial);
			return 初期状態作成(material);
		}
		else if (文字設定.ブロック終了文字.contains(現在))
		{
			throw new ブロック閉じ括弧に遭遇(new StringBuffer().append(material.解析位置の行数()).append("行目で予期しないブロック閉じ括弧がありました。").toString());
		}

		return new 通常状態型(material);
	}

}
