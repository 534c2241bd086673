/*
 * Unzips a file into a named folder on a background thread and opens ZipRecordActivity on success.
 * doBackground builds the output path and emits it once ZipUtils.unzipFile returns. accept closes
 * the dialog, shows a success toast and starts ZipRecordActivity. On an IOException nothing is
 * emitted, so accept is not called for that run.
 */
package flc.ast.activity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public final class ZipExtractCallback implements RxUtil.Callback<String> {
    public final ZipActivity activity;
    public final String folderName;
    public final File zipFile;

    public ZipExtractCallback(ZipActivity zipActivity, String folderName, File zipFile) {
        this.activity = zipActivity;
        this.folderName = folderName;
        this.zipFile = zipFile;
    }

    @Override
    public final void accept(String outputPath) {
        this.activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.decompress_success);
        this.activity.startActivity(ZipRecordActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        // The folder sits under "myDecompress" in the external-first files directory, so with
        // folderName "photos" the path ends in "/myDecompress/photos".
        String outputPath = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/myDecompress/" + this.folderName;
        try {
            com.blankj.utilcode.util.ZipUtils.unzipFile(this.zipFile.getPath(), outputPath);
            observableEmitter.onNext(outputPath);
        } catch (IOException e) {
            e.printStackTrace();
            // The dialog and the message are handled on the main thread, and this worker returns.
            this.activity.runOnUiThread(() -> {
                this.activity.dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.decompress_failed);
            });
        }
    }
}
