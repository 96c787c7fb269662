/*
 * Abstract base for compile results, where subclasses supply getMessage, toString returns it, and
 * a process log can be attached through a setter that can be chained.
 */
package lang.message;

import java.util.Date;

public abstract class u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b {

    //コンパイルの過程で生じた警告や情報など
    String コンパイル過程のログ;
    
    public u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b set過程ログ(String 過程) {
        コンパイル過程のログ = 過程;
        // Returning this lets the log be set inline, for example right after constructing a
        // message.
        return this;
    }

    public Date getDate(){
        // A new Date is built on each call, so each call gives the current time rather than a
        // stored one.
        return new Date(); 
    }

    //メッセージを返す
    public abstract String getMessage();

    //文字列表現はgetMessage()と同じ
    public String toString(){
        return getMessage();
    }

}
