/*
 * Checks that compile logs which cannot be sent while no LogBankServer listens are kept in the
 * local compileLog folder. Once a server runs on target/logBank, they are delivered with the next
 * log and the local folder is left empty. It then checks that a connection closed without data is
 * survived, that / in a sender ID is stored as _, and that a multi-line result reads back.
 */
package calrovel.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import calrovel.editor.CompileLogSender;
import calrovel.model.CompileFail;
import calrovel.model.CompileLog;
import calrovel.model.Source;

class LogBankServerTest {

	@TempDir
	Path dir;

	/**
	 * The fixed sender ID and date give the bank file names a known header for failOf.
	 */
	CompileLog log(String name) throws Exception {
		Path file = dir.resolve(name);
		Files.writeString(file, "100進む.\n");
		Source source = new Source();
		source.setSourceFile(file.toFile());
		CompileLog log = new CompileLog(source, new CompileFail(new Date(), "未定義動詞エラー：" + name));
		log.setSenderID("tester");
		log.setDate(20261210);
		return log;
	}

	@Test
	void logsKeptWhileTheServerIsDownArriveFirstWithTheNextOne() throws Exception {
		CompileLogSender sender = new CompileLogSender();
		File kept = new File("compileLog");
		// サーバが落ちている間：送れず、二つとも手元の compileLog/ に残る
		for (String name : new String[] { "A.dama", "B.dama" }) {
			CompileLog log = log(name);
			assertThrows(ConnectException.class, () -> sender.sendCompileLog(log));
			sender.saveCompileLog(log);
		}
		assertEquals(2, sender.getLocalCompileLogs().length);

		File bank = new File("target/logBank");
		for (File f : bank.exists() ? bank.listFiles() : new File[0]) {
			f.delete(); // 前に走らせたときに届いたログ
		}
		LogBankServer server = new LogBankServer();
		server.setBankDirectory("target/logBank");
		// Daemon, so the listening thread does not keep the JVM alive after the test.
		server.setDaemon(true);
		server.start();
		CompileLog next = log("C.dama");
		// Retries every 100 ms, up to 50 times, because the server may not be listening yet right
		// after start.
		for (int i = 0;; i++) {
			try {
				sender.sendCompileLog(next);
				break;
			} catch (ConnectException e) {
				assertTrue(i < 50, "the server did not start");
				Thread.sleep(100);
			}
		}

		for (String name : new String[] { "A", "B", "C" }) {
			File fail = failOf(bank, "tester-20261210-", name + ".dama");
			assertEquals("未定義動詞エラー：" + name + ".dama", Files.readString(fail.toPath()));
		}
		assertEquals(0, kept.listFiles().length);

		// 途中で切れた接続のあとも受け付ける。送り主IDの / は _ になって bank の中に置かれ、複数行の結果はそのまま読み戻せる
		new Socket("logserver.example", 17780).close();
		CompileLog slashed = log("D.dama");
		slashed.setSenderID("3年/2組");
		slashed.setCompileResult(new CompileFail(new Date(), "一行目\n二行目"));
		sender.sendCompileLog(slashed);
		// Each line comes back with a newline after it, including the last.
		assertEquals("一行目\n二行目\n", ((CompileFail) sender.readLogFile(failOf(bank, "3年_2組-20261210-", "D.dama"))).getMessage());
	}

	// bank に届いた source のログ（header…-source）とその結果のファイルを待ち、結果のファイルを返す
	File failOf(File bank, String header, String source) throws InterruptedException {
		// Polls up to 50 times, sleeping 100 ms after each round. It looks for a file with the
		// header that ends in -source and whose result file already exists; the result file is
		// named by putting COMPILE_FAIL_FILE_NAME in place of source.
		for (int i = 0; i < 50; i++, Thread.sleep(100)) {
			for (File f : bank.listFiles()) {
				File fail = new File(bank, f.getName().replace(source, LogBankServer.COMPILE_FAIL_FILE_NAME));
				if (f.getName().startsWith(header) && f.getName().endsWith("-" + source) && fail.exists()) {
					return fail;
				}
			}
		}
		// fail throws, so nothing is returned; its generic return type lets it stand as the File
		// result.
		return fail(header + "…-" + source + " did not arrive");
	}
}
