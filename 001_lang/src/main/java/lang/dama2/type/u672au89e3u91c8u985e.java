/*
 * Singleton type marking values whose source text is still uninterpreted.
 */
package lang.dama2.type;

public class u672au89e3u91c8u985e extends u5024u985e {
	public static final u672au89e3u91c8u985e type = new u672au89e3u91c8u985e();
	private u672au89e3u91c8u985e() {}
	public String toString(){
		return "未解釈型";
	}
}
