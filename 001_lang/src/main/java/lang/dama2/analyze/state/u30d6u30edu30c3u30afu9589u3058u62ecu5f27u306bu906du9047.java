/*
 * Compile error for a block that ends where it was not expected; the title is fixed and the detail
 * text comes from the caller.
 */
package lang.dama2.analyze.state;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

/**
 * 予期せぬブロックの終了を表す例外<br>
 */
public class u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047 extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b{
	public u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047(String message){

		super("予期せぬブロックの終了" , message);
	}
}
