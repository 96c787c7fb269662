/*
 * Message for a failed compile whose text is the toString of the wrapped compile error.
 */
package lang.message;

import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;

public class u30b3u30f3u30d1u30a4u30ebu5931u6557u578b extends u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b {

    u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b エラー情報;

    public u30b3u30f3u30d1u30a4u30ebu5931u6557u578b( u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b error ){
	エラー情報 = error;
    }

    public String getMessage(){
	// A null error passed to the constructor makes this throw NullPointerException.
	return エラー情報.toString();
    }

}
