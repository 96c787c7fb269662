/*
 * Writes Kotodama sources into a temporary folder, compiles them with KotodamaMain.compile, and
 * checks the outcome in one of three ways: by loading the class written beside the source and
 * capturing what its main prints, by reading the generated .j text, or by the failure message. It
 * also covers Compiler.main, the analyze Test program and Version.isNewVersion.
 */
package lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import lang.message.u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu5931u6557u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu6210u529fu578b;
import lang.message.exception.u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b;

class KotodamaMainTest {

	@TempDir
	Path dir;

	// Name.dama を書いてコンパイルし、できたクラスの main の出力を返す
	String run(String name, String src) throws Exception {
		Path file = dir.resolve(name + ".dama");
		Files.writeString(file, src);
		// The class file is named after the source file, so name must also be a valid class name;
		// a failed compile stops here and shows its message.
		u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b 結果 = KotodamaMain.compile(file.toString());
		assertInstanceOf(u30b3u30f3u30d1u30a4u30ebu6210u529fu578b.class, 結果, 結果.getMessage());
		assertTrue(Files.exists(dir.resolve(name + ".class")));
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// A fresh loader per call reads the class from dir and is closed by the try; System.out is
		// restored in finally, even when main throws.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL() })) {
			System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
			// The cast makes the empty array the single argument, instead of it being spread as
			// the varargs array.
			loader.loadClass(name).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	@Test
	void helloCompilesToAClassThatPrints() throws Exception {
		assertEquals("こんにちは、言霊\n", run("Hello", "「こんにちは、言霊」を表示する。\n"));
	}

	@ParameterizedTest
	@CsvSource({
		"Hello, こんにちは/引用/123/",
		"Keisan, 8/4/",
		"Kurikaeshi, やあ/やあ/やあ/",
		"Nijuu, 20/",
		"Hairetsu, 9/",
		"Doushi, 7/7/42/42/",
	})
	void samplesOfTheEditorsCompileTestPrintTheirResults(String name, String expected) throws Exception {
		// Relative to the working folder, which must be the 001_lang module for ../002_calrovel to
		// resolve.
		String src = Files.readString(Paths.get("../002_calrovel/damaTestSrc", name + ".dama"));
		assertEquals(expected.replace('/', '\n'), run(name, src));
	}

	@Test
	void turtleVerbsCallMyTurtle() throws Exception {
		Path file = dir.resolve("Kame.dama");
		Files.writeString(file, "ペンを上げる。100歩進む。右に90度回転する。左に４５度回転する。色を赤にする。ペンを下ろす。");
		assertInstanceOf(u30b3u30f3u30d1u30a4u30ebu6210u529fu578b.class, KotodamaMain.compile(file.toString()));
		String jasmin = Files.readString(dir.resolve("Kame.j"));
		for (String call : new String[] { "up()V", "fd(I)V", "rt(I)V", "lt(I)V", "red()V", "down()V" }) {
			assertTrue(jasmin.contains("invokestatic MyTurtle/" + call), call);
		}
		// rt must come before lt, the order in which the two turns are written.
		assertTrue(jasmin.indexOf("rt(I)V") < jasmin.indexOf("lt(I)V"));
	}

	@Test
	void numbersOfEveryWidthAndTheOtherArithmeticVerbs() throws Exception {
		// Full-width and half-width digits and minus signs parse alike; ｘ goes 10, then 10 − 3 =
		// 7, then 7 × 4 = 28.
		assertEquals("-1\n200\n-5\n28\n",
				run("Kazu", "－１を表示する。２００を表示する。-5を表示する。ｘを１０とする。ｘから３を引く。ｘに４を掛ける。ｘを表示する。"));
	}

	@Test
	void arrayElementsIndexedByAVariableTakeArithmetic() throws Exception {
		// Array of length 3 indexed through ｉ = 1: element 1 becomes 5, then 7, while element 0
		// keeps 0.
		assertEquals("7\n0\n", run("Youso",
				"ａを長さを３とする整数とする。ｉを１とする。ａのｉ番目を５とする。ａのｉ番目に２を足す。ａの１番目を表示する。ａの０番目を表示する。"));
	}

	@Test
	void loopsNestThreeDeepAndBlocksKeepTheNamesOfWhereTheyAreWritten() throws Exception {
		// The three nested loops add 1 to ｃ 2 × 3 × 4 = 24 times, and a variable named 回数 still
		// works inside a loop block.
		assertEquals("24\n3\n", run("Sanju",
				"ｃを０とする。｛｛｛ｃに１を足す。｝を２回だけ繰り返す。｝を３回だけ繰り返す。｝を４回だけ繰り返す。ｃを表示する。"
						+ "回数を０とする。｛回数に１を足す。｝を３回だけ繰り返す。回数を表示する。"));
	}

	@Test
	void ownVerbsTakeSeveralParametersAndOverloadByType() throws Exception {
		// Two int parameters give 3 + 4 = 7; 見せる is defined twice, and the string argument picks
		// the 文字列 version, so 二つ is printed, not 数.
		assertEquals("7\n二つ\n", run("Jibun",
				"ａ（整数）とｂ（整数）を足して表示する（マクロ）｛和をａとする。和にｂを足す。和を表示する。｝。"
						+ "ｓ（文字列）を見せる（マクロ）｛ｓを表示する。｝。ｎ（整数）を見せる（マクロ）｛「数」を表示する。｝。"
						+ "３と４を足して表示する。「二つ」を見せる。"));
	}

	@Test
	void compilerMainCompilesItsArguments() throws Exception {
		Path file = dir.resolve("Main.dama");
		Files.writeString(file, "「main」を表示する。");
		lang.dama2.Compiler.main(new String[] { file.toString() });
		assertTrue(Files.exists(dir.resolve("Main.class")));
	}

	@Test
	void analyzeTestReportsItsUndefinedVerb() {
		assertThrows(u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b.class, () -> lang.dama2.analyze.Test.main(new String[0]));
	}

	@Test
	void compilingAgainGivesTheSameCode() throws Exception {
		Path file = dir.resolve("Again.dama");
		// Compiling the same file twice must produce identical .j text.
		Files.writeString(file, "ｎを０とする。｛ｎに１を足す。｝を２回だけ繰り返す。ｎを表示する。");
		KotodamaMain.compile(file.toString());
		String first = Files.readString(dir.resolve("Again.j"));
		KotodamaMain.compile(file.toString());
		assertEquals(first, Files.readString(dir.resolve("Again.j")));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"100進む.|未定義動詞エラー：「100進む」",
		"ｘを１とする。\\n「閉じない|予期せぬソースの終了：3行目",
		"ｘを１とする。\\n｝|予期せぬブロックの終了：2行目",
		"ｘを１とする。\\n｛１を表示する。|予期せぬソースの終了：3行目",
		"をを表示する。|助詞の対象が存在しません",
		"（説明）を表示する。|説明の対象が存在しません",
		"ｘを１とする。ｘをｙとする。|解釈不能な値です",
		"【でたらめな命令。】|JAMエラー",
	})
	void badProgramsGiveOneCompileFailure(String src, String expected) throws Exception {
		Path file = dir.resolve("Bad.dama");
		Files.writeString(file, src.replace("\\n", "\n") + "\n");
		u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b 結果 = KotodamaMain.compile(file.toString());
		assertInstanceOf(u30b3u30f3u30d1u30a4u30ebu5931u6557u578b.class, 結果);
		assertTrue(結果.getMessage().startsWith(expected), 結果.getMessage());
		assertFalse(Files.exists(dir.resolve("Bad.class")));
	}

	@Test
	void aSuccessWithoutAProcessLogStillGivesItsMessage() {
		assertTrue(new u30b3u30f3u30d1u30a4u30ebu6210u529fu578b("", "").getMessage().endsWith("コンパイル成功"));
	}

	@Test
	void versionsCompareByNumberPerPart() {
		// Parts compare as numbers, so 10 beats 9 where text order would not; a longer version
		// with equal leading parts is newer, and an equal one is not.
		assertTrue(Version.isNewVersion("1.0", "1.1"));
		assertTrue(Version.isNewVersion("1.9", "1.10"));
		assertTrue(Version.isNewVersion("1.0", "1.0.1"));
		assertFalse(Version.isNewVersion("1.1", "1.0"));
		assertFalse(Version.isNewVersion("1.0", "1.0"));
	}
}
