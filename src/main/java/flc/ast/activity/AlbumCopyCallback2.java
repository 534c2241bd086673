/*
 * Moves the album activity's selected files into another folder on a background thread and then
 * refreshes the activity. doBackground copies each path in the activity's path list and deletes
 * all of those paths in a second pass. It then emits an empty string. accept runs on that result:
 * it closes the progress dialog, leaves edit mode and reloads the data.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class AlbumCopyCallback2 implements RxUtil.Callback<String> {
    public final AlbumActivity activity;

    public AlbumCopyCallback2(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void accept(String str) {
        this.activity.dismissDialog();
        AlbumActivity.invokeCancelEdit(this.activity);
        AlbumActivity.invokeGetData(this.activity);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        int i = 0;
        // Copy every selected file into the other album's folder, then delete the originals
        for (int j = 0; j < AlbumActivity.getListPath(this.activity).size(); j++) {
            String extension = FileUtils.getFileExtension(AlbumActivity.getListPath(this.activity).get(j));
            // When AlbumActivity.isPrivacy is true the copy goes under "/albumPublic", and
            // otherwise under "/albumPrivacy". The generated path keeps the source extension, so
            // "a.jpg" becomes a generated name ending in ".jpg".
            String destPath = FileUtil.generateFilePath(AlbumActivity.isPrivacy ? "/albumPublic" : "/albumPrivacy", "." + extension);
            FileUtils.copy(AlbumActivity.getListPath(this.activity).get(j), destPath);
        }
        while (i < AlbumActivity.getListPath(this.activity).size()) {
            FileUtils.delete(AlbumActivity.getListPath(this.activity).get(i));
            i++;
        }
        observableEmitter.onNext("");
    }
}
