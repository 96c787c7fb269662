package lang.dama2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import lang.KotodamaMain;
import lang.dama2.analyze.Eval;
import lang.dama2.analyze.ソース型;
import lang.dama2.apply.Apply文型;
import lang.dama2.model.複文型;
import lang.dama2.model.value.変数型;
import lang.dama2.model.whole.プログラム型;
import lang.dama2.model.whole.手続き型;
import lang.dama2.type.文字列類;
import lang.dama2.type.配列類;
import lang.message.exception.コンパイルエラー型;

public class Compiler {

  private static Logger log = Logger.getLogger("dama");
  
	public static void main(String argv[]) throws コンパイルエラー型 {
	}
	
	public static String compile(File srcFile, String destClassName) throws コンパイルエラー型 {
		
		プログラム型 プログラム = new プログラム型(srcFile.getName(), destClassName);

    log.log(Level.INFO, "第３層：初期環境構築　開始");
		環境型 環境 = 初期環境型.作成(プログラム);
    log.log(Level.INFO, "第３層：初期環境構築　終了");
    
    log.log(Level.INFO, "第３層：マクロの解析　開始");
            
    if(KotodamaMain.debug && !KotodamaMain.macroDebug) {
      log.setLevel(Level.OFF);
    }
    
    compileマクロ("macro.dama", 環境);
    
    if(KotodamaMain.debug && !KotodamaMain.macroDebug) {
      log.setLevel(Level.ALL);
    }

    log.log(Level.INFO, "第３層：マクロの解析　終了");
		
		log.log(Level.INFO, "第３層：ソースの解析(eval)　開始");
		複文型 複文 = Eval.eval(srcFile, 環境);
		log.log(Level.INFO, "第３層：ソースの解析(eval)　終了");
     //("args")を引数としたmainというメソッドとして追加
    プログラム.追加(
      new 手続き型(
        "main", new 変数型("args", new 配列類(文字列類.type)), 複文
        )
      );
    
    log.log(Level.INFO, "第３層：バイトコード化(apply)　開始");
    String クラスファイル名 = Apply文型.apply(プログラム);
    log.log(Level.INFO, "第３層：バイトコード化(apply)　終了");
    return クラスファイル名;
	}
  
  static Class compilerClass;
  
  public static void compileマクロ(String filename, 環境型 環境) throws コンパイルエラー型 {
    Class clazz;
    //コンパイラマクロはコンパイラのクラスファイルと同じ場所から読み込む
    if(compilerClass == null) {
      compilerClass = loadClass( "lang.dama2.Compiler" );
    }
    clazz = compilerClass;
    InputStream iStream = clazz.getResourceAsStream(filename);
    java.io.InputStreamReader iReader = new java.io.InputStreamReader(iStream);
    java.io.BufferedReader bReader = new java.io.BufferedReader(iReader);
    
    StringBuffer buff = new StringBuffer();
    
    try {
      for (String line = bReader.readLine();line != null;line = bReader.readLine()) {
          buff.append(line + "\n");
      }
    }
    catch (IOException e)
    {
        e.printStackTrace();
    }
    
    Eval.eval(new ソース型(buff.toString().toCharArray()), 環境);
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
