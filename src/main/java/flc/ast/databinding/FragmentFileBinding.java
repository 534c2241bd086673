/*
 * Holds final references to a file overview page: two event containers, six category layouts (app,
 * document, music, picture, video, zip) each paired with a count label, a CircularProgressView for
 * storage, and labels for percent, total size and used size. The constructor receives eighteen
 * views after root, in field order, and only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentFileBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    /**
     * Each category layout here has a matching count label below; adding a category means adding
     * both fields and both constructor arguments in the same relative order.
     */
    public final StkLinearLayout llApp;
    public final StkLinearLayout llDocument;
    public final StkLinearLayout llMusic;
    public final StkLinearLayout llPicture;
    public final StkLinearLayout llVideo;
    public final StkLinearLayout llZip;
    public final CircularProgressView storageProgress;
    public final TextView tvAppNum;
    public final TextView tvDocNum;
    public final TextView tvMusicNum;
    public final TextView tvPictureNum;
    public final TextView tvVideoNum;
    public final TextView tvZipNum;
    public final TextView tvPercent;
    public final TextView tvTotalSize;
    public final TextView tvUsedSize;

    /**
     * Nine TextView and six StkLinearLayout parameters share types, so a misordered call still
     * compiles; for example, swapping tvTotalSize and tvUsedSize would put each size in the
     * other's label.
     */
    public FragmentFileBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, StkLinearLayout llApp, StkLinearLayout llDocument,
            StkLinearLayout llMusic, StkLinearLayout llPicture, StkLinearLayout llVideo, StkLinearLayout llZip,
            CircularProgressView storageProgress, TextView tvAppNum, TextView tvDocNum, TextView tvMusicNum,
            TextView tvPictureNum, TextView tvVideoNum, TextView tvZipNum, TextView tvPercent, TextView tvTotalSize,
            TextView tvUsedSize) {
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llApp = llApp;
        this.llDocument = llDocument;
        this.llMusic = llMusic;
        this.llPicture = llPicture;
        this.llVideo = llVideo;
        this.llZip = llZip;
        this.storageProgress = storageProgress;
        this.tvAppNum = tvAppNum;
        this.tvDocNum = tvDocNum;
        this.tvMusicNum = tvMusicNum;
        this.tvPictureNum = tvPictureNum;
        this.tvVideoNum = tvVideoNum;
        this.tvZipNum = tvZipNum;
        this.tvPercent = tvPercent;
        this.tvTotalSize = tvTotalSize;
        this.tvUsedSize = tvUsedSize;
    }
}
