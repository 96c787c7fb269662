/*
 * Frame holding a single canvas; closing it exits the process, which also stops the canvas's
 * endless timer thread.
 */
package gui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class u30e1u30a4u30f3u30a6u30a3u30f3u30c9u30a6u578b extends Frame{
	u304au4ed5u4e8bu5834u6240u578b お仕事場所;
	public u30e1u30a4u30f3u30a6u30a3u30f3u30c9u30a6u578b(){
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		お仕事場所 = new u304au4ed5u4e8bu5834u6240u578b();
		add(お仕事場所);
	}
}
