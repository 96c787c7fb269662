/*
 * Abstract root type class; it adds nothing beyond a default constructor.
 */
package lang.dama2.type;

public abstract class u5024u985e {
	public u5024u985e() {
		super();
	}
}
