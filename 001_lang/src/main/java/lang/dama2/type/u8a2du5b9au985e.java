/*
 * Singleton type for key-value pairs, used by the association value.
 */
package lang.dama2.type;

public class u8a2du5b9au985e extends u5024u985e {
	public static final u8a2du5b9au985e type = new u8a2du5b9au985e();
	private u8a2du5b9au985e() {}
	public String toString(){
		return "連想型";
	}
}
