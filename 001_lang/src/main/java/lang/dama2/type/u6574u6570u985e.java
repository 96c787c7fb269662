/*
 * Integer singleton type; equals accepts any variable type, whatever it wraps, and otherwise falls
 * back to identity.
 */
package lang.dama2.type;

public class u6574u6570u985e extends u5024u985e {
	public static final u6574u6570u985e type = new u6574u6570u985e();
	private u6574u6570u985e() {}
	/**
	 * データとしての型はすでに一致しているので、<br>
	 * 対象が変数類だったら、常にtrue。<br>
	 * それ以外の場合は、普通のequals。
	 */
	public boolean equals(Object 対象) {
		if( 対象 instanceof u5909u6570u985e ) return true;
		return super.equals(対象);
	}	
	public String toString(){
		return "整数型";
	}
}
