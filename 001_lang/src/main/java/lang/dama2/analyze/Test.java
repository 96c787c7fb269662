package lang.dama2.analyze;

import lang.dama2.初期環境型;
import lang.dama2.model.whole.プログラム型;
import lang.message.exception.コンパイルエラー型;

public class Test {

	public static void main(String[] args) throws コンパイルエラー型 {
		
		ソース型[] list = new ソース型[]{
				new ソース型("１００に３を回転する。｛いい。うう。｝ええ。")
		};
		
		for (int i = 0; i < list.length; i++) {
		
			System.out.println(
				
					Eval.eval(list[i], 初期環境型.作成(new プログラム型("a", "b")))
					
					);
			
		}
		
	}

}
