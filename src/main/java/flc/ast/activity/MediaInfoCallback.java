/*
 * Reads media metadata for PlayFormatActivity's static videoPath in doBackground and emits it.
 * When accept receives a non-null result, it stores that result's bitrate in the activity as the
 * original video bitrate.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public final class MediaInfoCallback implements RxUtil.Callback {
    public final PlayFormatActivity activity;

    public MediaInfoCallback(PlayFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        MediaMetadataInfo mediaMetadataInfo = (MediaMetadataInfo) obj;
        // A null result leaves the activity's stored bitrate at its previous value.
        if (mediaMetadataInfo != null) {
            PlayFormatActivity.setOriVideoBitrate(activity, mediaMetadataInfo.getBitrate());
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaUtil.getMediaMetadataInfo(PlayFormatActivity.videoPath));
    }
}
