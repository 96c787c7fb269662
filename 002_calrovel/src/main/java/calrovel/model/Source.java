/*
 * Holds Java source text with the file it came from; the path-based getters return null until a
 * file is set. Setting an existing non-directory file replaces the text with that file's contents,
 * each line ending in a newline.
 */
package calrovel.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;

public class Source implements Serializable {

	private File sourceFile = null;
	
	private String sourceCode = "";
	
	public Source(){
	}
	
	public String getFileName(){
		if(sourceFile == null){
			return null;
		}else{
			return sourceFile.getName();
		}
	}
	
	public String getFilePath(){
		if(sourceFile == null){
			return null;
		}else{
			return sourceFile.getAbsolutePath();
		}
	}

	public String getParent(){
		if(sourceFile == null){
			return null;
		}else{
			return sourceFile.getParent();
		}
	}
	
	public String getClassName(){
		if(sourceFile == null){
			return null;
		}else{
			// ファイル名から ".java" を除いたもの
			String fileName = this.getFileName();
			// Drops the last five characters, so "Hello.java" gives "Hello"; the name must have at
			// least five characters for substring to succeed.
			return fileName.substring(0, fileName.length()-5);
		}
	}
	
	public String getSourceCode(){
		return sourceCode;
	}

	public void setSourceCode(String source){
		this.sourceCode = source;
	}

	public File getSourceFile(){
		return sourceFile;
	}
	
	public void setSourceFile(File file) throws IOException {
		this.sourceFile = file;
		// A null or directory file is still stored, but the text keeps its previous value.
		if(file==null || file.isDirectory()){
			return;
		}
		
		if(file.exists()){
			BufferedReader reader = new BufferedReader(new FileReader(file));
			StringBuffer contents = new StringBuffer();
			
			while(reader.ready()){
				// readLine strips the line terminator, so "\n" is added back; lines that ended in
				// CRLF come out ending in plain "\n".
				contents.append(reader.readLine()+"\n");
			}
			
			this.sourceCode = contents.toString();
			
			reader.close();			
		}
	}

}
