/*
 * Marks a compile result as failed; it adds nothing to CompileResult.
 */
package calrovel.model;

import java.io.Serializable;
import java.util.Date;

public class CompileFail extends CompileResult implements Serializable {

	public CompileFail(Date date, String message) {
		super(date, message);
	}
}
