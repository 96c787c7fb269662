/*
 * Runs DamaRunner on the temporary dir and records what its MessageListener receives in two lists.
 * A compiled Hello sample delivers one message per printed line and no errors. An unknown class
 * yields only an error naming it, and a null class name yields the single error line
 * java.lang.NullPointerException instead of an exception.
 */
package calrovel.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lang.KotodamaMain;
import lang.message.u30b3u30f3u30d1u30a4u30ebu6210u529fu578b;

class DamaRunnerTest {

	@TempDir
	Path dir;

	final List<String> output = new ArrayList<String>();
	final List<String> errors = new ArrayList<String>();

	void run(String className) {
		DamaRunner runner = new DamaRunner(dir.toString(), className);
		runner.setMessageListener(new MessageListener() {
			public void appendMessage(String msg) {
				output.add(msg);
			}

			public void appendErrorMessage(String err) {
				errors.add(err);
			}
		});
		// Called directly on the test thread rather than started, so the assertions read the lists
		// after it has returned.
		runner.run();
	}

	@Test
	void theOutputOfACompiledSampleReachesTheListener() throws Exception {
		Path src = dir.resolve("Hello.dama");
		// Relative to the 002_calrovel module folder.
		Files.copy(Paths.get("damaTestSrc/Hello.dama"), src);
		assertInstanceOf(u30b3u30f3u30d1u30a4u30ebu6210u529fu578b.class, KotodamaMain.compile(src.toString()));
		run("Hello");
		assertEquals(List.of("こんにちは", "引用", "123"), output);
		assertEquals(List.of(), errors);
	}

	@Test
	void errorsOfTheProgramGoToTheErrorListener() {
		run("NoSuchProgram");
		assertEquals(List.of(), output);
		assertTrue(errors.toString().contains("NoSuchProgram"), errors.toString());
	}

	@Test
	void aFileNeverSavedGivesAnErrorLineInsteadOfThrowing() {
		run(null);
		assertEquals(List.of("java.lang.NullPointerException"), errors);
	}
}
