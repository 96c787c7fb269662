/*
 * Passes each sample string in list to Eval.eval, each time with a new initial environment built
 * from a new program, and prints the returned statement object.
 */
package lang.dama2.analyze;

import lang.dama2.u521du671fu74b0u5883u578b;
import lang.dama2.model.whole.u30d7u30edu30b0u30e9u30e0u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class Test {

	public static void main(String[] args) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		
		u30bdu30fcu30b9u578b[] list = new u30bdu30fcu30b9u578b[]{
				new u30bdu30fcu30b9u578b("１００に３を回転する。｛いい。うう。｝ええ。")
		};
		
		for (int i = 0; i < list.length; i++) {
		
			// The instance tables start empty on each pass, but the static 変数番号表 and 一時変数ＩＤ in
			// u74b0u5883u578b keep growing from one sample to the next.
			System.out.println(
				
					Eval.eval(list[i], u521du671fu74b0u5883u578b.作成(new u30d7u30edu30b0u30e9u30e0u578b("a", "b")))
					
					);
			
		}
		
	}

}
