/*
 * Compile error for source that ends before parsing is done; the title is fixed and the detail
 * text comes from the caller.
 */
package lang.dama2.analyze.state;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 予期せぬソースの終了を表す例外<br>
 */
public class u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916 extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{
	public u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916(String message){

		super("予期せぬソースの終了" , message);
	}
}
