/*
 * Serializable record of a compile's date and message, of which only the message has a getter.
 */
package calrovel.model;

import java.io.Serializable;
import java.util.Date;

public class CompileResult implements Serializable {

	private Date date;
	private String message;

	public CompileResult(Date date, String message) {
		this.date = date;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
