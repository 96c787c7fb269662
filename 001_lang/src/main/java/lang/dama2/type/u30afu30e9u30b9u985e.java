/*
 * Type that lists the particles, ordinal words and verbs an environment accepts, each in its own
 * public Vector in insertion order, with no duplicate filtering. The static 標準環境 instance is
 * filled once, when the class loads.
 */
package lang.dama2.type;

import java.util.Vector;

public class u30afu30e9u30b9u985e extends u5024u985e {
	public static u30afu30e9u30b9u985e 標準環境 = new u30afu30e9u30b9u985e();
	
	public Vector 使用助詞 = new Vector();
	public Vector 使用序数詞 = new Vector();
	public Vector 使用動詞 = new Vector();

	static {
		標準環境.助詞追加(new String[]{"を","に","と","で","が","は","の"});
		標準環境.助詞追加(new String[]{"から","とは","なら","限り","だけ","より"});
		標準環境.助詞追加(new String[]{"回だけ"});
		標準環境.助詞追加(new String[]{"度","歩"});

		// 番目 is added to the particle list, not to the ordinal list.
		標準環境.助詞追加(new String[]{"番目"});
		
		// する is the only verb added to the standard environment here.
		標準環境.動詞追加(new String[]{"する"});


	}

	public void 助詞追加(String 助詞) {
		使用助詞.add(助詞);
	}

	public void 助詞追加(String[] 助詞群) {
		for(int i=0;i<助詞群.length;i++){
			使用助詞.add(助詞群[i]);
		}
	}
	

	public void 序数詞追加(String 序数詞) {
		使用序数詞.add(序数詞);
	}

	public void 序数詞追加(String[] 序数詞群) {
		for(int i=0;i<序数詞群.length;i++){
			使用序数詞.add(序数詞群[i]);
		}
	}
	public void 動詞追加(String 動詞) {
		使用動詞.add(動詞);
	}

	public void 動詞追加(String[] 動詞群) {
		for(int i=0;i<動詞群.length;i++){
			使用動詞.add(動詞群[i]);
		}
	}}
