/*
 * A checked base class for compile errors. getMessage returns only the message, and toString joins
 * the kind and the message with a full-width colon, e.g. kind A and message B give "A：B".
 */
package lang.message.exception;

/**
 * コンパイル時のエラーの基底。種類とメッセージを持つ。
 */
public class u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b extends Exception {

	protected String 種類;
	protected String message;

	public u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b( String 種類, String message ){
		super( message );
		this.種類 = 種類;
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	//文字列表現は「種類：メッセージ」
	public String toString(){
		return 種類 + "：" + message;
	}
}
