/*
 * Receives serialized compile logs over TCP, one per connection, and stores each as a source file
 * plus a success or failure message file in a bank directory. setBankDirectory must run before
 * run, since every saved path starts from logBankDir. Each log gets a unique header built from
 * sender ID, date and a four-digit counter, and that header prefixes all of its files. Errors on
 * one connection are appended to a .log file and the loop goes on to the next connection.
 */
package calrovel.server;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import calrovel.model.CompileLog;
import calrovel.model.CompileResult;
import calrovel.model.CompileSuccess;
import calrovel.model.Source;

public class LogBankServer extends Thread {

	public static final String COMPILE_SUCCESS_FILE_NAME = "CompileSuccess.txt";
	public static final String COMPILE_FAIL_FILE_NAME = "CompileFail.txt";
	public static final String SOURCE_FILE_NAME = "Source.dama";

	private final int RECEIVE_PORT = 17780;
	// 受け取ってよいのはコンパイルログを成すクラスだけ
	private static final String LOG_CLASSES = "calrovel.model.*;java.io.File;java.util.Date;!*";
	private String logBankDir;

	private File logFile;
	
	public static void main(String[] args){
		
		LogBankServer server = new LogBankServer();
		if(args.length>0){
			server.setBankDirectory(args[0]);
		}else{
			server.setBankDirectory("");
		}
		server.run();
	}

	public void setBankDirectory(String dirName){
		// An empty name gives user.dir plus a trailing separator, so main without arguments stores
		// logs in the working directory itself; mkdir creates only the last level.
		this.logBankDir = System.getProperty("user.dir")+File.separator+dirName; 
		File dir = new File(logBankDir);
		if(!dir.exists()){
			dir.mkdir();
		}

		System.out.println("コンパイルログ保存ディレクトリ先:"+logBankDir);
	}

	public void run(){
		
		System.out.println("コンパイルログ受信サーバが起動しています…");
		
		try {
			ServerSocket serverSocket = new ServerSocket(RECEIVE_PORT);
			ObjectInputStream ois = null;
			
			while(true){
				Socket sc = serverSocket.accept();
				System.out.println("	 コンパイルログの受信を受け付けました");
				// 一つの接続の失敗では止まらず、次の接続を待つ
				try {
					ois = new ObjectInputStream(sc.getInputStream());
					// The filter is set before readObject, where classes are checked; the
					// constructor above only reads the stream header.
					ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(LOG_CLASSES));
				
					// Each connection carries one object; anything sent after it is dropped when
					// the socket closes.
					CompileLog log = (CompileLog) ois.readObject();
				
					saveCompileLog(log);
				
					System.out.println("	 コンパイルログの書き込みが終了しました");
				} catch (IOException e) {
					saveErrorLog(e);
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					saveErrorLog(e);
					e.printStackTrace();
				}
				
				sc.close();
					
			}
			
		} catch (IOException e) {
			saveErrorLog(e);
			e.printStackTrace();
		}
		
		System.out.println("サーバが終了しました");
	}
	
	private void saveErrorLog(Exception e){
		// The error log is created lazily as .log in the working directory, not the bank
		// directory, and opened in append mode so entries build up across runs.
		if(logFile == null){
			this.logFile = new File(".log");
		}
		
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(logFile,true));

			// The message is followed directly by epoch milliseconds with no separator, e.g.
			// message "x" at 123 ms gives "x123"; a null message prints as "null".
			String s = e.getMessage() + String.valueOf(new Date().getTime());
			writer.write(s);
			writer.newLine();

			writer.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void saveCompileLog(CompileLog log) throws IOException{
		// The header is computed once and shared, so the source and result files of one log carry
		// the same prefix.
		String header = getUniqueHeader(log);

		saveSource(header, log.getSource());
		saveCompileResult(header, log.getCompileResult());
	}
	
	/**
	 * Writes the whole log as header.dat, a name isUsedHeader counts as taking that header.
	 */
	public void serializeCompileLog(CompileLog log) throws IOException{
		String header = this.getUniqueHeader(log);

		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(logBankDir+File.separator+header+".dat")));
		oos.writeObject(log);
		oos.close();	
	}

	// ソースのファイル名は File.getName()（送り主のパスの最後の名前だけ）なので、ディレクトリを含まず保存先の外を指さない
	private void saveSource(String header, Source source) throws IOException{
		File file = new File(logBankDir+File.separator+header+"-"+source.getFileName());
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		writer.write(source.getSourceCode());
		writer.close();
		System.out.println("		 ソースファイルが"+file.getAbsolutePath()+"として保存されました");
	}

	private void saveCompileResult(String header, CompileResult result) throws IOException{
		File file;
		// Any result that is not a CompileSuccess goes to the fail file.
		if(result instanceof CompileSuccess){
			file = new File(logBankDir+File.separator+header+"-"+COMPILE_SUCCESS_FILE_NAME);
		}else{
			file = new File(logBankDir+File.separator+header+"-"+COMPILE_FAIL_FILE_NAME);
		}
		
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		writer.write(result.getMessage());
		writer.close();
		System.out.println("		 コンパイル結果が"+file.getAbsolutePath()+"として保存されました");
	}

	// 既存ファイルと重ならない4桁の連番を付けたヘッダを返す（送り主IDの区切り文字は _ にして、保存先の外に出ない）
	private String getUniqueHeader(CompileLog log){
		// String.valueOf turns a null sender ID into "null"; e.g. sender "a/b" with date 5 gives
		// "a_b-5".
		String header = String.valueOf(log.getSenderID()).replace('/', '_').replace('\\', '_') + "-" + String.valueOf(log.getDate());
		
		// Incrementing first and dropping the leading digit yields zero-padded counters: 10001
		// becomes "0001", so the first header here would be "a_b-5-0001".
		int num = 10000;
		String s = null;
		File f = null;
		
		do{
			num++;
			s = String.valueOf(num).substring(1);	
			// This probe only finds a clash with this log's own source name; isUsedHeader catches
			// the header being used by files of any other name.
			f = new File(logBankDir+File.separator+header+"-"+s+"-"+log.getSource().getFileName());
			
		}while(f.exists() || isUsedHeader(header+"-"+s));
		
		header = header +"-"+s;
		
		return header;
	}

	// 別のソースの結果（-CompileFail.txt など）や手元に残すログ（.dat）が既にこのヘッダを使っているか
	private boolean isUsedHeader(String header){
		// list returns null if the directory is missing or unreadable, which the loop condition
		// treats as no match.
		String[] names = new File(logBankDir).list();
		for(int i=0; names != null && i<names.length; i++){
			// Matches the two name shapes the save methods produce: header-<anything> and exactly
			// header.dat.
			if(names[i].startsWith(header+"-") || names[i].equals(header+".dat")){
				return true;
			}
		}
		return false;
	}

}
