package lang.dama2.analyze;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.model.文型;
import lang.dama2.model.複文型;
import lang.dama2.環境型;
import lang.message.exception.コンパイルエラー型;
import lang.util.ファイル読みこみ型;

public class Eval {

  private static Logger log = Logger.getLogger("dama");

	public static 複文型 eval(Object source,環境型 環境) throws コンパイルエラー型 {
		
		if(source instanceof File){
   	 	log.log(Level.INFO, "第４層：ソースファイル（" + ((File)source).getName() +"）をcharに変換　開始");
			source = eval( (File)source,環境);//ソースをcharに変換
			log.log(Level.INFO, "第４層：ソースファイル（" + 環境.getSrcFileName() +"）をcharに変換　終了");
		}
		
		if(source instanceof ソース型){
			log.log(Level.INFO, "第４層：ソース（" + 環境.getSrcFileName() +")の評価　開始");
			複文型 複文 = eval( (ソース型)source ,環境);
			log.log(Level.INFO, "第４層：ソース（" + 環境.getSrcFileName() +")の評価　終了");
			return 複文;
		}
		
		return null;
		
	}
	
	private static ソース型 eval(File file, 環境型 環境){
		
		String srcName = file.getName();
		String className = srcName.substring( 0, srcName.indexOf(".") );
		
		環境.setSrcFileName(srcName);
		環境.setClassName(className);
		
		char[] src = ファイル読みこみ型.ファイルtoChar(file);
		
		return new ソース型(src);
		
	}
	
	private static 複文型 eval(ソース型 ソース, 環境型 環境) throws コンパイルエラー型 {
    
		return ブロック解析型.解析(new 解析材料型(ソース, 環境, 0, new 文型()), true);
		
	}
  
}
