/*
 * Parses sentences one after another into a single u8907u6587u578b until the source ends or a
 * u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047 is thrown. The start and end positions
 * are logged at INFO level together with the exact source span this call consumed.
 */
package lang.dama2.analyze;

import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.analyze.state.u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047;
import lang.dama2.model.u8907u6587u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u30d6u30edu30c3u30afu89e3u6790u578b {

  private static Logger log = Logger.getLogger("dama");
  
  public static u8907u6587u578b 解析(u89e3u6790u6750u6599u578b 材料, boolean 通常文のみチェック) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {

    //解析の最初にソースの続き頭位置を保存しておく
    int 開始位置 = 材料.解析位置();
    int 開始行数 = 材料.解析位置の行数();
    log.log(Level.INFO, "第５層：ブロックの解析　開始\n位置：" + 開始位置 + "\n" + "行数：" + 開始行数);
  
    u8907u6587u578b 複文Code = new u8907u6587u578b();
    
    try{
      
      while( 材料.ソースの終わりに辿り着いた() == false ){
        複文Code.文追加( u6587u89e3u6790u578b.解析( 材料, 通常文のみチェック) );
      }

    }
    catch(u30d6u30edu30c3u30afu9589u3058u62ecu5f27u306bu906du9047 ブロック閉じ括弧){
      // In normal-sentence-only mode the exception is rethrown to the caller. Otherwise it ends
      // this block, keeping the sentences that 材料 has already completed.
      if(通常文のみチェック == true) throw ブロック閉じ括弧;

      if( 材料.解析済み文().size() > 0 ){
		    複文Code.文追加( 材料.解析済み文() );
      }
    }
    
    //解析の終わりにソースの続き頭位置を保存しておく
    int 終了位置 = 材料.解析位置();
    int 終了行数 = 材料.解析位置の行数();
    log.log(
        Level.INFO,
        "第５層：ブロックの解析　終了\n位置："+ 終了位置+ "\n"+ 
        "行数：" + 終了行数 + "\n" +
        "=======（以下、解析ソース）=======\n" +
        材料.ソース().substring(開始位置, 終了位置) + "\n" +
        "==================================\n"
        );

    return 複文Code;
  }

}
