/*
 * Singleton type for fixed expressions; equals is inherited, so comparison is by identity.
 */
package lang.dama2.type;

public class u5b9au578bu8868u73feu985e extends u5024u985e {
	public static final u5b9au578bu8868u73feu985e type = new u5b9au578bu8868u73feu985e();
	private u5b9au578bu8868u73feu985e() {}
	public String toString(){
		return "定型表現型";
	}
}
