/*
 * Parses one sentence with a state machine. Starting from the u901au5e38u72b6u614bu578b initial
 * state, each state analyses and then hands over the next state until a
 * u6587u7d42u4e86u72b6u614bu578b is reached. That end state is analysed, the sentence is moved to
 * the done list, and the analysis data is reset. When the source ends early, an empty current
 * sentence in a comment or normal state returns the done sentences; any other case rethrows.
 */
package lang.dama2.analyze;

import java.util.Vector;
import java.util.logging.Logger;

import lang.dama2.analyze.state.u30b3u30e1u30f3u30c8u72b6u614bu578b;
import lang.dama2.analyze.state.u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916;
import lang.dama2.analyze.state.u6587u7d42u4e86u72b6u614bu578b;
import lang.dama2.analyze.state.u89e3u6790u72b6u614bu578b;
import lang.dama2.analyze.state.u901au5e38u72b6u614bu578b;
import lang.dama2.analyze.syntax.u69cbu6587u89e3u6790u578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u6587u89e3u6790u578b {

  private static Logger log = Logger.getLogger("dama");
  
  public static Vector 解析(u89e3u6790u6750u6599u578b 材料, boolean 通常文のみチェック) throws u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
    
    u89e3u6790u72b6u614bu578b 状態 = u901au5e38u72b6u614bu578b.初期状態作成(材料);

    //try内、文終了状態に辿り着くまで状態変化を繰り返し、ループを抜けてきたときに辿り着いた文終了状態の処理を順次行う
    try{

      while(true){
        状態.解析();

        状態 = 状態.次の状態();

        // The loop leaves only on an end state, which is analysed once more after the loop.
        if(状態 instanceof u6587u7d42u4e86u72b6u614bu578b){
          break;
        }
      }
      //文終了処理（文終了状態型）＋解析データリセット（解析用データを次の処理に影響がないよう）
      状態.解析();
      材料.解析文を解析済みにする();
      Vector vector = 材料.解析済み文();
      // The done list is fetched before the reset, so the reset cannot clear it first.
      材料.解析データの初期化();
      
      // In this mode the sentences are converted at once in the shared environment.
      if(通常文のみチェック == true) vector = u69cbu6587u89e3u6790u578b.解析(vector,材料.環境());
      return vector;

    }
    catch(u4e88u671fu305bu306cu30bdu30fcu30b9u306eu7d42u4e86u4f8bu5916 e){

      //解析中の文が空のままソースが終わった場合は、解析済みの文を返す
      if( (状態 instanceof u30b3u30e1u30f3u30c8u72b6u614bu578b) && 材料.解析文().文節取得().length == 0) {
        return 材料.解析済み文();
      }
      else if( (状態 instanceof u901au5e38u72b6u614bu578b) && 材料.解析文().文節取得().length == 0) {
        return 材料.解析済み文();
      }
      else {
        throw e;
      }
    }
  
  }
  
}
