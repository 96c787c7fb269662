package lang.dama2.analyze.syntax;

import lang.message.exception.コンパイルエラー型;

public class 助詞の対象が存在しない例外 extends コンパイルエラー型
{
	public 助詞の対象が存在しない例外(String location)
	{
		super("助詞の対象が存在しません", location);
	}
}
