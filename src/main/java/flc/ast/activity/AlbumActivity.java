/*
 * Shows the files in one of two app folders, picked by the static isPrivacy flag, and splits them
 * into a picture tab and a video tab. getData lists the folder again and gives the active tab's
 * list to the grid adapter. It runs from initData, on a tab switch, and when request 1001 returns
 * RESULT_OK. Edit mode collects the selected paths in listPath. Move and delete hand that work to
 * background callbacks, which reach private state through the static accessors at the end.
 * cancelEdit clears the selection, and every tab switch calls it before reloading.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * One adapter serves both tabs. getData replaces its list when the active tab's list is
     * non-empty.
     */
    private MyAlbumAdapter albumAdapter;

    /**
     * Built once in initView. Both of its buttons send their clicks back into onClickCallback.
     */
    private Dialog myMoveDialog;

    /**
     * Folder suffix appended to the external-first files path. It stays empty until initData sets
     * it, so getData must not run before initData.
     */
    private String fileName = "";

    /**
     * Cleared and refilled on each getData. Any entry that ImageUtils does not report as an image
     * lands here rather than in listPicture.
     */
    private List<MyAlbumBean> listVideo = new ArrayList<>();
    private List<MyAlbumBean> listPicture = new ArrayList<>();

    /**
     * False means the picture tab, so pictures are shown first.
     */
    private boolean isVideo = false;
    /**
     * While true, item clicks toggle selection instead of opening a viewer.
     */
    private boolean isEdit = false;

    /**
     * Holds the paths selected in edit mode. A path is added on select and removed on deselect, so
     * its size is the number of selected items. Move and delete ignore clicks while it is empty.
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * Static, so the launching screen sets it before starting this activity. It picks the title,
     * the folder and which move button the dialog shows.
     */
    public static boolean isPrivacy = false;

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 0));
        mDataBinding.imgAdd.setOnClickListener(this);
        mDataBinding.llVideo.setOnClickListener(this);
        mDataBinding.llPic.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        // Grid of four columns.
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        // Item clicks arrive in onItemClickCallback.
        albumAdapter.setOnItemClickListener(this);

        // The dialog reads isPrivacy here, so its choice of button is fixed for the life of this
        // activity.
        moveDialog();
    }

    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(getString(isPrivacy ? R.string.privacy_album : R.string.public_album));
        // For example, in the privacy album getData lists the files path plus "/albumPrivacy".
        fileName = isPrivacy ? "/albumPrivacy" : "/albumPublic";
        getData();
    }

    private void getData() {
        listVideo.clear();
        listPicture.clear();
        // Passing false to listFilesInDir lists only the direct entries of the folder, not
        // subfolders.
        List<File> listFiles = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + fileName), false);
        if (listFiles.size() > 0) {
            for (int i = 0; i < listFiles.size(); i++) {
                File file = listFiles.get(i);
                // A null or missing entry keeps isPic false.
                boolean isPic = false;
                if (file != null && file.exists()) {
                    isPic = ImageUtils.isImage(file.getPath());
                }
                if (isPic) {
                    listPicture.add(new MyAlbumBean(file.getPath()));
                } else {
                    listVideo.add(new MyAlbumBean(file.getPath()));
                }
            }
        }

        // Only the active tab's list reaches the adapter. When that list is empty the adapter
        // keeps its old items, but the grid and the edit entry are hidden and a tab-specific empty
        // image is shown.
        if (isVideo) {
            if (listVideo.size() > 0) {
                albumAdapter.setList(listVideo);
                mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                mDataBinding.ivNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvAlbum.setVisibility(View.GONE);
                mDataBinding.llEdit.setVisibility(View.GONE);
                mDataBinding.ivNoData.setImageResource(R.drawable.aasp);
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (listPicture.size() > 0) {
                albumAdapter.setList(listPicture);
                mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                mDataBinding.ivNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvAlbum.setVisibility(View.GONE);
                mDataBinding.llEdit.setVisibility(View.GONE);
                mDataBinding.ivNoData.setImageResource(R.drawable.aasn);
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void moveDialog() {
        // The dialog gets the DialogStyle1 theme and is centred. It can be dismissed by back or by
        // touching outside.
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle1);
        final View tipListDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_move_tip, null);
        myMoveDialog.setContentView(tipListDialogView);
        myMoveDialog.setCancelable(true);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 90% of the screen width, so a 1080 px wide screen gives 972 px.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        TextView tvConfirmUnPrivacy = tipListDialogView.findViewById(R.id.tv_unPrivacy);
        TextView tvConfirmPrivacy = tipListDialogView.findViewById(R.id.tv_privacy);

        tvConfirmUnPrivacy.setOnClickListener(this);
        tvConfirmPrivacy.setOnClickListener(this);

        // Only one move target is visible: tv_unPrivacy in the privacy album and tv_privacy in the
        // public one. Both lead to the same case in onClickCallback.
        tvConfirmUnPrivacy.setVisibility(isPrivacy ? View.VISIBLE : View.GONE);
        tvConfirmPrivacy.setVisibility(!isPrivacy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is used for the add screen and for both viewers, so returning RESULT_OK
        // from any of them reloads the folder.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                getData();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // Arguments reach SelAlbumActivity through its static fields, so they must be set
                // before startActivityForResult.
                SelAlbumActivity.isFormat = false;
                SelAlbumActivity.isPrivacy = isPrivacy;
                startActivityForResult(new Intent(AlbumActivity.this, SelAlbumActivity.class), 1001);
                break;
            case R.id.ll_pic:
                // Switching tabs updates the tab visuals, then cancelEdit drops any selection from
                // the old tab before getData loads the new list.
                isVideo = false;
                mDataBinding.ivVideo.setImageResource(R.drawable.aasb);
                mDataBinding.ivPic.setImageResource(R.drawable.aass);
                mDataBinding.tvPic.setTextColor(Color.parseColor("#FFDC2F"));
                mDataBinding.tvVideo.setTextColor(Color.parseColor("#333333"));
                mDataBinding.llVideo.setBackground(null);
                mDataBinding.llPic.setBackgroundResource(R.drawable.shape_stroke_ffdc2f);
                cancelEdit();
                getData();
                break;
            case R.id.ll_video:
                isVideo = true;
                mDataBinding.ivVideo.setImageResource(R.drawable.aasa);
                mDataBinding.ivPic.setImageResource(R.drawable.aasu);
                mDataBinding.tvPic.setTextColor(Color.parseColor("#333333"));
                mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFDC2F"));
                mDataBinding.llVideo.setBackgroundResource(R.drawable.shape_stroke_ffdc2f);
                mDataBinding.llPic.setBackground(null);
                cancelEdit();
                getData();
                break;
            case R.id.tv_move:
                // With nothing selected the dialog does not open.
                if (listPath.size() == 0) break;
                myMoveDialog.show();
                break;
            case R.id.tv_cancel:
                cancelEdit();
                break;
            case R.id.tv_delete:
                if (listPath.size() == 0) break;
                deleteAlbum();
                break;
            case R.id.tv_edit:
                // Hides the edit entry, shows the edit menu and sets selectMode on the adapter. A
                // full notify then redraws every cell.
                mDataBinding.llEdit.setVisibility(View.GONE);
                mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_clear:
                // Acts on the whole folder, not on the selection.
                clearAlbum();
                break;
            case R.id.tv_unPrivacy:
            case R.id.tv_privacy:
                // The dialog is dismissed first; either button starts the same move.
                myMoveDialog.dismiss();
                moveAlbum();
                break;
        }
    }

    private void moveAlbum() {
        // Starts AlbumCopyCallback2 through RxUtil.create. Unlike delete, no progress dialog is
        // shown first.
        RxUtil.create(new AlbumCopyCallback2(this));
    }

    private void deleteAlbum() {
        // The progress dialog is shown before the background delete starts.
        showDialog(getString(R.string.deleting));
        RxUtil.create(new AlbumDeleteCallback(this));
    }

    private void cancelEdit() {
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        listPath.clear();
        isEdit = false;
        // Clears the selected flag on every item the adapter holds, so the next edit session
        // starts with nothing selected.
        List<MyAlbumBean> listData = albumAdapter.getValidData();
        for (MyAlbumBean bean : listData) {
            bean.selected = false;
        }
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    private void clearAlbum() {
        showDialog(getString(R.string.clearing));
        // The folder contents are deleted at once on the calling thread. DelayedTask with selector
        // 0 is then posted to run 500 ms later.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + fileName));
        new Handler().postDelayed(new DelayedTask(this, 0), 500);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a click flips the item's selected flag, keeps listPath in step, and redraws
        // only that cell.
        if (isEdit) {
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                // remove(Object) drops the first matching path string.
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).selected = true;
                listPath.add(albumAdapter.getItem(position).getPath());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // Outside edit mode the file type is decided by the same ImageUtils test that getData
            // uses, and the matching viewer opens.
            String path = albumAdapter.getItem(position).getPath();
            boolean isPic = ImageUtils.isImage(path);
            if (isPic) {
                // The viewer receives the raw path and a Uri string from UriUtil through static
                // fields, set before it starts.
                LookPictureActivity.imgPath = path;
                LookPictureActivity.imgUri = UriUtil.path2Uri(mContext, path).toString();
                startActivityForResult(new Intent(AlbumActivity.this, LookPictureActivity.class), 1001);
            } else {
                LookVideoActivity.videoPath = path;
                LookVideoActivity.videoUri = UriUtil.path2Uri(mContext, path).toString();
                startActivityForResult(new Intent(AlbumActivity.this, LookVideoActivity.class), 1001);
            }
        }
    }

    // Accessors used by the callback classes of this package
    public static String getFileName(AlbumActivity activity) {
        return activity.fileName;
    }

    public static List<String> getListPath(AlbumActivity activity) {
        return activity.listPath;
    }

    public static void invokeCancelEdit(AlbumActivity activity) {
        activity.cancelEdit();
    }

    public static void invokeGetData(AlbumActivity activity) {
        activity.getData();
    }

}
