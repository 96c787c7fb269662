/*
 * Starts the editor in a separate JVM whose working folder is the temporary dir, so the .settings
 * and any error.log it writes land there. It then checks that the editor exited with 0 within 30
 * seconds, wrote no error.log, kept the empty senderID and added window-width.
 */
package calrovel.editor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CalroVelTest {

	@TempDir
	Path dir;

	@Test
	void theEditorStartsAndClosesWithAnEmptySenderIdInItsSettings() throws Exception {
		Files.createDirectories(dir.resolve("lib"));
		Files.copy(Paths.get("lib/nana_small.png"), dir.resolve("lib/nana_small.png"));
		Files.writeString(dir.resolve(".settings"), "senderID=\nsendable=false\n");
		// Reuses this JVM's command and class path, and runs this class's main in the child.
		Process editor = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
				System.getProperty("java.class.path"), CalroVelTest.class.getName()).directory(dir.toFile()).inheritIO().start();
		boolean closed = editor.waitFor(30, TimeUnit.SECONDS);
		editor.destroyForcibly();
		// closed is tested first because exitValue only answers once the process has ended.
		assertTrue(closed && editor.exitValue() == 0, "the editor's window did not open and close");
		assertFalse(Files.exists(dir.resolve("error.log")));
		String settings = Files.readString(dir.resolve(".settings"));
		assertTrue(settings.contains("senderID=\n") && settings.contains("window-width="), settings);
	}

	// 別プロセスで（作業フォルダは dir）：エディタを起動し、その窓が開いたら閉じる。閉じるときに設定を書いて終了する
	public static void main(String[] args) throws Exception {
		Thread ui = new Thread(() -> CalroVel.main(args));
		ui.start();
		Display found;
		// findDisplay stays null until the editor's thread has created its Display.
		while ((found = Display.findDisplay(ui)) == null) {
			Thread.sleep(100);
		}
		final Display display = found;
		// A one-element array lets the syncExec lambda hand the shell back, while widgets are only
		// touched on the UI thread.
		final Shell[] window = new Shell[1];
		while (window[0] == null) {
			Thread.sleep(100);
			display.syncExec(() -> {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible()) {
						window[0] = shell;
					}
				}
			});
		}
		display.asyncExec(() -> window[0].close());
		// Waits until CalroVel.main has returned, so the child exits only after it.
		ui.join();
	}
}
