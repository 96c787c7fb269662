package calrovel.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ConnectException;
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

		LogBankServer server = new LogBankServer();
		server.setBankDirectory("target/logBank");
		server.setDaemon(true);
		server.start();
		CompileLog next = log("C.dama");
		for (int i = 0;; i++) {
			try {
				sender.sendCompileLog(next);
				break;
			} catch (ConnectException e) {
				assertTrue(i < 50, "the server did not start");
				Thread.sleep(100);
			}
		}

		File bank = new File("target/logBank");
		for (String name : new String[] { "A", "B", "C" }) {
			File fail = null;
			for (int i = 0; i < 50 && fail == null; i++, Thread.sleep(100)) {
				for (File f : bank.listFiles()) {
					if (f.getName().startsWith("tester-20261210-") && f.getName().endsWith("-" + name + ".dama")) {
						fail = new File(bank, f.getName().replace(name + ".dama", LogBankServer.COMPILE_FAIL_FILE_NAME));
					}
				}
			}
			assertTrue(fail != null && fail.exists(), name);
			assertEquals("未定義動詞エラー：" + name + ".dama", Files.readString(fail.toPath()));
		}
		assertEquals(0, kept.listFiles().length);
	}
}
