/*
 * Copies each path checked in SelAlbumActivity into an album folder on a background thread, then
 * posts a DelayedTask built with code 12 to run half a second later.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class MoveAlbumCallback implements RxUtil.Callback {
    public final SelAlbumActivity activity;

    public MoveAlbumCallback(SelAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 12), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (int i = 0; i < SelAlbumActivity.getListPath(this.activity).size(); i++) {
            StringBuilder extension = new StringBuilder();
            extension.append(".");
            extension.append(FileUtils.getFileExtension(SelAlbumActivity.getListPath(this.activity).get(i)));
            // The target is a generated path under /albumPrivacy when SelAlbumActivity.isPrivacy
            // is set and /albumPublic otherwise, keeping the source extension, so clip.mp4 gets a
            // name ending in .mp4.
            String targetPath = FileUtil.generateFilePath(SelAlbumActivity.isPrivacy ? "/albumPrivacy" : "/albumPublic", extension.toString());
            FileUtils.copy(SelAlbumActivity.getListPath(this.activity).get(i), targetPath);
        }
        // The emitted string is only a completion signal; accept ignores its value.
        observableEmitter.onNext("");
    }
}
