/*
 * Shows a label and a smooth progress bar while the compiler jar is being replaced. The bar's
 * range starts at 0–1000. The updater replaces the maximum with the download size and then sets
 * the position as bytes arrive.
 */
package calrovel.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * 言霊コンパイラの更新の進行状況を表示するダイアログ
 */
public class UpdateDialog extends NanaDialog {

    private ProgressBar progressBar;	// 進行状況プログレスバー

    /**
     * コンストラクタ
     * ダイアログの初期化とタイトルの設定を行う
     * @param parent 親のシェル
     */
    public UpdateDialog(Shell parent) {
        super(parent);
        getShell().setText("言霊コンパイラの更新");
    }

    /**
     * ダイアログの作成
     */
    protected Control createDialogArea(Composite parent) {
        parent.setLayout(new GridLayout());

        new Label(parent, SWT.NONE).setText("言霊コンパイラを更新しています");

        // 進行状況プログレスバー
        progressBar = new ProgressBar(parent, SWT.SMOOTH);
        // progressBar is assigned only here, so setProgressMaximum and progressChanged need
        // createDialogArea to have run first.
        progressBar.setMinimum(0);		// とりあえず、プログレスバーの範囲は0-1000にしておく
        progressBar.setMaximum(1000);
        // Packing sizes the area to the label and the bar.
        parent.pack();
        return parent;
    }

    /**
     * プログレスバーの最大値を設定する
     * @param max プログレスバーの設定する最大値
     */
    public void setProgressMaximum(int max) {
        progressBar.setMaximum(max);
    }

    /**
     * プログレスバーの値を変更する
     * @param value プログレスバーの値
     */
    public void progressChanged(int value) {
        progressBar.setSelection(value);
    }

}
