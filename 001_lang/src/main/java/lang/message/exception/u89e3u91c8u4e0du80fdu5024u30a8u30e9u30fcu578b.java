/*
 * Compile error type that passes the fixed string "解釈不能な値です" and the caller's text to its parent
 * constructor.
 */
package lang.message.exception;

public class u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
    
    public u89e3u91c8u4e0du80fdu5024u30a8u30e9u30fcu578b(String s){
        super("解釈不能な値です" , s);
    }

}
