/*
 * Binds six kinds of list rows plus an about-list default, chosen by the type fixed at
 * construction. getLayoutId and convert switch on the same type, and convert casts both the item
 * and the stored adapter to the classes that type expects. Several branches read the adapter's
 * selectMode to switch between a check icon and another view. The check icon shows one of two
 * drawables, depending on the item's selected flag. Dates, sizes and durations come from file
 * paths or bean fields through library helpers.
 */
package provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.adapter.MusicAdapter;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.adapter.ZipRecordAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyDocumentBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public final class ListItemProvider extends BaseItemProvider {
    /**
     * Selects the layout and the binding branch. Types 0 to 5 each have their own; anything else
     * falls to the about-item defaults.
     */
    public final int type;
    /**
     * The owning adapter. convert casts it by type to AlbumAdapter, DocumentAdapter, MusicAdapter,
     * MyAlbumAdapter, ZipRecordAdapter or DefAboutItemAdapter, so it must be that class or
     * ClassCastException is thrown.
     */
    public final StkProviderMultiAdapter adapter;

    public ListItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // No case has a statement, so every type reports view type 1.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        switch (type) {
            case 0:
                return 2131493132;
            case 1:
                return 2131493133;
            case 2:
                return 2131493139;
            case 3:
                return 2131493147;
            case 4:
                return 2131493148;
            case 5:
                return 2131493157;
        }
        // Layout for any type outside 0 to 5, matching the AboutItem branch in convert.
        return 2131493146;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Each branch casts item to its own class; an item of another class throws
        // ClassCastException.
        switch (type) {
            case 0:
                SelectMediaEntity mediaEntity = (SelectMediaEntity) item;
                Glide.with(getContext()).load(mediaEntity.getPath()).into((ImageView) helper.getView(2131296740));
                // In select mode the check icon shows the checked or unchecked drawable; outside
                // it the icon is hidden.
                if (((AlbumAdapter) adapter).selectMode) {
                    helper.getView(2131296741).setVisibility(View.VISIBLE);
                    if (mediaEntity.isChecked()) {
                        helper.setImageResource(2131296741, 2131231777);
                    } else {
                        helper.setImageResource(2131296741, 2131231773);
                    }
                } else {
                    helper.getView(2131296741).setVisibility(View.GONE);
                }
                // The duration label is hidden when ImageUtils.isImage returns true for the path.
                // Otherwise it shows the stored duration as mm:ss.
                if (ImageUtils.isImage(mediaEntity.getPath())) {
                    helper.getView(2131298007).setVisibility(View.GONE);
                } else {
                    helper.getView(2131298007).setVisibility(View.VISIBLE);
                    helper.setText(2131298007, TimeUtil.getMmss(mediaEntity.getDuration()));
                }
                break;
            case 1:
                String packageName = (String) item;
                // The icon and name are looked up from the installed app by package name.
                helper.setImageDrawable(2131296747, AppUtils.getAppIcon(packageName));
                helper.setText(2131298014, AppUtils.getAppName(packageName));
                Context context = getContext();
                PackageManager packageManager = context.getPackageManager();
                long firstInstallTime;
                try {
                    // getPackageInfo with flags 0 throws NameNotFoundException when the package is
                    // not installed.
                    firstInstallTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Packages that cannot be found show an install time of 0.
                    firstInstallTime = 0L;
                }
                // A time of 0 formats as the epoch instant in the device's time zone.
                helper.setText(2131298013, TimeUtils.millis2String(firstInstallTime, "yyyy/MM/dd   HH:mm"));
                helper.setText(2131298015, packageName);
                break;
            case 2:
                MyDocumentBean documentBean = (MyDocumentBean) item;
                helper.setText(2131298082, documentBean.name);
                // The date comes from FileUtils.getFileLastModified on the file path, not from a field
                // of the bean.
                helper.setText(2131298081, TimeUtils.millis2String(FileUtils.getFileLastModified(documentBean.getPath()), "yyyy/MM/dd   HH:mm"));
                // The size comes from the bean's size field with one decimal place, so 1536 bytes
                // shows as 1.5KB.
                helper.setText(2131298083, ConvertUtils.byte2FitMemorySize(documentBean.size, 1));
                // Select mode shows the check icon and hides the other view, and normal mode
                // reverses both, so exactly one of the two is visible.
                if (((DocumentAdapter) adapter).selectMode) {
                    helper.getView(2131296758).setVisibility(View.VISIBLE);
                    helper.getView(2131296757).setVisibility(View.GONE);
                    if (documentBean.selected) {
                        helper.setImageResource(2131296758, 2131231777);
                    } else {
                        helper.setImageResource(2131296758, 2131231773);
                    }
                } else {
                    helper.getView(2131296758).setVisibility(View.GONE);
                    helper.getView(2131296757).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                AudioBean audioBean = (AudioBean) item;
                helper.setText(2131298131, audioBean.getName());
                // The same date rule as documents: the file's last-modified time read from its
                // path.
                helper.setText(2131298130, TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy/MM/dd   HH:mm"));
                helper.setText(2131298132, ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 1));
                if (((MusicAdapter) adapter).selectMode) {
                    helper.getView(2131296792).setVisibility(View.VISIBLE);
                    helper.getView(2131296791).setVisibility(View.GONE);
                    if (audioBean.isSelected()) {
                        helper.setImageResource(2131296792, 2131231777);
                    } else {
                        helper.setImageResource(2131296792, 2131231773);
                    }
                } else {
                    helper.getView(2131296792).setVisibility(View.GONE);
                    helper.getView(2131296791).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                MyAlbumBean myAlbumBean = (MyAlbumBean) item;
                Glide.with(getContext())
                        .load(myAlbumBean.getPath()).into((ImageView) helper.getView(2131296794));
                // Select mode shows the check icon with its checked or unchecked drawable;
                // otherwise it is hidden. The duration label below follows the same image test as
                // type 0.
                if (((MyAlbumAdapter) adapter).selectMode) {
                    helper.getView(2131296795).setVisibility(View.VISIBLE);
                    if (myAlbumBean.selected) {
                        helper.setImageResource(2131296795, 2131231777);
                    } else {
                        helper.setImageResource(2131296795, 2131231773);
                    }
                } else {
                    helper.getView(2131296795).setVisibility(View.GONE);
                }
                if (ImageUtils.isImage(myAlbumBean.getPath())) {
                    helper.getView(2131298136).setVisibility(View.GONE);
                } else {
                    helper.getView(2131298136).setVisibility(View.VISIBLE);
                    // Unlike type 0, the duration is read from the media file on each bind through
                    // MediaUtil.getDuration, not from a stored field.
                    helper.setText(2131298136, TimeUtil.getMmss(MediaUtil.getDuration(myAlbumBean.getPath())));
                }
                break;
            case 5:
                MyDocumentBean zipRecordBean = (MyDocumentBean) item;
                helper.setText(2131298200, zipRecordBean.name);
                helper.setText(2131298199, TimeUtils.millis2String(FileUtils.getFileLastModified(zipRecordBean.getPath()), "yyyy/MM/dd   HH:mm"));
                // FileUtils.getSize reads the size from the path as a ready-made string, unlike
                // type 2, which formats the bean's size field.
                helper.setText(2131298201, FileUtils.getSize(zipRecordBean.getPath()));
                if (((ZipRecordAdapter) adapter).selectMode) {
                    helper.getView(2131296823).setVisibility(View.VISIBLE);
                    helper.getView(2131296822).setVisibility(View.GONE);
                    if (zipRecordBean.selected) {
                        helper.setImageResource(2131296823, 2131231777);
                    } else {
                        helper.setImageResource(2131296823, 2131231773);
                    }
                } else {
                    helper.getView(2131296823).setVisibility(View.GONE);
                    helper.getView(2131296822).setVisibility(View.VISIBLE);
                }
                break;
            default:
                // The default branch expects an AboutItem and a DefAboutItemAdapter.
                helper.setText(2131298180, ((AboutItem) item).getTitle());
                // The divider shows on every row except the last real data row. With 4 items,
                // positions 0 to 2 show it and position 3 does not.
                helper.setVisible(2131298337, helper.getAdapterPosition() != ((DefAboutItemAdapter) adapter).getRealDataCount() - 1);
                break;
        }
    }
}
