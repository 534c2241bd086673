/*
 * Shows media in a four-column grid after requesting the media permission, and lets the user open
 * one item or switch to an edit mode to pick several. In edit mode each tap toggles an item's
 * checked flag and keeps listUri and listPath in step. The edit menu then either hands deletion to
 * a storage-permission callback or opens a dialog that copies the picks into the public or private
 * album. Helper callback classes reach this activity's private state through the static accessors.
 * A successful return from the viewer reloads the list.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayLocationBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayLocationActivity extends BaseAc<ActivityPlayLocationBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * URIs and paths of the checked items, added and removed together in onItemClickCallback and
     * emptied by cancelEdit.
     */
    private List<String> listUri = new ArrayList<>();
    private List<String> listPath = new ArrayList<>();
    /**
     * Mirrored into albumAdapter.selectMode whenever it changes, so the adapter draws the same mode
     * this class handles taps in.
     */
    private boolean isEdit = false;
    /**
     * Built once by moveDialog in initView and reused; its two buttons send clicks back to
     * onClickCallback.
     */
    private Dialog myMoveDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_location;
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 14));
        // Edit, cancel, move and delete all go to onClickCallback, which switches on the view id.
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvLocation.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvLocation.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        
        // The dialog must exist before the move button can call show on it.
        moveDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * These static accessors let the separate callback classes in this package read and drive this
     * activity's private state.
     */
    public static AlbumAdapter getAlbumAdapter(PlayLocationActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListPath(PlayLocationActivity activity) {
        return activity.listPath;
    }

    public static List<String> getListUri(PlayLocationActivity activity) {
        return activity.listUri;
    }

    public static void callCancelEdit(PlayLocationActivity activity) {
        activity.cancelEdit();
    }

    public static void callGetData(PlayLocationActivity activity) {
        activity.getData();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.str_permission_tip_album))
                .callback(new ClearLocationsCallback(this)).request();
    }

    private void getData() {
        // RxUtil runs the callback's doBackground off the main thread and passes the emitted value
        // to its accept.
        RxUtil.create(new LoadLocationsCallback(this));
    }
    /**
     * privacy set to true targets the private album; the progress dialog is shown before the copy
     * begins.
     */
    private void gotoAlbum(boolean privacy) {
        showDialog(getString(R.string.transferring));
        RxUtil.create(new AlbumCopyCallback(this, privacy));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the viewer, which was started with request 1001, reloads
        // the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                getData();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Edit mode toggles the tapped item and adds or removes its URI and path together, so both
        // lists stay the same length; otherwise the tap opens the item.
        if (isEdit) {
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
                listPath.add(albumAdapter.getItem(position).getPath());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // The viewer reads its input from static fields, so they must be set before it starts.
            LookVideoActivity.videoPath = albumAdapter.getItem(position).getPath();
            LookVideoActivity.videoUri = albumAdapter.getItem(position).getUri();
            startActivityForResult(new Intent(this, LookVideoActivity.class), 1001);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // With an empty grid every click is ignored, including the move dialog's two buttons.
        if (albumAdapter.getItemCount() == 0) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvLocationEdit:
                isEdit = true;
                mDataBinding.tvEdit.setVisibility(View.INVISIBLE);
                mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvLocationCancel:
                cancelEdit();
                break;
            case R.id.tvLocationDelete:
                // Delete needs at least one checked item; with none the tap does nothing.
                if (listUri.size()==0){
                    return;
                }
                deleteVideo();
                break;
            case R.id.tvLocationMove:
                if (listPath.size() == 0) {
                    return;
                }
                myMoveDialog.show();
                break;
            // Public album choice: the dialog closes before the copy starts.
            case R.id.dialog565367:
                myMoveDialog.dismiss();
                gotoAlbum(false);
                break;
            // Private album choice, handled the same way as the public one.
            case R.id.dialog56733:
                myMoveDialog.dismiss();
                gotoAlbum(true);
                break;
        }
    }
    private void deleteVideo() {
        // Deletion waits on the manage-external-storage permission and is handed to
        // LocationPermissionCallback.
        StkPermissionHelper.reqManageExternalStoragePermission().
                reqPermissionDesc(getString(2131755247))
                .callback(new LocationPermissionCallback(this)).request();
    }




    /**
     * Undoes everything edit mode set: both selection lists, the menu, every item's checked flag
     * and the adapter's selectMode, then redraws all rows.
     */
    private void cancelEdit() {
        isEdit = false;
        listUri.clear();
        listPath.clear();
        mDataBinding.tvEdit.setVisibility(View.VISIBLE);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        for (SelectMediaEntity location : albumAdapter.getValidData()) {
            location.setChecked(false);
        }
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
    }




    /**
     * Builds a centered dialog that back can dismiss without making a choice.
     */
    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_move, null);
        myMoveDialog.setContentView(inflate);
        myMoveDialog.setCancelable(true);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 90% of the screen, so a 1080-pixel-wide screen gives 972 pixels.
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        TextView tvPublicAlbum = inflate.findViewById(R.id.dialog565367);
        TextView tvPrivateAlbum = inflate.findViewById(R.id.dialog56733);
        tvPublicAlbum.setOnClickListener(this);
        tvPrivateAlbum.setOnClickListener(this);
    }
}
