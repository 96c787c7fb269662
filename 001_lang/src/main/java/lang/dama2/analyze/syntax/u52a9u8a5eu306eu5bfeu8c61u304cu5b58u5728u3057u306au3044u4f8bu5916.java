/*
 * A compile error whose kind is the fixed text 「助詞の対象が存在しません」 and whose message is the location
 * passed in.
 */
package lang.dama2.analyze.syntax;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u52a9u8a5eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916 extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b
{
	public u52a9u8a5eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916(String location)
	{
		super("助詞の対象が存在しません", location);
	}
}
