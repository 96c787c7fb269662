/*
 * Singleton verb type; equals is not overridden, so comparison is by identity.
 */
package lang.dama2.type;

public class u52d5u8a5eu985e extends u5024u985e {
	public static final u52d5u8a5eu985e type = new u52d5u8a5eu985e();
	private u52d5u8a5eu985e() {}
	public String toString(){
		return "動詞型";
	}
}
