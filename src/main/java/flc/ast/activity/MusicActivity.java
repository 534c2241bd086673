/*
 * Lists audio entries and lets the user play, inspect, share or delete them. Loading begins in
 * initData with an audio permission request, and getData runs the background job that fills the
 * list. Static get and call methods expose private fields and methods to the separate callback and
 * listener classes. In edit mode, row taps toggle selection and collect content URIs in listUri,
 * which the share and delete buttons act on. Outside edit mode, a row opens LookMusicActivity and
 * its more icon opens a popup.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityMusicBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {

    /**
     * Content URI strings of the rows selected in edit mode; kept in step with each AudioBean's
     * selected flag and emptied by cancelEdit.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * Built once in initView by infoDialog and reused; its four TextViews are exposed through the
     * static getters so other classes can fill them.
     */
    private Dialog myInfoDialog;
    /**
     * True while rows are selectable; decides whether a row tap toggles selection or opens the
     * player.
     */
    private boolean isEdit = false;
    private TextView infoName;
    private TextView infoPath;
    private TextView infoSize;
    private TextView infoDate;
    private MusicAdapter musicAdapter;

    /**
     * These static getters and call methods give other classes in the package access to private
     * state; for example, callGetData is how outside code can start the private getData.
     */
    public static TextView getInfoDate(MusicActivity activity) {
        return activity.infoDate;
    }

    public static TextView getInfoName(MusicActivity activity) {
        return activity.infoName;
    }

    public static TextView getInfoPath(MusicActivity activity) {
        return activity.infoPath;
    }

    public static TextView getInfoSize(MusicActivity activity) {
        return activity.infoSize;
    }

    public static List<String> getListUri(MusicActivity activity) {
        return activity.listUri;
    }

    public static MusicAdapter getMusicAdapter(MusicActivity activity) {
        return activity.musicAdapter;
    }

    public static Dialog getMyInfoDialog(MusicActivity activity) {
        return activity.myInfoDialog;
    }

    public static void callCancelEdit(MusicActivity activity) {
        activity.cancelEdit();
    }

    public static void callDeleteMusic(MusicActivity activity) {
        activity.deleteMusic();
    }

    public static void callGetData(MusicActivity activity) {
        activity.getData();
    }

    public static void callShareMusic(MusicActivity activity, Uri uri) {
        activity.shareMusic(uri);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 11));
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        // A vertical, non-reversed list; both child view ids are registered with
        // addChildClickViewIds so the child click listener receives taps on them.
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusic.setAdapter(musicAdapter);
        musicAdapter.addChildClickViewIds(R.id.llMusic, R.id.ivMusicMore);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);
        infoDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.llDelete) {
            // Each button ignores taps when the list is empty, and delete and share also require
            // at least one selected row.
            if (musicAdapter.getItemCount() == 0) {
                return;
            }
            if (listUri.size() != 0) {
                deleteMusic();
            }
        } else if (id == R.id.llEdit) {
            if (musicAdapter.getItemCount() == 0) {
                return;
            }
            if (isEdit) {
                cancelEdit();
            } else {
                // Entering edit mode shows the edit menu and sets the adapter's selectMode, then
                // notifyDataSetChanged rebinds every row so all of them redraw in selection style.
                isEdit = true;
                mDataBinding.tvEdit.setText(R.string.edit_cancel);
                mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                musicAdapter.selectMode = true;
                musicAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.llShare) {
            if (musicAdapter.getItemCount() == 0) {
                return;
            }
            if (listUri.size() != 0) {
                List<Uri> uriList = new ArrayList<>();
                for (String uri : listUri) {
                    uriList.add(Uri.parse(uri));
                }
                startShareIntent(uriList);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Selecting adds the URI and deselecting removes it, so each URI appears at most once
            // as long as listUri only changes here and in cancelEdit.
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listUri.remove(musicAdapter.getItem(position).getUri());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listUri.add(musicAdapter.getItem(position).getUri());
            }
            musicAdapter.notifyItemChanged(position);
        } else {
            int id = view.getId();
            if (id == R.id.llMusic) {
                // musicPath must be set before the activity starts, because LookMusicActivity
                // reads it in initData.
                LookMusicActivity.musicPath = musicAdapter.getItem(position).getPath();
                startActivity(LookMusicActivity.class);
            } else if (id == R.id.ivMusicMore) {
                showMore(view, musicAdapter.getItem(position));
            }
        }
    }

    private void shareMusic(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, "Share");
        startActivity(chooser);
    }

    private void showMore(View view, AudioBean audioBean) {
        // The popup is anchored to the tapped more icon with no dimmed background, and it receives
        // the row's AudioBean so its actions apply to that item.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new MorePopupView(this, audioBean))
                .show();

    }

    /**
     * The more popup of one row; MusicPopupClickListener reads its activity and info.
     */
    public static class MorePopupView extends AttachPopupView {
        public final MusicActivity activity;
        public final AudioBean info;

        public MorePopupView(MusicActivity activity, AudioBean info) {
            super(activity.mContext);
            this.activity = activity;
            this.info = info;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.pop_music_more;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Each row gets its own listener instance with a distinct second argument, 0, 1 or 2,
            // so one listener class serves all three actions.
            findViewById(R.id.tvMusicName).setOnClickListener(new MusicPopupClickListener(this, 0));
            findViewById(R.id.tvMusicInfo).setOnClickListener(new MusicPopupClickListener(this, 1));
            findViewById(R.id.tvMusicShare).setOnClickListener(new MusicPopupClickListener(this, 2));
        }
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is 90% of the screen width, truncated to whole pixels; on a 1080 px wide
        // screen that is 972 px.
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);

        infoName = (TextView) inflate.findViewById(R.id.tvInfoName);
        infoPath = (TextView) inflate.findViewById(R.id.tvInfoPath);
        infoSize = (TextView) inflate.findViewById(R.id.tvInfoSize);
        infoDate = (TextView) inflate.findViewById(R.id.tvInfoDateAdded);

        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    private void cancelEdit() {
        // Clearing listUri and every selected flag together keeps the selection state and the URI
        // list consistent for the next edit session.
        listUri.clear();
        isEdit = false;
        mDataBinding.tvEdit.setText(R.string.edit_musics);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        List<AudioBean> list = musicAdapter.getValidData();
        for (AudioBean audio : list) {
            audio.setSelected(false);
        }
        musicAdapter.selectMode = false;
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an implicit broadcast with the action ACTION_DATA when the screen is destroyed.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    private void getPermission() {
        // The list is not loaded here; what happens after this custom permission request is left
        // to MusicPermissionCallback.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.t_rec_desc_3))
            .callback(new MusicPermissionCallback(this))
            .request();
    }

    private void getData() {
        // Loading is delegated to MusicListCallback, started through RxUtil with this activity.
        RxUtil.create(new MusicListCallback(this));
    }

    private void deleteMusic() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.t_rec_desc_1))
            .callback(new MusicScanPermissionCallback(this))
            .request();
    }

    private void startShareIntent(List<Uri> uriList) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The extra must be an ArrayList, so this cast holds only because the caller builds
        // uriList as an ArrayList; any other List type would throw ClassCastException.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriList);
        intent.setType("audio/*");
        Intent chooser = Intent.createChooser(intent, "Share");
        startActivity(chooser);
    }

}
