/*
 * Sends CompileLog objects to a log server over TCP and uses a local directory as a queue for logs
 * that are waiting. sendCompileLog first replays every serialized .dat log in the compileLog
 * directory under USER_DIR and deletes those files, then sends the given log. Each log travels as
 * one Java-serialized object over its own socket. saveCompileLog passes logs to a LogBankServer
 * that is created lazily and set to the same directory name. readLogFile separately turns a text
 * file into a CompileSuccess, CompileFail or Source object, chosen by the last dash-separated part
 * of the file name.
 */
package calrovel.editor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import calrovel.model.CompileFail;
import calrovel.model.CompileLog;
import calrovel.model.CompileSuccess;
import calrovel.model.Source;
import calrovel.server.LogBankServer;

public class CompileLogSender {

	/**
	 * The port the server socket is opened on for every log that is sent.
	 */
	private final int RECEIVE_PORT = 17780;
	private final String COMPILE_LOG_DIR_NAME = "compileLog";
	private final String SERVER_NAME = "logserver.example";
	private LogBankServer server;

	/********
	 * if we can send log, send local data and log data, and clear local.
	 */
	public void sendCompileLog(CompileLog log) throws UnknownHostException,
			IOException {
		// Queued logs go out before the new one. If any send throws, the exception propagates, so
		// the new log is not sent and the queued files are not deleted.
		sendLocalCompileLog();
		sendACompileLog(log);
	}

	private void sendLocalCompileLog() throws UnknownHostException, IOException {

		CompileLog[] logs = getLocalCompileLogs();
		// getLocalCompileLogs returns null when the directory is missing and an empty array when
		// it contains no .dat files. Both cases skip the sending and the deletion.
		if (logs == null || logs.length <= 0) {
			return;
		}
		for (int i = 0; i < logs.length; i++) {
			sendACompileLog(logs[i]);
		}
		// This is reached only after every queued log has been sent. It deletes every .dat file,
		// including files that could not be deserialized.
		removeAllLocalCompileLog();
	}

	private void removeAllLocalCompileLog() {
		File[] files = getLocalLogFiles();
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}

	/*********************************
	 * @return File[] if there is no target, return null.
	 ********************************/
	private File[] getLocalLogFiles() {
		// The directory is resolved under USER_DIR, so the directory that saveCompileLog writes to
		// and this lookup must agree on that base.
		String dirName = CalroVel.USER_DIR + File.separator
				+ COMPILE_LOG_DIR_NAME;
		File dir = new File(dirName);
		if (!dir.exists()) {
			return null;
		}
		if (!dir.isDirectory()) {
			return null;
		}
		File[] fs = dir.listFiles();
		List fileList = new ArrayList();
		for (int i = 0; i < fs.length; i++) {
			// Only names ending in ".dat" count as queued logs; every other file is ignored.
			if (fs[i].getName().endsWith(".dat")) {
				fileList.add(fs[i]);
			}
		}
		File[] files = new File[fileList.size()];
		for (int i = 0; i < fileList.size(); i++) {
			files[i] = (File) fileList.get(i);
		}
		return files;
	}

	public CompileLog[] getLocalCompileLogs() throws IOException {
		File[] files = getLocalLogFiles();
		if (files == null)
			return null;
		ArrayList logsList = new ArrayList();
		for (int i = 0; i < files.length; i++) {
			// Each file holds one serialized object. Objects that are not a CompileLog, or whose
			// class cannot be found, are skipped, but an IOException on any file aborts the whole
			// read.
			try (ObjectInputStream ois = new ObjectInputStream(
						new FileInputStream(files[i]))) {
				Object obj = ois.readObject();
				if (obj instanceof CompileLog) {
					logsList.add(obj);
				}
			} catch (ClassNotFoundException e) {
				continue;
			}
		}
		CompileLog[] result = new CompileLog[logsList.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (CompileLog) logsList.get(i);
		}
		return result;
	}

	public Object readLogFile(File file) throws IOException {
		Object retVal = null;
		String str = "";
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			// Every line gets a trailing "\n", so the resulting text always ends with a newline
			// when the file is not empty.
			while (br.ready()) {
				str += br.readLine() + "\n";
			}
		}
		// For example, "a-b-c-Foo.java-Source.dama" splits into five parts: the tail "Source.dama"
		// selects Source, and sepNames[3] is "Foo.java". A tail that matches none of the three
		// cases leaves the result null.
		String[] sepNames = file.getName().split("-");
		String nameSepTail = sepNames[sepNames.length - 1];
		if (nameSepTail.equals("CompileSuccess.txt")) {
			// The timestamp is the moment of reading, not the time the file was written.
			retVal = new CompileSuccess(new Date(), str);
		} else if (nameSepTail.equals("CompileFail.txt")) {
			retVal = new CompileFail(new Date(), str);
		} else if (nameSepTail.equals("Source.dama")) {
			Source s = new Source();
			s.setSourceFile(new File(sepNames[3]));
			s.setSourceCode(str);
			retVal = s;
		}
		return retVal;
	}

	private void sendACompileLog(CompileLog log) throws UnknownHostException,
			IOException {
		// A new connection is opened for each log, and try-with-resources closes the socket even
		// when the write fails.
		try (Socket s = new Socket(SERVER_NAME, RECEIVE_PORT)) {
			ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());
			oos.writeObject(log);
			oos.close();
		}
	}

	/******************************************
	 * serialize the log into the local log directory, so that it can be
	 * sent later.
	 ******************************************/
	public void saveCompileLog(CompileLog log) throws IOException {
		// The LogBankServer is created on the first save and reused for every later save.
		if (server == null) {
			server = new LogBankServer();
			server.setBankDirectory(COMPILE_LOG_DIR_NAME);
		}
		server.serializeCompileLog(log);
	}
}
