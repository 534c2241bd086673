/*
 * Typed holder for the views of the album screen, which screens reach through BaseAc's
 * mDataBinding. Each view comes in through the constructor and is kept in a final public field, so
 * this class does no lookups of its own and its references never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
    public final ImageView imgAdd;
    public final ImageView ivBack;
    public final ImageView ivNoData;
    public final ImageView ivPic;
    public final ImageView ivVideo;
    public final StkLinearLayout llPic;
    public final StkLinearLayout llVideo;
    public final StkLinearLayout llEdit;
    public final StkLinearLayout llEditMenu;
    public final StkRecycleView rvAlbum;
    public final TextView tvCancel;
    public final TextView tvClear;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvMove;
    public final TextView tvPic;
    public final TextView tvTitle;
    public final TextView tvVideo;

    public ActivityAlbumBinding(DataBindingComponent bindingComponent, View root, ImageView imgAdd, ImageView ivBack,
            ImageView ivNoData, ImageView ivPic, ImageView ivVideo, StkLinearLayout llPic, StkLinearLayout llVideo,
            StkLinearLayout llEdit, StkLinearLayout llEditMenu, StkRecycleView rvAlbum, TextView tvCancel,
            TextView tvClear, TextView tvDelete, TextView tvEdit, TextView tvMove, TextView tvPic, TextView tvTitle,
            TextView tvVideo) {
        // The 0 given to ViewDataBinding is the count of observed local fields, so this binding
        // tracks no observable data and only holds views.
        super((Object) bindingComponent, root, 0);
        // Every argument is stored unchanged, including null, so a view that the layout lacks
        // shows up as a null field.
        this.imgAdd = imgAdd;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.ivPic = ivPic;
        this.ivVideo = ivVideo;
        this.llPic = llPic;
        this.llVideo = llVideo;
        this.llEdit = llEdit;
        this.llEditMenu = llEditMenu;
        this.rvAlbum = rvAlbum;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMove = tvMove;
        this.tvPic = tvPic;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
    }
}
