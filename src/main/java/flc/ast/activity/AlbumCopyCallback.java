/*
 * Copies every path in PlayLocationActivity's list into an album directory, then reacts to the
 * finished copy by posting a delayed task. The privacy flag, fixed at construction, picks
 * "/albumPrivacy" or "/albumPublic". doBackground runs the copies and emits a single empty string.
 * accept responds to that emission by posting a DelayedTask with code 10 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class AlbumCopyCallback implements RxUtil.Callback {
    public final PlayLocationActivity activity;
    public final boolean privacy;

    public AlbumCopyCallback(PlayLocationActivity activity, boolean privacy) {
        this.activity = activity;
        this.privacy = privacy;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this,10),500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Each file gets a fresh path from FileUtil.generateFilePath under the chosen directory,
        // keeping only the source's extension. An empty list copies nothing but still emits, so
        // accept runs either way.
        for (int i = 0; i < PlayLocationActivity.getListPath(activity).size(); i++) {
            String path = PlayLocationActivity.getListPath(activity).get(i);
            StringBuilder sb = new StringBuilder();
            // The suffix is "." followed by the value FileUtils.getFileExtension returns for the
            // same path.
            sb.append(".");
            sb.append(FileUtils.getFileExtension(PlayLocationActivity.getListPath(activity).get(i)));
            FileUtils.copy(path, FileUtil.generateFilePath(privacy ? "/albumPrivacy" : "/albumPublic", sb.toString()));
        }
        observableEmitter.onNext("");
    }
}
