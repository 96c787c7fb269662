/*
 * Fetches the latest compiler version from the first line of a remote text file, then downloads
 * the matching jar on a background thread. The jar is streamed to a temporary file and copied over
 * CalroVel.DAMA_JAR. The worker thread never touches widgets; it posts ProgressChanger runnables
 * through asyncExec, so the UpdateDialog is updated on the UI thread in the order the runnables
 * were posted. On an IOException the temporary file is deleted, the dialog is closed and an error
 * box is shown. On success a message box appears and the process exits so that a restart picks up
 * the new jar. main is a standalone test window with one update button.
 */
package calrovel.editor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * 言霊コンパイラをアップデートする
 */
public class Updater {

    // 更新用ファイルの置かれているURLと最新版のバージョン管理用ファイルのURL（コンパイラを入れ替えるので HTTPS で取る）
    private final String baseURL = "https://updates.example/compiler/update/";
    private final String versionFile = baseURL + "latest-version.txt";
    private Shell parent;

    /**
     * コンストラクタ
     * @param parent 親のシェル
     */
    public Updater(Shell parent) {
        this.parent = parent;
    }

    /**
     * 最新の言霊のバージョンを調べる
     * @return 言霊のバージョンを表す文字列
     * @throws UnknownHostException 指定されたホストが存在しない場合ある
     * @throws IOException 入出力例外
     */
    public String getLatestVersion() throws UnknownHostException, IOException {
        String latestVersionID = null;

        URL latestVersionURL = new URL(versionFile);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(latestVersionURL.openStream()))) {
            // readLine returns null for an empty file, so null is returned in that case. The
            // reader is closed by try-with-resources and uses the platform default charset.
            latestVersionID = reader.readLine();	// ファイルの一行目のバージョン情報を読み込む
        }
        return latestVersionID;
    }

    /**
     * 言霊コンパイラを更新する
     * 言霊コンパイラをURLからダウンロードする
     * @param version 言霊のバージョン
     */
    public void updateCompiler(String version) {
        DamaJarDownloader damaJarDownloader = new DamaJarDownloader(version);
        // The download runs off the UI thread so that the event loop keeps dispatching the
        // progress updates.
        Thread thread = new Thread(damaJarDownloader);
        thread.start();
    }

    /**
     * テスト用メイン
     * @param args コマンドパラメータ(未使用)
     */
    public static void main(String[] args) {

        Display display = new Display();
        final Shell shell = new Shell(display);
        shell.setText("言霊コンパイラの更新");
        shell.setLayout(new FillLayout());
        Button btn = new Button(shell, SWT.NONE);
        btn.addSelectionListener(new SelectionAdapter(){

            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    Updater updater = new Updater(shell);
                    updater.updateCompiler(updater.getLatestVersion());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        });

        btn.setText("言霊コンパイラの更新");
        shell.pack();
        shell.open();

        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
        display.dispose();
    }

    /**
     * 言霊コンパイラのjarファイルのダウンロードを行うスレッドクラス
     */
    class DamaJarDownloader implements Runnable {

        private String versionID;
        private UpdateDialog dialog;

        public DamaJarDownloader(String versionID) {
            this.versionID = versionID;
            // The dialog is created and opened here, on the caller's thread, before the worker
            // starts. This means dialog is already set when the first ProgressChanger runs.
            dialog = new UpdateDialog(parent);
            dialog.open();
        }

        public void run() {
            try {
                // The file name is built from the version string, so version "1.2" requests
                // "dama-1.2.jar" under baseURL.
                String urlString = baseURL + "dama-"+versionID+".jar";
                URL damaJarURL = new URL(urlString);
                URLConnection connection = damaJarURL.openConnection();
                int max = connection.getContentLength();	// jarファイルのサイズを取得
                // The byte count reported by the connection becomes the bar's maximum, so the
                // position set below is in bytes.
                parent.getDisplay().asyncExec(new ProgressChanger(ProgressChanger.MAXIMUM, max));

                InputStream is = connection.getInputStream();
                // The download goes to a ".tmp" file beside the jar, so the existing jar is
                // untouched until the whole file has been received.
                File tmpFile = new File(CalroVel.DAMA_JAR + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);

                int current = 0;
                while(true){
                    byte[] buffer = new byte[8192];
                    int readCount = is.read(buffer);
                    if(readCount < 0){	// 最後まで読み込んだら終了
                        break;
                    }
                    fos.write(buffer, 0, readCount);
                    current += readCount ;
                    // The running total is posted after each read. For a 20000-byte file read as
                    // 8192, 8192 and 3616 bytes, the bar moves to 8192, 16384 and 20000.
                    parent.getDisplay().asyncExec(new ProgressChanger(ProgressChanger.SELECTION, current));
                }
                // The dialog is closed before the copy, and COMPLETE is posted only after
                // overWrite returns. Because asyncExec preserves order, the close always comes
                // before the success box.
                parent.getDisplay().asyncExec(new ProgressChanger(ProgressChanger.CLOSE, 0));
                fos.flush();
                fos.close();
                is.close();
                overWrite(tmpFile, new File(CalroVel.DAMA_JAR));
                parent.getDisplay().asyncExec(new ProgressChanger(ProgressChanger.COMPLETE, 0));

            } catch (final IOException e) {
                e.printStackTrace();
                // 失敗したら途中のファイルを消し、ダイアログを閉じて知らせる
                new File(CalroVel.DAMA_JAR + ".tmp").delete();
                parent.getDisplay().asyncExec(new ProgressChanger(ProgressChanger.CLOSE, 0));
                parent.getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        MessageBox messageBox = new MessageBox(parent, SWT.OK | SWT.ICON_ERROR);
                        messageBox.setText("警告");
                        messageBox.setMessage("コンパイラの更新中にエラーが起きました\n" + e.getMessage());
                        messageBox.open();
                    }
                });
            }
        }

        /**
         * The temporary file is copied byte by byte through buffered streams. Opening a
         * FileOutputStream on the jar truncates its old content. The temporary file is deleted
         * only after the copy has completed.
         */
        private void overWrite(File tempFile, File dama) throws IOException {

            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(tempFile));
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dama));
            while(true){
                int data;
                if((data = bis.read()) < 0){
                    break;
                }
                bos.write(data);
            }
            bos.flush();
            bos.close();
            bis.close();
            tempFile.delete();
        }

        class ProgressChanger implements Runnable {
            public static final int SELECTION = 0;	// プログレスバーの進行状況変化
            public static final int MAXIMUM = 1;	// プログレスバーの最大値変更
            public static final int CLOSE = 3;		// プログレスバークローズ
            public static final int COMPLETE = 4;	// 進行完了
            private int value; // プログレスバーの変化値
            /**
             * The type selects the action. value is read only for SELECTION and MAXIMUM, and any
             * type outside the four constants does nothing.
             */
            private int type; // 変化の種類(SELECTION, MAXIMUM, CLOSE, COMPLETE)
            public ProgressChanger(int type, int value) {
                this.value = value;
                this.type = type;
            }

            public void run() {
                switch(type){
                    case SELECTION:
                        dialog.progressChanged(value);
                        break;
                    case MAXIMUM:
                        dialog.setProgressMaximum(value);
                        break;
                    case CLOSE:
                        dialog.close();
                        break;
                    case COMPLETE:
                        MessageBox messageBox = new MessageBox(parent, SWT.OK | SWT.ICON_INFORMATION);
                        messageBox.setText("言霊コンパイラの更新結果");
                        messageBox.setMessage("無事に更新されました\n"
                                +"コンパイラのバージョン: "+versionID+"\n"
                                +"\n" +"コンパイラを有効にするためにはナナエディタを再起動が必要です\n"
                                +"ナナエディタを終了しますので、お手数ですがナナエディタの再起動をお願いします");
                        messageBox.open();
                        // The JVM exits once the success box is dismissed, so the new jar is
                        // loaded only on the next start.
                        System.exit(0);
                }
            }

        }

    }

}
