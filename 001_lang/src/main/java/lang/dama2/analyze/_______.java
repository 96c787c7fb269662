package lang.dama2.analyze;

import java.util.logging.Level;
import java.util.logging.Logger;

import lang.dama2.analyze.state.ブロック閉じ括弧に遭遇;
import lang.dama2.model.複文型;
import lang.message.exception.コンパイルエラー型;

public class ブロック解析型 {

  private static Logger log = Logger.getLogger("dama");
  
  public static 複文型 解析(解析材料型 材料, boolean 通常文のみチェック) throws コンパイルエラー型 {

    //解析の最初にソースの続き頭位置を保存しておく
    int 開始位置 = 材料.解析位置();
    int 開始行数 = 材料.解析位置の行数();
    log.log(Level.INFO, "第５層：ブロックの解析　開始\n位置：" + 開始位置 + "\n" + "行数：" + 開始行数);
  
    複文型 複文Code = new 複文型();
    
    try{
      
      while( 材料.ソースの終わりに辿り着いた() == false ){
        複文Code.文追加( 文解析型.解析( 材料, 通常文のみチェック) );
      }

    }
    catch(ブロック閉じ括弧に遭遇 ブロック閉じ括弧){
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
