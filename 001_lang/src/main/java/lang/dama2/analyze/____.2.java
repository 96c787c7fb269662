package lang.dama2.analyze;

import java.util.Vector;
import java.util.logging.Logger;

import lang.dama2.analyze.state.コメント状態型;
import lang.dama2.analyze.state.予期せぬソースの終了例外;
import lang.dama2.analyze.state.文終了状態型;
import lang.dama2.analyze.state.解析状態型;
import lang.dama2.analyze.state.通常状態型;
import lang.dama2.analyze.syntax.構文解析型;
import lang.message.exception.コンパイルエラー型;

public class 文解析型 {

  private static Logger log = Logger.getLogger("dama");
  
  public static Vector 解析(解析材料型 材料, boolean 通常文のみチェック) throws コンパイルエラー型 {
    
    解析状態型 状態 = 通常状態型.初期状態作成(材料);

    //try内、文終了状態に辿り着くまで状態変化を繰り返し、ループを抜けてきたときに辿り着いた文終了状態の処理を順次行う
    try{

      while(true){
        状態.解析();

        状態 = 状態.次の状態();

        if(状態 instanceof 文終了状態型){
          break;
        }
      }
      //文終了処理（文終了状態型）＋解析データリセット（解析用データを次の処理に影響がないよう）
      状態.解析();
      材料.解析文を解析済みにする();
      Vector vector = 材料.解析済み文();
      材料.解析データの初期化();
      
      if(通常文のみチェック == true) vector = 構文解析型.解析(vector,材料.環境());
      return vector;

    }
    catch(予期せぬソースの終了例外 e){

      //解析中の文が空のままソースが終わった場合は、解析済みの文を返す
      if( (状態 instanceof コメント状態型) && 材料.解析文().文節取得().length == 0) {
        return 材料.解析済み文();
      }
      else if( (状態 instanceof 通常状態型) && 材料.解析文().文節取得().length == 0) {
        return 材料.解析済み文();
      }
      else {
        throw e;
      }
    }
  
  }
  
}
