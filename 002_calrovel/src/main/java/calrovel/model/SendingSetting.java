/*
 * Holds a sender ID and a sendable flag, and can write such a pair to the CalroVel setting file as
 * two key=value lines keyed by SENDER_ID and SENDABLE.
 */
package calrovel.model;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import calrovel.editor.CalroVel;

public class SendingSetting {
	
	public static final String SENDER_ID = "senderID";
	public static final String SENDABLE = "sendable";

	private String senderID;
	private boolean sendable;
	
	public String getSenderID() {
		return senderID;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public boolean isSendable() {
		return sendable;
	}

	public void setSendable(boolean sendable) {
		this.sendable = sendable;
	}
	
	/**
	 * Writes the arguments rather than the fields, and FileWriter without append replaces the file
	 * each time; an IOException is only printed, so callers are not told of a failed write.
	 */
	public void writeMailSetting(String senderID, boolean sendable){
		BufferedWriter writer;
		try {
			writer = new BufferedWriter(new FileWriter(new File(CalroVel.SETTING_FILE)));
			
			writer.write(SENDER_ID+"="+senderID);
			writer.newLine();
			
			writer.write(SENDABLE+"="+sendable);
			writer.newLine();
			
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
