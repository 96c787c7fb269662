/*
 * Builds a fresh global environment for a program. It first resets the static variable-number
 * table and temporary-ID counter shared by all u74b0u5883u578b instances, so repeated compiles
 * match, and then registers args.
 */
package lang.dama2;

import java.util.Vector;

import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.whole.u30d7u30edu30b0u30e9u30e0u578b;
import lang.dama2.type.u6587u5b57u5217u985e;
import lang.dama2.type.u914du5217u985e;

/**
 * グローバル環境を作る。<br>
 * 同じプロセスで何度コンパイルしても同じコードになるよう、変数番号と一時変数ＩＤを振り直す。
 */
public class u521du671fu74b0u5883u578b {

	public static u74b0u5883u578b 作成(u30d7u30edu30b0u30e9u30e0u578b プログラム) {
		u74b0u5883u578b.変数番号表 = new Vector();
		u74b0u5883u578b.一時変数ＩＤ = 0;
		u74b0u5883u578b 環境 = new u74b0u5883u578b(プログラム);
		//ローカル変数0番目は main の引数 args
		環境.変数追加(new u5909u6570u578b("args", new u914du5217u985e(u6587u5b57u5217u985e.type)));
		return 環境;
	}
}
