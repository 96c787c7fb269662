/*
 * Canvas that owns one source view and double-buffers its drawing. The first paint creates an
 * off-screen image and starts a timer thread that steps the view and repaints about every 10 ms;
 * each paint clears the image to white, lets the view draw on it, copies it to screen and outlines
 * the strip.
 */
package gui;

import gui.compiler.u30bdu30fcu30b9u5143u578b;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class u304au4ed5u4e8bu5834u6240u578b extends Canvas {
	u30bdu30fcu30b9u5143u578b s;
	int sizeX=600;
	int sizeY=400;
	Image offscreenImage;
	Graphics offscreenGraphics;

	public u304au4ed5u4e8bu5834u6240u578b() {
		setSize(sizeX,sizeY);
		// The strip starts at (100,200) with size 400 by 70, the same rectangle paint outlines on
		// screen.
		s = new u30bdu30fcu30b9u5143u578b("Test.dama",100,200,400,70);
	}
	class u6642u8a08u578b extends Thread{
		/**
		 * Loops for as long as the process runs; an interrupt only prints a stack trace.
		 */
		public void run(){
			while(true){
				s.進行();
				repaint();
				try{
					sleep(10);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Runs from the first paint, when the canvas can create an image, and starts the timer.
	 */
	public void 初期化(){
		offscreenImage = createVolatileImage(sizeX,sizeY);
		offscreenGraphics = offscreenImage.getGraphics();
		new u6642u8a08u578b().start();
	}
	/**
	 * Skips the default clear-then-paint, as paint fills the whole area itself.
	 */
	public void update(Graphics g){
		paint(g);
	}
	public void paint(Graphics g){
		if(offscreenGraphics == null){
			初期化();
		}
		offscreenGraphics.setColor(Color.white);
		offscreenGraphics.fillRect(0,0,sizeX,sizeY);
		s.描画(offscreenGraphics);
		g.drawImage(offscreenImage,0,0,this);
		g.drawRect(100,200,400,70);
	}
}
