/*
 * Procedure definition: a name, an ordered parameter Vector and a compound-statement body, plus
 * stack and value figures that start at 100 and have no setter here.
 */
package lang.dama2.model.whole;

import java.util.Vector;

import lang.dama2.model.u8907u6587u578b;
import lang.dama2.model.value.u5909u6570u578b;

public class u624bu7d9au304du578b{
	String 手続き名;
	Vector 引数 = new Vector();
	
	// 資源保証値
	int stack=100;
	int value=100;
	u8907u6587u578b 複文; 
	
	public u624bu7d9au304du578b(String 名前, u8907u6587u578b 複文値){
		// Both this constructor and the one-parameter form delegate to the array constructor, with
		// zero or one elements.
		this(名前, new u5909u6570u578b[0], 複文値);
	}
	
	public u624bu7d9au304du578b(String 名前, u5909u6570u578b 引数値, u8907u6587u578b 複文値){
		this(名前, new u5909u6570u578b[]{引数値}, 複文値);
	}
	
	public u624bu7d9au304du578b(String 名前, Vector 引数値, u8907u6587u578b 複文値){
		手続き名 = 名前;
		// addAll copies the elements into this procedure's own Vector, so later changes to the
		// caller's Vector do not alter 引数.
		引数.addAll(引数値);
		複文 = 複文値;
	}
	
	public u624bu7d9au304du578b(String 名前, u5909u6570u578b[] 引数値, u8907u6587u578b 複文値){
		手続き名 = 名前;
		for(int i=0;i<引数値.length;i++){
			引数.add(引数値[i]);
		}
		複文 = 複文値;
	}

	public String 名前(){
		return 手続き名;
	}
	
	public Vector 引数() {
		return 引数;
	}
	
	public int stack(){
		return stack;
	}
	
	public int value(){
		return value;
	}
	
	public u8907u6587u578b 複文() {
		return 複文;
	}
}
