/*
 * Wraps an exception as a compile error whose text is the caller's message, a blank line, and then
 * the exception's full stack trace.
 */
package lang.message.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class u4e00u822cu30a8u30e9u30fcu578b extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

	public u4e00u822cu30a8u30e9u30fcu578b( Exception error_description ,String message ){
		// An empty detail goes to the parent, and the inherited message field is then overwritten
		// with the combined text.
		super( "一般例外エラー", "");
		StringBuffer message_buffer = new StringBuffer();
		message_buffer.append( message + "\n\n" );
		StringWriter sw = new StringWriter();
		error_description.printStackTrace( new PrintWriter( sw ));
		message_buffer.append( sw.toString() );
		this.message = message_buffer.toString();
	}

	public String getMessage(){
		return super.getMessage();
	}
}
