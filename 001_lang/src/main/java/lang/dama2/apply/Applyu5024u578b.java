/*
 * Renders values and types as lines of Japanese instruction text. apply値 picks a form by the
 * value's class: constants become push lines, and variables are resolved through the environment
 * and either loaded from a local slot or rendered as what they resolve to. Array elements render
 * as array, index and a load line, while compound sentences are parsed and rendered through
 * Applyu6587u578b. apply型 gives the full type name used in procedure headers, and apply型２ the
 * short kind used in load lines.
 */
package lang.dama2.apply;

import lang.dama2.analyze.syntax.u69cbu6587u89e3u6790u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.value.u5024u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.value.u6574u6570u5b9au6570u578b;
import lang.dama2.model.value.u6587u5b57u5217u5b9au6570u578b;
import lang.dama2.model.value.u672au89e3u91c8u578b;
import lang.dama2.model.value.u914du5217u8981u7d20u578b;
import lang.dama2.type.Voidu985e;
import lang.dama2.type.u5024u985e;
import lang.dama2.type.u6574u6570u985e;
import lang.dama2.type.u6587u5b57u5217u985e;
import lang.dama2.type.u914du5217u985e;
import lang.dama2.u74b0u5883u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;
import lang.message.exception.u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b;

/**
 * 値と型を日本語の表現に変換する。<br>
 */
public class Applyu5024u578b {

  /**
   * 適用します
   *
   * @return 日本語の表現
   */
  public static String apply値(u5024u578b v, u74b0u5883u578b env) throws
      u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
	  
    if (v instanceof u6587u5b57u5217u5b9au6570u578b) {
      String 文字列 = ( (u6587u5b57u5217u5b9au6570u578b) v).文字列();
      
      return "文字列\"" + 文字列 + "\"を積む。";

    } else if (v instanceof u6574u6570u5b9au6570u578b) {

      int 値 = ( (u6574u6570u5b9au6570u578b) v).数値();

      // Picks the narrowest push form: 3 gives "整数3を積む。", -1 has its own form, 100 falls in
      // -128..127 and gives a one-byte push, and 300 gives a two-byte push.
      if (0 <= 値 && 値 <= 5) {
        return "整数" + 値 + "を積む。";

      } else if (値 == -1) {
        return "整数－１を積む。";

      } else if (-128 <= 値 && 値 < 128) {
        return "１バイト整数" + 値 + "を積む。";

      } else {
        return "２バイト整数" + 値 + "を積む。";
      }

    } else if (v instanceof u5909u6570u578b) {

      // The name is looked up again in the environment. A variable is loaded by its slot number
      // with its short type kind, and any other bound value, such as a constant, is rendered
      // through recursion.
      u5024u578b 変数 = env.変数取得( ( (u5909u6570u578b) v).名前());
      if (変数 instanceof u5909u6570u578b) {
        return "ローカル変数" + (env.変数番号( (u5909u6570u578b) 変数)) +
            "番目から" + (apply型２( ( (u5909u6570u578b) 変数).型())) + "を積む。";
      } else {
        return apply値(変数, env);
      }

    } else if (v instanceof u914du5217u8981u7d20u578b) {
      u914du5217u8981u7d20u578b 要素 = (u914du5217u8981u7d20u578b) v;

      // Index and array reference are rendered recursively but emitted array first, then index,
      // then the load line. Element types other than integer or string leave the load line empty.
      String 添字 = apply値(要素.添え字取得(), env);
      String 配列 = apply値(要素.配列参照取得(), env);
      String 取扱 =  "";

      if (要素.型取得() instanceof u6574u6570u985e) {
        取扱 = "配列から整数を取り出す。";

      } else if (要素.型取得() instanceof
                 u6587u5b57u5217u985e) {
        取扱 = "配列から参照を取り出す。";
      }

      return 配列 + "\n" +
             添字 + "\n" +
             取扱 + "\n";

    }
    else if (v instanceof u672au89e3u91c8u578b) {
      throw new u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b(v.toString() +
                                          "は解釈不能な値です。");
    } else if (v instanceof u8907u6587u578b) {
      // The compound sentence is parsed with the same environment, then rendered as a block of
      // statements.
      return Applyu6587u578b.apply(u69cbu6587u89e3u6790u578b.解析(
                                 (u8907u6587u578b)v, env));
    } else {
      throw new RuntimeException("applyできない値");
    }
  }

  /**
   * 型を日本語の表現に変換する
   *
   * @param type 値類
   * @return String
   */
  public static String apply型(u5024u985e type) {
    if (type.equals(u6574u6570u985e.type)) {
      return "整数型";
    } else if (type.equals(u6587u5b57u5217u985e.type)) {
      return "参照型java/lang/String";
    } else if (type instanceof u914du5217u985e) {
      // Recurses on the element type, so an integer array yields "1次元配列の整数型".
      return
          "1次元配列の" + apply型( ( (u914du5217u985e)type).要素の型());
    } else if (type.equals(Voidu985e.type)) {
      return "何もない";
    } else {
      throw new RuntimeException("");
    }
  }

  public static String apply型２(u5024u985e type) {
    if (type.equals(u6574u6570u985e.type)) {
      return "整数";
    } else if (type.equals(u6587u5b57u5217u985e.type)) {
      return "参照";
    } else if (type instanceof u914du5217u985e) {
      // Strings and arrays share the reference kind, so both load the same way.
      return "参照";
    } else {
      throw new RuntimeException("");
    }
  }


}
