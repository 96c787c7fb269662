/*
 * Array type wrapping an element type; two array types are equal when their element types are
 * equal, for example two integer arrays, and otherwise identity decides.
 */
package lang.dama2.type;

public class u914du5217u985e extends u5024u985e {
	u5024u985e 要素の型;
	public u914du5217u985e(u5024u985e 要素型){
		要素の型 = 要素型;
	}
	public u5024u985e 要素の型() {
		return 要素の型;
	}
	public boolean equals(Object 対象) {
		if( 対象 instanceof u914du5217u985e ){
			if( 要素の型.equals(((u914du5217u985e)対象).要素の型)){
				return true;
			}
		}
		return super.equals(対象);
	}
	public String toString(){
		return "配列型(" + 要素の型.toString() + ")";
	}
}
