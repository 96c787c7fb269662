/*
 * Singleton type for compound statements; comparison falls back to identity.
 */
package lang.dama2.type;

public class u8907u6587u985e extends u5024u985e {
	public static final u8907u6587u985e type = new u8907u6587u985e();
	private u8907u6587u985e() {}
	public String toString(){
		return "複文類";
	}
}
