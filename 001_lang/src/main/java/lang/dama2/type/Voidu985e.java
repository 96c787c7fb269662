/*
 * Singleton type for no value; the private constructor keeps type as its only instance.
 */
package lang.dama2.type;

public class Voidu985e extends u5024u985e {
	public static final Voidu985e type = new Voidu985e();
	private Voidu985e() {}
	public String toString(){
		return "Void型";
	}
}
