/*
 * Singleton type for values that carry a type as data.
 */
package lang.dama2.type;

public class u578bu985e extends u5024u985e {
	public static final u578bu985e type = new u578bu985e();
	private u578bu985e() {}
	public String toString(){
		return "型類";
	}
}
