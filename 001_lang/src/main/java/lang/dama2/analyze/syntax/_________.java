package lang.dama2.analyze.syntax;

import lang.message.exception.コンパイルエラー型;

public class する動詞解析エラー extends コンパイルエラー型
{
	public する動詞解析エラー(final String location)
	{
		super("[する動詞解析エラー]", "する動詞の前にnameとvalueがありません");
	}
}
