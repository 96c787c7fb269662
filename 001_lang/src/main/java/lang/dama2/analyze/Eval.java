/*
 * Turns source into parsed statements through overloaded eval methods. A File is read into
 * characters and wrapped in u30bdu30fcu30b9u578b, and its file and class names are stored in the
 * environment. A u30bdu30fcu30b9u578b is then parsed by u30d6u30edu30c3u30afu89e3u6790u578b.解析,
 * starting at position 0. The public eval dispatches on the runtime type, so a File passes through
 * both stages, and any other object yields null.
 */
package lang.dama2.analyze;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.model.u6587u578b;
import lang.dama2.model.u8907u6587u578b;
import lang.dama2.u74b0u5883u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;
import lang.util.u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b;

public class Eval {

  private static Logger log = Logger.getLogger("dama");

	public static u8907u6587u578b eval(Object source,u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
		
		if(source instanceof File){
   	 	log.log(Level.INFO, "第４層：ソースファイル（" + ((File)source).getName() +"）をcharに変換　開始");
			// Reassigning source lets the following instanceof check send the converted text on to
			// parsing.
			source = eval( (File)source,環境);//ソースをcharに変換
			log.log(Level.INFO, "第４層：ソースファイル（" + 環境.getSrcFileName() +"）をcharに変換　終了");
		}
		
		if(source instanceof u30bdu30fcu30b9u578b){
			log.log(Level.INFO, "第４層：ソース（" + 環境.getSrcFileName() +")の評価　開始");
			u8907u6587u578b 複文 = eval( (u30bdu30fcu30b9u578b)source ,環境);
			log.log(Level.INFO, "第４層：ソース（" + 環境.getSrcFileName() +")の評価　終了");
			return 複文;
		}
		
		return null;
		
	}
	
	private static u30bdu30fcu30b9u578b eval(File file, u74b0u5883u578b 環境){
		
		String srcName = file.getName();
		// The class name is the file name up to its first dot, so "hello.dama" gives "hello"; a
		// name with no dot makes indexOf return -1 and substring throw
		// StringIndexOutOfBoundsException.
		String className = srcName.substring( 0, srcName.indexOf(".") );
		
		環境.setSrcFileName(srcName);
		環境.setClassName(className);
		
		char[] src = u30d5u30a1u30a4u30ebu8aadu307fu3053u307fu578b.ファイルtoChar(file);
		
		return new u30bdu30fcu30b9u578b(src);
		
	}
	
	private static u8907u6587u578b eval(u30bdu30fcu30b9u578b ソース, u74b0u5883u578b 環境) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
    
		// Parsing begins at character 0 with a new, empty u6587u578b.
		return u30d6u30edu30c3u30afu89e3u6790u578b.解析(new u89e3u6790u6750u6599u578b(ソース, 環境, 0, new u6587u578b()), true);
		
	}
  
}
