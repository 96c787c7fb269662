/*
 * Whole program: a source name, a class name and a Vector of procedures kept in the order 追加
 * appends them.
 */
package lang.dama2.model.whole;

import java.util.Vector;

public class u30d7u30edu30b0u30e9u30e0u578b {
	String ソース名;
	String クラス名;
	Vector 手続き = new Vector();
	public u30d7u30edu30b0u30e9u30e0u578b(String ソース, String クラス){
		クラス名 = クラス;
		ソース名 = ソース;
	}
	
	public void 追加(u624bu7d9au304du578b 追加手続き){
		手続き.add(追加手続き);
	}

	public String ソース(){
		return ソース名;
	}

	public String クラス(){
		return クラス名;
	}
	
	public Vector 手続き(){
		return 手続き;
	}
}
