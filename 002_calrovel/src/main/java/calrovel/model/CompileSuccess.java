/*
 * Marks a compile result as successful and can carry a class file; the server picks its success
 * file by this type.
 */
package calrovel.model;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class CompileSuccess extends CompileResult implements Serializable {
	
	private File classFile;

	public CompileSuccess(Date date,String message) {
		super(date,message);
	}
	
	public File getClassFile(){
		return classFile;
	}
	
	public void setClassFile(File classFile){
		this.classFile = classFile;
	}
}
