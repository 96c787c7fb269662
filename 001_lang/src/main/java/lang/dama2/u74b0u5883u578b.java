/*
 * Forms the compiler's scope chain. A global environment, which has no parent, owns the program
 * and the source and class names. Local environments point to a parent, and lookups of variables,
 * verbs and escape labels climb toward the global environment. Each environment has its own
 * variable, macro-variable, verb and label tables. The variable index list, the temporary ID and
 * the label number are static, so they are shared by every instance. Building a global environment
 * resets only the label number.
 */
package lang.dama2;

import java.util.HashMap;
import java.util.Vector;

import lang.dama2.model.value.u5024u578b;
import lang.dama2.model.value.u5909u6570u578b;
import lang.dama2.model.whole.u30d7u30edu30b0u30e9u30e0u578b;
import lang.dama2.verb.u52d5u8a5eu5b9au7fa9u578b;

/*特にグローバル環境では
* プログラム
* 変数名と値の対応表
* 動詞名と動詞定義の対応表
* といったgetとputを受け持つ処理を行うクラス。
* ローカル環境は親環境をたどって検索する。*/
public class u74b0u5883u578b {
  //グローバル環境時のみ保持のデータ
  private String srcFileName;//ソース名
  /**
   * Set only on the global environment; the setters and getters below forward to it from local
   * environments.
   */
  private String className;//クラス名
  
  //個別の環境が保持するデータ
  u74b0u5883u578b 親環境 = null;
  /**
   * Only the global constructor sets this, and local environments reach it through プログラム取得.
   */
  u30d7u30edu30b0u30e9u30e0u578b プログラム;
  
  HashMap 変数表 = new HashMap();
    //プログラム終了時までは値を保持し、複数の関数から参照したい変数を保持（テーブル化）
  static Vector 変数番号表 = new Vector();
  //変数のインデックス用
  HashMap マクロ変数表 = new HashMap();//処理中のみ値を保持
  /**
   * Never reset here, so IDs stay unique across every environment created in the same run.
   */
  static int 一時変数ＩＤ = 0;//マクロで使用する一時変数のＩＤ（0から順に設定）
  /**
   * Maps a verb string to a Vector of definitions, one for each argument type pattern.
   */
  HashMap 動詞表 = new HashMap();

  /**
   * Shared by all environments and set back to 0 whenever a global environment is constructed.
   */
  static int ラベル番号 = 0;
  HashMap ラベル表 = new HashMap();
  
  /**
   * null means this environment sets no escape label of its own, and 脱出ラベル() then asks the parent.
   */
  String 脱出ラベル=null;
  
  
  //グローバル環境用
  public u74b0u5883u578b(u30d7u30edu30b0u30e9u30e0u578b 対象プログラム){
    //初期環境だからラベル番号0から始まる。
    ラベル番号=0;
    
    プログラム = 対象プログラム;
  }

  //ローカル環境用
  public u74b0u5883u578b(u74b0u5883u578b 親){
    親環境 = 親;
  }
  
  public boolean グローバル環境である(){
    return 親環境 == null;
  }
  
  public u74b0u5883u578b グローバル環境取得(){
    if( グローバル環境である() ) return this;
    else return 親環境.グローバル環境取得();
  }

  /*===========================================================================*/
  /*プログラムの管理                                                           */
  /*===========================================================================*/
  public u30d7u30edu30b0u30e9u30e0u578b プログラム取得(){
    if( グローバル環境である() ) return プログラム;
    else return 親環境.プログラム取得();
  }
  
  /*===========================================================================*/
  /*変数の管理                                                                 */
  /*===========================================================================*/
  public boolean 変数が存在する(String 変数名){

    //まず自分の管理の範囲内にあるかどうか。
    if(変数表.containsKey(変数名))return true;
    // Macro bindings count as existing too, checked after ordinary variables in the same
    // environment.
    if(マクロ変数表.containsKey(変数名))return true;
    
    //親環境があり、その中に存在するかどうか
    if(グローバル環境である() == false){
      return 親環境.変数が存在する(変数名);
    }

    return false;
  }
  
  //変数の管理
  public void 変数追加(u5909u6570u578b 変数){
    // The map is per environment but the name list is shared, so an index is a position across all
    // environments; a repeated name is appended again and indexOf returns its first position. For
    // example, global "x" then "y" and local "x" give index 0 to both x variables.
    変数表.put( 変数.名前(), 変数 );
    変数番号表.add(変数.名前());
  }
  
  //取得したい変数が無ければ親環境へ取りに行く。
  public u5024u578b 変数取得(String 変数名){
    // Ordinary variables hide macro bindings of the same name in the same environment, and only a
    // miss in both tables moves the search to the parent.
    if( 変数表.get(変数名) != null ){
      return (u5909u6570u578b)変数表.get(変数名);
    }
    if( マクロ変数表.get(変数名) != null ){
      return (u5024u578b)マクロ変数表.get(変数名);
    }
    if( グローバル環境である() == false ){
      return 親環境.変数取得(変数名);
    }
    return null;
  }
  
  public int 変数番号(u5909u6570u578b 対象){
    return 変数番号(対象.名前());
  }
  
  /**
   * A macro binding resolves to the index of the variable it is bound to: parameter "a" bound to
   * variable "x" gets x's index. When the bound variable has the same name as the binding,
   * resolution moves to the parent so it does not loop on itself.
   */
  public int 変数番号(String 変数名){
    if(変数表.containsKey(変数名)){
      return 変数番号表.indexOf(変数名);
    }

    if(マクロ変数表.containsKey(変数名)){
      u5909u6570u578b 対象変数 = (u5909u6570u578b)マクロ変数表.get(変数名);
      
      if(対象変数.名前().equals(変数名)){
        return 親環境.変数番号(変数名);
      }
      
      return 変数番号(対象変数.名前());
    }

    return 親環境.変数番号(変数名);
  }
  
  //マクロの管理
  //マクロ系の場合はグローバルやローカルを気にせず、自分だけで完結する
  public void マクロ変数追加(String 名前, u5024u578b 引数値) {
    // Macro bindings stay in this environment only, and put replaces any earlier value for the
    // same name.
    マクロ変数表.put(名前, 引数値);
  }

  public u5024u578b マクロ変数取得(String 名前) {
    return (u5024u578b)マクロ変数表.get(名前);
  }

  public void マクロ変数初期化() {
    // Clears only this environment's macro bindings, leaving the parents' untouched.
    マクロ変数表.clear() ;
  }
  
  public int 一時変数ＩＤ作成(){
    // Post-increment, so the first ID handed out is 0.
    return 一時変数ＩＤ++;
  }
  
  //動詞の管理
    //同じ動詞でも引数の型パターンごとに処理が異なるので、Vectorで保持する。
  public void 動詞追加(u52d5u8a5eu5b9au7fa9u578b 定義){
    /*既に同じ名前の動詞が登録済みなら型パターン違いの同名動詞。そのときはベクターに追加、
    　登録が無ければ新たに動詞登録する。*/
    if( 動詞が存在する(定義.動詞文字列() ) ){
      ((Vector)動詞表.get(定義.動詞文字列())).add(定義);
    } else {
      // First definition for this verb string in this environment starts a new overload list.
      Vector vector = new Vector();
      vector.add(定義);
      動詞表.put(定義.動詞文字列(), vector);
    }
  }
  
  //親へいけるだけ行っても見つからないときはfalse
  public boolean 動詞が存在する(String 動詞文字列){
    //まず自分の管理の範囲内にあるかどうか。
    if(動詞表.containsKey(動詞文字列)) return true;
    else{
      if( グローバル環境である() ) 
        return false;
      else 
        //自分で管理していないとき親環境を見に行って存在するか
        return 親環境.動詞が存在する(動詞文字列);
    }
  }
  
  //自分の環境に無ければ親環境を探す
  public u52d5u8a5eu5b9au7fa9u578b[] 動詞検索(String 動詞文字列){
    // Only the nearest environment that has the verb is used, so a local entry hides every parent
    // overload of the same name.
    Vector vector = (Vector)動詞表.get(動詞文字列);

    if(vector == null){
      if( グローバル環境である() ) return null;
      else            return 親環境.動詞検索(動詞文字列);
    }
    else{
      //同じ動詞名でも型が違う動詞がVectorに入っている
      u52d5u8a5eu5b9au7fa9u578b[] ret = new u52d5u8a5eu5b9au7fa9u578b[vector.size()];
      // The returned array is a new copy, in the order the definitions were added.
      System.arraycopy(vector.toArray(), 0, ret, 0, ret.length);
      return ret;
    }
  }

  /*===================================================================================================================
    コンパイラの中の単位処理ごとの番号振り
  ===================================================================================================================*/
  //例：マクロ内で「エラー処理」をする場合、その継続ラベルを一意にするなど
  public int 新規ラベル番号作成(){
    // Post-increment on the shared counter, so the first number after a global environment is
    // built is 0.
    return ラベル番号++;
  }

  public void ラベル名保存( String ラベル名, int ラベル番号 ){
    // Labels are stored in this environment only and are never looked up in parents.
    ラベル表.put(ラベル名, new Integer(ラベル番号));
  }

  public int ラベル番号取得( String ラベル名 ){
    // The name must have been saved in this same environment, or unboxing the missing entry throws
    // NullPointerException.
    return ((Integer)ラベル表.get(ラベル名)).intValue();
  }
  
  /*===========================================================================*/
  /*基本は継続ラベルと同じ　例：○○中はループ
  /*===========================================================================*/
	public boolean 脱出ラベルが存在している(){
		return 脱出ラベル != null;
	}

	public String 脱出ラベル(){
		// The innermost environment that has a label wins, so nested loops escape to their own
		// label.
		if( 脱出ラベルが存在している() ) return 脱出ラベル;
		if( グローバル環境である() == false ) return 親環境.脱出ラベル();
		return null;
	}
	
	public void 脱出ラベル設定(String ラベル) {
		脱出ラベル = ラベル;
	}

  /*==============================================================================================*/
  /* Class, Src　name 取得・設定　（グローバル環境で保持する）                                   */
  /*==============================================================================================*/
  public void setClassName(String className) {
    // Whichever environment it is called on, the value is stored on the global one.
    if(グローバル環境である()){
      this.className = className;
    }
    else
      グローバル環境取得().setClassName(className);
  }
  
  public String getClassName() {
    if(グローバル環境である()){
      return className;
    }
    else
      return グローバル環境取得().getClassName();
  }
  
  public void setSrcFileName(String srcFileName) {
    if(グローバル環境である()){
      this.srcFileName = srcFileName;
    }
    else
      グローバル環境取得().setSrcFileName(srcFileName);
  }
  
  public String getSrcFileName() {
    if(グローバル環境である()){
      return srcFileName;
    }
    else
      return グローバル環境取得().getSrcFileName();
  }
  
}
