/*
 * Runs a class in a separate JVM with "java -cp", where the class path is the given path plus
 * CalroVel.DAMA_JAR, and forwards the child's output to a MessageListener. It is meant to run on
 * its own thread, and setMessageListener must be called before run. Standard output lines are
 * forwarded as they arrive. Error lines are collected on a helper thread and delivered only after
 * standard output ends.
 */
package calrovel.editor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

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
			// File.pathSeparator is ";" on Windows and ":" elsewhere, so the two entries form one
			// valid class path.
			String libdir = classPath + File.pathSeparator + CalroVel.DAMA_JAR;
			String[] cmds = new String[] {
			    javacmd, "-cp", libdir, className
			};
			// The array form of exec passes each element as a single argument, so spaces inside
			// libdir or className do not split it.
			Process p = Runtime.getRuntime().exec(cmds);
			final BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			// エラー出力は別のスレッドで読み溜め、パイプが一杯になってプログラムが止まらないようにする
			final Vector errors = new Vector();
			Thread errReader = new Thread() {
				public void run() {
					try {
						String str;
						while ((str = err.readLine()) != null) {
							errors.add(str);
						}
					} catch (IOException e) {
						errors.add(e.getMessage());
					}
				}
			};
			errReader.start();
			BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String str;

			// readLine blocks until the child closes its standard output, which normally happens
			// when it exits.
			while ((str = out.readLine()) != null) {
				messageHandler.appendMessage(str);
			}
			out.close();
			// join ensures every error line has been collected before they are replayed. Vector is
			// synchronized, which matters because the helper thread adds to it while this thread
			// waits.
			errReader.join();
			for (int i = 0; i < errors.size(); i++) {
				messageHandler.appendErrorMessage((String) errors.get(i));
			}
			err.close();
		} catch (Exception e) {
			e.printStackTrace();
			messageHandler.appendErrorMessage(e.toString());
		}
	}
	
	public void setMessageListener(MessageListener handler) {
		this.messageHandler = handler;
	}
}
