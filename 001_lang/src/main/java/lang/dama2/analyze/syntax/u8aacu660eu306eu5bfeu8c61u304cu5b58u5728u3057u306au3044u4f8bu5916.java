/*
 * Compile error for an explanation that finds no phrase to attach to; it passes a fixed message
 * and the given target text to the base error.
 */
package lang.dama2.analyze.syntax;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u8aacu660eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916 extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

	public u8aacu660eu306eu5bfeu8c61u304cu5b58u5728u3057u306au3044u4f8bu5916(String 対象) {
		super("説明の対象が存在しません", 対象);
	}

}
