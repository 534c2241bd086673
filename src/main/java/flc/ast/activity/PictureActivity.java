/*
 * Shows picture entries (SelectMediaEntity items) in a four-column grid and lets the user check
 * several of them to share or delete. Loading starts in initData with a permission request whose
 * callback object receives this activity, and getData hands another callback object to
 * RxUtil.create. Edit mode is held in isEdit and in the adapter's selectMode flag, while listUri
 * holds the URI strings of checked items; cancelEdit resets all three and unchecks every item.
 * Tapping an item outside edit mode opens LookPictureActivity through its static fields with
 * request code 1001, and a successful result reloads the list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPictureBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * URI strings of the checked items, in the order they were checked; an item is added only on
     * its unchecked-to-checked toggle, so each checked item appears once.
     */
    private List<String> listUri = new ArrayList<>();
    private boolean isEdit = false;

    /**
     * The list and every item's checked flag are cleared together so the selection and the grid
     * stay in step; notifyDataSetChanged redraws all cells because selectMode changes how each one
     * is drawn.
     */
    private void cancelEdit() {
        isEdit = false;
        listUri.clear();
        mDataBinding.tvEdit.setVisibility(View.VISIBLE);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        for (SelectMediaEntity mediaEntity : albumAdapter.getValidData()) {
            mediaEntity.setChecked(false);
        }
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Deletion waits for the manage-external-storage permission; what happens after the grant is
     * up to PictureGrantCallback.
     */
    private void deletePicture() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.reason_IO))
            .callback(new PictureGrantCallback(this))
            .request();
    }

    private void getData() {
        RxUtil.create(new PictureListCallback(this));
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.reason_storage))
            .callback(new PictureRefreshCallback(this))
            .request();
    }

    /**
     * The list is cast to ArrayList for the extra, so callers must pass an ArrayList or a
     * ClassCastException is thrown; onClickCallback builds one.
     */
    private void startShareIntent(List<Uri> uris) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uris);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 12));
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPicture.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 must match the request code used in onItemClickCallback; a cancelled or other
        // result leaves the grid as it is.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // With an empty adapter every click reaching this handler is ignored, cancel included.
        if (albumAdapter.getItemCount() == 0) return;
        switch (view.getId()) {
            case R.id.btnCancel:
                cancelEdit();
                break;
            case R.id.btnDel:
                // Delete and share do nothing until at least one item is checked.
                if (listUri.size() == 0) return;
                deletePicture();
                break;
            case R.id.btnEdit:
                isEdit = true;
                mDataBinding.tvEdit.setVisibility(View.INVISIBLE);
                mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.btnShare:
                if (listUri.size() == 0) return;
                // Each stored string is parsed back to a Uri, so two checked items go out as one
                // ACTION_SEND_MULTIPLE with two streams.
                List<Uri> uris = new ArrayList<>();
                for (String s : listUri) {
                    uris.add(Uri.parse(s));
                }
                startShareIntent(uris);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //发送更新广播
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A tap toggles the item and keeps listUri in step with its checked flag; only that
            // cell is redrawn.
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // LookPictureActivity takes its image from these static fields, so they are set before
            // the activity is started.
            LookPictureActivity.imgPath = albumAdapter.getItem(position).getPath();
            LookPictureActivity.imgUri = albumAdapter.getItem(position).getUri();
            startActivityForResult(new Intent(this, LookPictureActivity.class), 1001);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    /**
     * These static accessors let code holding an instance reach the adapter, the selection list,
     * cancelEdit and getData.
     */
    public static AlbumAdapter getAlbumAdapter(PictureActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListUri(PictureActivity activity) {
        return activity.listUri;
    }

    public static void invokeCancelEdit(PictureActivity activity) {
        activity.cancelEdit();
    }

    public static void invokeGetData(PictureActivity activity) {
        activity.getData();
    }
}
