/*
 * Compile error for a する verb that lacks a name and value before it; the message is fixed, and
 * only the caller's location string varies.
 */
package lang.dama2.analyze.syntax;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u3059u308bu52d5u8a5eu89e3u6790u30a8u30e9u30fc extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
{
	public u3059u308bu52d5u8a5eu89e3u6790u30a8u30e9u30fc(final String location)
	{
		super("[する動詞解析エラー]する動詞の前にnameとvalueがありません", location);
	}
}
