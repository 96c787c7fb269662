/*
 * Checks that the .j file produced for each sample survives a round trip through JapaCompiler.
 * Option -j turns it into Japanese text, which is saved as .japa2, and -b must turn that back into
 * exactly the original text plus one trailing newline. The help output must list both options.
 */
package lang.japa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import lang.KotodamaMain;
import lang.message.u30b3u30f3u30d1u30a4u30ebu6210u529fu578b;

class JapaCompilerTest {

	@TempDir
	Path dir;

	/**
	 * Captures everything JapaCompiler.main prints, and restores System.out in finally so that a
	 * throwing run does not swallow later output.
	 */
	String main(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			JapaCompiler.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	@ParameterizedTest
	@ValueSource(strings = { "Hello", "Keisan", "Kurikaeshi", "Nijuu", "Hairetsu", "Kame", "Doushi" })
	void jasminOfEverySampleGoesToJapaneseAndBack(String name) throws Exception {
		Path src = dir.resolve(name + ".dama");
		// Relative to the 001_lang working folder.
		Files.copy(Paths.get("../002_calrovel/damaTestSrc", name + ".dama"), src);
		assertInstanceOf(u30b3u30f3u30d1u30a4u30ebu6210u529fu578b.class, KotodamaMain.compile(src.toString()));
		Path jasmin = dir.resolve(name + ".j");
		String japanese = main("-j", jasmin.toString());
		assertTrue(japanese.contains("手続き定義を終わります。"), japanese);
		Path japa = dir.resolve(name + ".japa2");
		Files.writeString(japa, japanese);
		assertEquals(Files.readString(jasmin) + "\n", main("-b", japa.toString()));
	}

	@Test
	void helpShowsTheOptions() {
		String help = main("--help");
		assertTrue(help.contains("-j [inputFile]"), help);
		assertTrue(help.contains("-b [inputFile]"), help);
	}
}
