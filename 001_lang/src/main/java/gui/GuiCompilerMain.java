/*
 * Entry point: creates the main window, sizes it to 600 by 400 pixels and shows it.
 */
package gui;

public class GuiCompilerMain {

	public static void main(String[] args) {
		u30e1u30a4u30f3u30a6u30a3u30f3u30c9u30a6u578b mainWindow = new u30e1u30a4u30f3u30a6u30a3u30f3u30c9u30a6u578b();
		mainWindow.setSize(600, 400);
		mainWindow.show();
		mainWindow.setVisible(true);
	}

}
