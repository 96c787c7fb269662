/*
 * Runs one whole compilation by building a program object and an initial environment from it, then
 * evaluating the bundled macro text into that environment, then evaluating the user's source file
 * into the same environment. The statements from the source become the body of a method "main"
 * with one String-array parameter "args", which is added to the program before
 * Applyu6587u578b.apply turns the program into output. The macro pass must run before the source
 * pass so that whatever it records in the shared environment is visible while the source is
 * parsed.
 */
package lang.dama2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import lang.KotodamaMain;
import lang.dama2.analyze.Eval;
import lang.dama2.analyze.u30bdu30fcu30b9u578b;
import lang.dama2.apply.Applyu6587u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.whole.u30d7u30edu30b0u30e9u30e0u578b;
import lang.dama2.model.whole.u624bu7d9au304du578b;
import lang.dama2.type.u6587u5b57u5217u985e;
import lang.dama2.type.u914du5217u985e;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class Compiler {

  /**
   * Shared "dama" logger whose level compile switches around the macro pass.
   */
  private static Logger log = Logger.getLogger("dama");
  
	public static void main(String argv[]) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		KotodamaMain.main(argv);
	}
	
	public static String compile(File srcFile, String destClassName) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		
		u30d7u30edu30b0u30e9u30e0u578b プログラム = new u30d7u30edu30b0u30e9u30e0u578b(srcFile.getName(), destClassName);

    log.log(Level.INFO, "第３層：初期環境構築　開始");
		u74b0u5883u578b 環境 = u521du671fu74b0u5883u578b.作成(プログラム);
    log.log(Level.INFO, "第３層：初期環境構築　終了");
    
    log.log(Level.INFO, "第３層：マクロの解析　開始");
            
    // With debug on and macroDebug off, logging is silenced while the macros are evaluated, and
    // afterwards it is set to Level.ALL rather than to the level it had before.
    if(KotodamaMain.debug && !KotodamaMain.macroDebug) {
      log.setLevel(Level.OFF);
    }
    
    compileマクロ("macro.dama", 環境);
    
    if(KotodamaMain.debug && !KotodamaMain.macroDebug) {
      log.setLevel(Level.ALL);
    }

    log.log(Level.INFO, "第３層：マクロの解析　終了");
		
		log.log(Level.INFO, "第３層：ソースの解析(eval)　開始");
		// Passing the File makes Eval record the source and class names in 環境 before parsing.
		u8907u6587u578b 複文 = Eval.eval(srcFile, 環境);
		log.log(Level.INFO, "第３層：ソースの解析(eval)　終了");
     //("args")を引数としたmainというメソッドとして追加
    プログラム.追加(
      new u624bu7d9au304du578b(
        "main", new u5909u6570u578b("args", new u914du5217u985e(u6587u5b57u5217u985e.type)), 複文
        )
      );
    
    log.log(Level.INFO, "第３層：バイトコード化(apply)　開始");
    // compile returns whatever string apply returns.
    String クラスファイル名 = Applyu6587u578b.apply(プログラム);
    log.log(Level.INFO, "第３層：バイトコード化(apply)　終了");
    return クラスファイル名;
	}
  
  /**
   * Loads the named resource relative to Compiler's package, evaluates it into 環境 and discards the
   * parsed result, so only its effects on 環境 matter.
   */
  public static void compileマクロ(String filename, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
    //コンパイラマクロはコンパイラのクラスファイルと同じ場所から読み込む
    InputStream iStream = Compiler.class.getResourceAsStream(filename);
    java.io.InputStreamReader iReader = new java.io.InputStreamReader(iStream);
    java.io.BufferedReader bReader = new java.io.BufferedReader(iReader);
    
    StringBuffer buff = new StringBuffer();
    
    try {
      // readLine strips line terminators, so each line is re-joined with "\n" to keep the line
      // counting in u30bdu30fcu30b9u578b working.
      for (String line = bReader.readLine();line != null;line = bReader.readLine()) {
          buff.append(line + "\n");
      }
      bReader.close();
    }
    catch (IOException e)
    {
        // On a read error the trace is printed and whatever text was read before it is still
        // evaluated.
        e.printStackTrace();
    }
    
    Eval.eval(new u30bdu30fcu30b9u578b(buff.toString().toCharArray()), 環境);
  }

}
