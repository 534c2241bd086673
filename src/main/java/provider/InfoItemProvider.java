/*
 * Binds ten kinds of list rows for a multi-type adapter, chosen by the type fixed at construction.
 * getLayoutId and convert both switch on that type, so each type pairs one layout with one binding
 * branch, and the item for that branch must be of the class it casts to. Rows cover exported app
 * records, resource beans, record beans, media files, installed packages, altimeter tips and
 * altimeter result items. Text and images come from the item, with library helpers supplying app
 * info, sizes and times.
 */
package provider;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.camera.kit.height.AltimeterRetItem;
import com.stark.camera.kit.height.AltimeterTip;

import flc.ast.bean.MyRecordBean;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResBean;

public final class InfoItemProvider extends BaseItemProvider {
  /**
   * Selects the layout and the binding branch. Types 0 to 9 each have their own; any other value
   * uses the default layout and the AltimeterRetItem branch.
   */
  public final int type;

  public InfoItemProvider(int type) {
    this.type = type;
  }

  @Override
  public int getItemViewType() {
    // No case has a statement, so every type reports view type 1.
    switch (this.type) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
    }
    return 1;
  }

  @Override
  public int getLayoutId() {
    switch (this.type) {
      case 0:
        return 2131493134;
      case 1:
        return 2131493140;
      case 2:
        return 2131493141;
      case 3:
        return 2131493142;
      case 4:
        return 2131493143;
      case 5:
        return 2131493144;
      case 6:
        return 2131493156;
      case 7:
        return 2131493130;
      case 8:
        return 2131493131;
      case 9:
        return 2131493135;
    }
    // Reached for any type outside 0 to 9, matching the default branch of convert.
    return 2131493136;
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, Object item) {
    // Each branch casts item to its own class, so an item of another class throws
    // ClassCastException before anything is bound.
    switch (this.type) {
      case 0:
        AeExportInfo recordInfo = (AeExportInfo) item;
        baseViewHolder.setImageDrawable(2131296749, AppUtils.getAppIcon(recordInfo.packageName));
        baseViewHolder.setText(2131298019, recordInfo.appName);
        String time = TimeUtil.timeByPattern(recordInfo.exportTime, "yyyy-MM-dd   HH:mm");
        // Sizes here use one decimal place; the type 8 branch uses two.
        String size = ConvertUtils.byte2FitMemorySize(recordInfo.fileSize, 1);
        baseViewHolder.setText(2131298018, time);
        baseViewHolder.setText(2131298020, size);
        return;
      case 1:
        StkResBean home1Bean = (StkResBean) item;
        Glide.with(getContext()).load(home1Bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131296766));
        baseViewHolder.setText(2131298101, home1Bean.getName());
        baseViewHolder.setText(2131298100, home1Bean.getDesc());
        return;
      case 2:
        StkResBean home2Bean = (StkResBean) item;
        Glide.with(getContext()).load(home2Bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131296767));
        baseViewHolder.setText(2131298103, home2Bean.getName());
        // The label is a string resource followed by three times the id, so an id of 5 appends 15.
        baseViewHolder.setText(2131298102, getContext().getString(2131755413) + (home2Bean.getId() * 3));
        return;
      case 3:
        StkResBean home3Bean = (StkResBean) item;
        Glide.with(getContext()).load(home3Bean.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131296763));
        baseViewHolder.setText(2131298104, home3Bean.getName() + ":" + home3Bean.getDesc());
        return;
      case 4:
        MyRecordBean myRecordBean = (MyRecordBean) item;
        // Glide loads the image from the bean's title field.
        Glide.with(getContext()).load(myRecordBean.title).into((ImageView) baseViewHolder.getView(2131296773));
        baseViewHolder.setText(2131298112, myRecordBean.duration);
        baseViewHolder.setText(2131298111, myRecordBean.date);
        return;
      case 5:
        StkResBean searchBean = (StkResBean) item;
        Glide.with(getContext()).load(searchBean.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131296778));
        baseViewHolder.setText(2131298114, searchBean.getName());
        baseViewHolder.setText(2131298113, searchBean.getDesc());
        return;
      case 6:
        MediaInfo mediaInfo = (MediaInfo) item;
        baseViewHolder.setText(2131298193, mediaInfo.getName());
        // The date is the file's last-modified time read from its path, not a field of the media
        // item.
        baseViewHolder.setText(2131298192, TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy/MM/dd   HH:mm"));
        baseViewHolder.setText(2131298194, ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 1));
        return;
      case 7:
        String packageName = (String) item;
        // The icon, name and version are looked up from the installed app by package name each
        // time a row binds.
        baseViewHolder.setImageDrawable(2131296781, AppUtils.getAppIcon(packageName));
        baseViewHolder.setText(2131298139, AppUtils.getAppName(packageName));
        baseViewHolder.setText(2131298182, "(" + AppUtils.getAppVersionName(packageName) + ")");
        baseViewHolder.setText(2131298141, packageName);
        return;
      case 8:
        AeExportInfo exportInfo = (AeExportInfo) item;
        baseViewHolder.setImageDrawable(2131296781, AppUtils.getAppIcon(exportInfo.packageName));
        baseViewHolder.setText(2131298139, exportInfo.appName);
        baseViewHolder.setText(2131298182, "(" + exportInfo.versionName + ")");
        baseViewHolder.setText(2131298172, ConvertUtils.byte2FitMemorySize(exportInfo.fileSize, 2));
        baseViewHolder.setText(2131298179, TimeUtil.timeByPattern(exportInfo.exportTime, "yyyy-MM-dd HH:mm"));
        return;
      case 9:
        AltimeterTip tip = (AltimeterTip) item;
        // The position decides both the step count below and whether the view set at the end is
        // shown.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        baseViewHolder.setText(2131298180, tip.title);
        baseViewHolder.setImageResource(2131296816, tip.iconResId);
        TextView textView = (TextView) baseViewHolder.getView(2131298175);
        // The first item lists two steps, all others three.
        int stepCount = adapterPosition == 0 ? 2 : 3;
        SpanUtils builder = SpanUtils.with(textView);
        // Each step appends a number with the 、 mark, a fixed lead-in string, a highlighted
        // string, a comma, a closing string and an image. The last two steps use the same
        // highlighted and closing strings whatever the count; three-step rows add a different
        // first step before them.
        for (int i = 0; i < stepCount; i++) {
          int number = i + 1;
          builder.append(number + "、");
          builder.append(ResUtil.getStr(2131755105));
          if (stepCount == 2) {
            if (i == 0) {
              builder.append(ResUtil.getStr(2131755104));
            } else {
              builder.append(ResUtil.getStr(2131755126));
            }
          } else if (i == 0) {
            builder.append(ResUtil.getStr(2131755113));
          } else if (i == 1) {
            builder.append(ResUtil.getStr(2131755104));
          } else {
            builder.append(ResUtil.getStr(2131755126));
          }
          // setForegroundColor styles the span appended just before it, so only the highlighted
          // string turns red.
          builder.setForegroundColor(Color.parseColor("#FF0000"));
          builder.append(", ");
          if (stepCount == 2) {
            if (i == 0) {
              builder.append(ResUtil.getStr(2131755125));
            } else {
              builder.append(ResUtil.getStr(2131755103));
            }
          } else if (i == 0) {
            builder.append(ResUtil.getStr(2131755107));
          } else if (i == 1) {
            builder.append(ResUtil.getStr(2131755125));
          } else {
            builder.append(ResUtil.getStr(2131755103));
          }
          builder.appendImage(2131231156);
          // Blank lines go between steps only, so no break follows the last one.
          if (i != stepCount - 1) {
            builder.append("\n\n");
          }
        }
        // create() sets the styled text on textView.
        builder.create();
        // Shown only on the first row, which is also the only two-step row.
        baseViewHolder.getView(2131298340).setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
        return;
      default:
        // The default branch shows the result item's name and value as text.
        AltimeterRetItem altimeterRetItem = (AltimeterRetItem) item;
        baseViewHolder.setText(2131298139, altimeterRetItem.name);
        baseViewHolder.setText(2131298181, altimeterRetItem.value);
    }
  }
}
