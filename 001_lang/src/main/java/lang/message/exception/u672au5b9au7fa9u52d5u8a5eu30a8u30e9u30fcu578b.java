/*
 * Compile error type that passes the fixed string "未定義動詞エラー" and the caller's text to its parent
 * constructor.
 */
package lang.message.exception;

public class u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b extends u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b {
    
    public u672au5b9au7fa9u52d5u8a5eu30a8u30e9u30fcu578b(String s){ 
        super("未定義動詞エラー", s);
    }

}
