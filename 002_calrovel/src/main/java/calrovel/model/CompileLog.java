/*
 * Bundles one compile event for transfer as a single serializable object: the source, its compile
 * result, an int date and a sender ID, set through setters or the two-argument constructor.
 */
package calrovel.model;

import java.io.Serializable;

public class CompileLog implements Serializable{
	
	private Source source;
	private CompileResult compileResult;

	/**
	 * A plain int, unlike the Date held by compile results; the server joins it into stored file
	 * names.
	 */
	private int date;
	private String senderID; //コンパイルLogの送り主を特定するID
	

	public CompileLog(){}
	public CompileLog(Source source,CompileResult result){
		this.source = source;
		this.compileResult = result;
	}
	
	public void setSource(Source source){
		this.source = source;
	}

	public void setCompileResult(CompileResult result){
		this.compileResult = result;
	}

	public void setSenderID(String senderID){
		this.senderID = senderID;
	}
	public String getSenderID(){
		return senderID;
	}
	public void setDate(int d){
		this.date = d;
	}
	public int getDate(){
		return date;
	}

	public CompileResult getCompileResult(){
		return compileResult;
	}

	public Source getSource(){
		return source;
	}
}
