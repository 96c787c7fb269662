package lang.dama2.analyze.syntax;

import lang.message.exception.コンパイルエラー型;

public class 助詞の対象が不正である例外 extends コンパイルエラー型
{

	public 助詞の対象が不正である例外(String location)
	{
		super("助詞の対象が値ではなく、不正と判断されました", location);
	}

}
