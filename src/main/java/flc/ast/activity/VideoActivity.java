/*
 * Shows the device's videos in a four-column grid once a media permission is granted. A tap opens
 * a video in LookVideoActivity, and select mode lets the user check several videos to share or
 * delete. Loading goes through VideoPermissionCallback, which calls loadData, and then
 * VideoLoadCallback, which fills albumAdapter in the background. Deleting first asks for
 * file-management access; VideoDeletePermissionCallback then starts VideoDeleteTask, which reads
 * listUri through getListUri. The callback classes reach this activity's private state only
 * through the static accessors.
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
import flc.ast.databinding.ActivityVideoBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Created in initView and exposed through getAlbumAdapter, so VideoLoadCallback can replace
     * its list.
     */
    private AlbumAdapter albumAdapter;

    /**
     * Content URI strings of the checked videos, in tap order. A URI is added when its item is
     * checked and removed when it is unchecked, so the list matches the checked flags while isEdit
     * is true. VideoDeleteTask deletes each entry.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * Decides whether an item tap toggles that item's check or opens the player.
     */
    private boolean isEdit = false;

    /**
     * Clears listUri and every loaded item's checked flag together so the two stay matched. It
     * then shows the edit button again and hides the share/delete menu. notifyDataSetChanged
     * redraws every row, because any checkbox may have changed.
     */
    private void cancelEdit() {
        isEdit = false;
        listUri.clear();
        mDataBinding.tvEdit.setVisibility(View.VISIBLE);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            entity.setChecked(false);
        }
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Deleting needs file-management access; only after it is granted does
     * VideoDeletePermissionCallback show the deleting dialog and start the delete.
     */
    private void deleteVideo() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.permission_file_tips))
            .callback(new VideoDeletePermissionCallback(this))
            .request();
    }

    /**
     * Runs the media query through RxUtil; VideoLoadCallback.accept then swaps the adapter's list
     * and toggles the empty view.
     */
    private void getData() {
        RxUtil.create(new VideoLoadCallback(this));
    }

    /**
     * Nothing is listed until this permission is granted; on grant VideoPermissionCallback calls
     * loadData.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.permission_storage_tips))
            .callback(new VideoPermissionCallback(this))
            .request();
    }

    // Accessors used by the callback classes of this package
    public static AlbumAdapter getAlbumAdapter(VideoActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListUri(VideoActivity activity) {
        return activity.listUri;
    }

    public static void exitEdit(VideoActivity activity) {
        activity.cancelEdit();
    }

    public static void loadData(VideoActivity activity) {
        activity.getData();
    }

    /**
     * Sends all the URIs in one ACTION_SEND_MULTIPLE intent through a chooser. The cast holds only
     * because the caller passes an ArrayList; another List type would throw ClassCastException.
     */
    private void startShareIntent(List<Uri > list) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) list);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 19));
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvVideo.setAdapter(albumAdapter);
        // Item taps are routed to onItemClickCallback below.
        albumAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Data is loaded only from the permission callback, never directly here.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        // With no videos loaded every button is ignored, so select mode cannot start on an empty
        // grid.
        if (albumAdapter.getItemCount() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivSelect:
                // Entering select mode only shows the checkboxes; no item is checked yet. tvEdit
                // becomes INVISIBLE here, and cancelEdit makes it VISIBLE again.
                isEdit = true;
                mDataBinding.tvEdit.setVisibility(View.INVISIBLE);
                mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case 2131298184:
                // Delete and share do nothing until at least one video is checked.
                if (listUri.size() == 0) {
                    return;
                }
                deleteVideo();
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
            case 2131298190:
                if (listUri.size() == 0) {
                    return;
                }
                // Each stored string is parsed back into a Uri. A new ArrayList is built so that
                // the cast in startShareIntent succeeds.
                List<Uri> listUris = new ArrayList<>();
                for (String uri : listUri) {
                    listUris.add(Uri.parse(uri));
                }
                startShareIntent(listUris);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap flips the item's checked flag and adds or removes its URI in listUri, so both stay
        // matched. For example, tapping an unchecked item appends its URI, and tapping it again
        // removes that same string. notifyItemChanged redraws only that row.
        if (isEdit) {
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // The chosen video reaches LookVideoActivity through its static fields, set before the
            // start, because the intent carries no extras.
            LookVideoActivity.videoPath = albumAdapter.getItem(position).getPath();
            LookVideoActivity.videoUri = albumAdapter.getItem(position).getUri();
            startActivityForResult(new Intent(this, LookVideoActivity.class), 1001);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1001 reloads the list from the media store when the
        // user returns from the player.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts the plain ACTION_DATA action every time this screen is destroyed.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }
}
