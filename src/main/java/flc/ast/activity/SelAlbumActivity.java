/*
 * Lets the user pick media from a four-column grid in one of two modes, chosen by the static
 * isFormat before launch. With isFormat set, the grid is single-choice and confirming opens
 * PlayFormatActivity with selPath. Otherwise taps build listPath, and confirming has
 * MoveAlbumCallback copy those files on a background thread into the folder chosen by isPrivacy.
 * Loading starts from AlbumPermissionCallback once the media permission is granted.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {
    /**
     * Both flags are static and the callbacks read them too, so they must be set before this
     * activity starts; they keep their value until changed.
     */
    public static boolean isFormat;
    public static boolean isPrivacy;
    private AlbumAdapter albumAdapter;
    /**
     * Row last checked in single-choice mode; it starts at 0, so the first tap clears row 0's flag
     * before checking its own row.
     */
    private int oldPosition = 0;
    private List<String> listPath = new ArrayList<>();
    /**
     * Stays empty until a row is picked in single-choice mode; confirm ignores an empty value.
     */
    private String selPath = "";
    private Dialog myMoveDialog;
    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 15));
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // Checkboxes show from the start because this screen has no separate edit toggle.
        albumAdapter.selectMode = true;
        moveDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    public static AlbumAdapter getAlbumAdapter(SelAlbumActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListPath(SelAlbumActivity activity) {
        return activity.listPath;
    }

    public static void callGetData(SelAlbumActivity activity) {
        activity.getData();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.str_permission_tip_album))
                .callback(new AlbumPermissionCallback(this)).request();
    }

    private void getData() {
        RxUtil.create(new AlbumLoadCallback(this));
    }

    @Override
    public void onClickCallback(View view) {
        // Only a click on the view with this id acts; clicks with any other id are ignored.
        if (view.getId()==2131298168){
            if (isFormat) {
                if (TextUtils.isEmpty(selPath)) {
                    return;
                }
                PlayFormatActivity.videoPath = selPath;
                startActivity(PlayFormatActivity.class);
            } else {
                // In multi-choice mode, confirming with nothing checked does nothing.
                if (listPath.size() == 0) {
                    return;
                }
                moveAlbum();
            }
        }
    }


    /**
     * The progress dialog is shown first; MoveAlbumCallback then copies every path in listPath.
     */
    private void moveAlbum() {
        showDialog(getString(R.string.transferring));
        RxUtil.create(new MoveAlbumCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single choice: clear the previous row, check the new one, and remember its index and
        // path. Tapping the same row twice leaves it checked, since it is cleared and then checked
        // again.
        if (isFormat) {
            albumAdapter.getItem(oldPosition).setChecked(false);
            albumAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            albumAdapter.getItem(position).setChecked(true);
            albumAdapter.notifyItemChanged(position);
            selPath = albumAdapter.getItem(position).getPath();
        } else {
            // Multi choice: toggle the row and keep listPath matching the checked rows.
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listPath.add(albumAdapter.getItem(position).getPath());
            }
            albumAdapter.notifyItemChanged(position);
        }

    }


    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_move, null);
        myMoveDialog.setContentView(inflate);
        myMoveDialog.setCancelable(true);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 90% of the screen width, so a 1080-pixel-wide screen gives 972 pixels.
        attributes.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(attributes);
        TextView tvPublicAlbum = inflate.findViewById(R.id.dialog565367);
        TextView tvPrivateAlbum = inflate.findViewById(R.id.dialog56733);
        tvPublicAlbum.setOnClickListener(this);
        tvPrivateAlbum.setOnClickListener(this);
    }
}
