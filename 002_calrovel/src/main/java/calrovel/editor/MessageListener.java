/*
 * Callback pair through which DamaRunner passes a child process's output lines and error lines.
 */
package calrovel.editor;

public interface MessageListener {
	public void appendMessage(String msg);
	public void appendErrorMessage(String err);
}
