package calrovel.editor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DamaRunner implements Runnable {
	

	private MessageListener messageHandler;
	
	private String classPath;
	private String className;
	
	public DamaRunner(String cp, String cn) {
		this.classPath = cp;
		this.className = cn;
	}
	
	public void run() {
		try {
			String javacmd = "java";
			String libdir = classPath + ";" + "lib\\dama.jar";
			String[] cmds = new String[] {
			    javacmd, "-cp", libdir, className
			};
			Process p = Runtime.getRuntime().exec(cmds);
			BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			String str;

			while ((str = err.readLine()) != null) {
				messageHandler.appendErrorMessage(str);
			}
			err.close();
		} catch (Exception e) {
			e.printStackTrace();
			messageHandler.appendErrorMessage(e.getCause().getMessage());
		}
	}
	
	public void setMessageListener(MessageListener handler) {
		this.messageHandler = handler;
	}
}
