/*
 * Singleton string type; the private constructor keeps type as its only instance.
 */
package lang.dama2.type;

public class u6587u5b57u5217u985e extends u5024u985e {
	public static final u6587u5b57u5217u985e type = new u6587u5b57u5217u985e();
	private u6587u5b57u5217u985e() {}
	public String toString(){
		return "文字列型";
	}
}
