/*
 * Message for a successful compile that keeps the source text and the bytecode text and builds a
 * status line from them.
 */
package lang.message;

import java.text.DateFormat;

//コンパイル成功を伝えるメッセージ
public class u30b3u30f3u30d1u30a4u30ebu6210u529fu578b extends u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b {

    String japaData, bytecodeData;
    String message = "コンパイル成功";

    public u30b3u30f3u30d1u30a4u30ebu6210u529fu578b(String ソースプログラムの文字列, 
					String バイトコードデータの文字列){
	bytecodeData = バイトコードデータの文字列;
	japaData = ソースプログラムの文字列;
    }

    public String getMessage(){
	// There is no call loop, because this class overrides toString, so the base toString that
	// calls getMessage is not used here.
	return toString();
    }

    public String japaData(){
	return japaData;
    }

    public String bytecodeData(){
	return bytecodeData;
    }

    
    public String toString(){
	StringBuffer message_buffer = new StringBuffer();
	// The output is the log and a newline when the log is non-empty, then the current date and
	// time in the default locale's short format, two spaces, and the message.
	if (コンパイル過程のログ != null && コンパイル過程のログ.length() != 0) 	
	    message_buffer.append(コンパイル過程のログ + "\n");
	
	//日付を設定します
	message_buffer.append(DateFormat.getInstance().format(getDate())+"  ");
	message_buffer.append(message);
	return message_buffer.toString();
    }
}
