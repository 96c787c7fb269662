/*
 * Turns parsed statements, procedures and whole programs into the instruction listing. A program
 * writes its source, class header and superclass line, then each procedure in order. Each
 * procedure writes a header with parameter types and a void return, its stack and variable counts,
 * its statement block and a closing return. Only machine-language statements can be rendered; any
 * other statement kind raises an exception.
 */
package lang.dama2.apply;

import java.util.Vector;

import lang.dama2.model.u6587u578b;
import lang.dama2.model.u6a5fu68b0u8a9eu6587u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.whole.u30d7u30edu30b0u30e9u30e0u578b;
import lang.dama2.model.whole.u624bu7d9au304du578b;
import lang.dama2.type.Voidu985e;

/**
 * 文、手続き、プログラムを<br>
 * 日本語の表現に変換する。<br>
 */
public class Applyu6587u578b {
	

  /**
   * apply
   *
   * @param 機械語文 複文
   * @return String
   */
  public static String apply(u8907u6587u578b 機械語文) {
    u6587u578b[] 文 = 機械語文.文取得();

    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < 文.length; ++i) {
      String s = apply(文[i]);
      // Trimming drops the newline that the single-statement form appends, and the line is
      // re-indented with one tab.
      buffer.append("\t" + s.trim() + "\n");
    }
    return buffer.toString();
  }

  /**
   * apply
   *
   * @param 文 文
   * @return String
   */
  public static String apply(u6587u578b 文) {
    if (文 instanceof u6a5fu68b0u8a9eu6587u578b) {
      // The statement already holds its text; the appended newline is trimmed again when the
      // statement is part of a block.
      return ( (u6a5fu68b0u8a9eu6587u578b) 文).機械語文() + "\n";
    } else {
      throw new RuntimeException("機械語文以外はapplyできません。");
    }
  }

  /**
   * プログラム全体をapplyする
   *
   * @param プログラム プログラム
   * @return String
   */
  public static String apply(u30d7u30edu30b0u30e9u30e0u578b プログラム) {

    StringBuffer buffer = new StringBuffer();

    buffer.append("ソース：" + (プログラム.ソース()) + "\n");
    buffer.append("公的で同期的なクラス" +
                  (プログラム.クラス()) + "を定義する。\n");
    buffer.append(".super  java/lang/Object\n");

    buffer.append("\n");

    Vector 手続き = プログラム.手続き();
    for (int i = 0; i < 手続き.size(); ++i) {
      // Every entry must be a procedure object, or the cast throws.
      buffer.append(apply( (u624bu7d9au304du578b) 手続き.get(i)) + "\n");
    }

    return buffer.toString();
  }

  public static String apply(u624bu7d9au304du578b 手続き) {
    StringBuffer buffer = new StringBuffer();

    buffer.append("公的で静的な手続き" + (手続き.名前()) + "を、");
    buffer.append(apply手続き引数(手続き.引数()));
    // The return type is always rendered as void.
    buffer.append("戻り値は" + Applyu5024u578b.apply型(Voidu985e.type) +
                  "として定義する。\n");

    buffer.append("\tスタック段数：" + 手続き.stack() + "\n");
    buffer.append("\t変数の数　　：" + 手続き.value() + "\n");
    buffer.append("\n");

    buffer.append(Applyu6587u578b.apply(手続き.複文()));

    buffer.append("\t戻り値無しで戻る。\n");
    buffer.append("\n");

    buffer.append("手続き定義を終わります。\n");

    return buffer.toString();
  }

  /**
   * 手続きのパラメータをapplyする
   * @param vector Vector
   * @return String
   */
  public static String apply手続き引数(Vector vector) {

    StringBuffer buffer = new StringBuffer();
    buffer.append("引数は");

    // Parameter types are joined with "と": two integer parameters give "引数は整数型と整数型で、", and no
    // parameters give "引数は何もないで、".
    if (vector.size() != 0) {

      for (int i = 0; i < vector.size(); i++) {
        buffer.append(Applyu5024u578b.apply型( ( (u5909u6570u578b) vector.get(i)).型()));
        if (i != vector.size() - 1) {
          buffer.append("と");
        }
      }
    }
    else {
      buffer.append(Applyu5024u578b.apply型(Voidu985e.type));
    }

    buffer.append("で、");
    return buffer.toString();

  }


}
