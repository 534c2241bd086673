package flc.ast.activity;

import android.view.View;

/**
 * index 0 routes to the export-again confirmation and any other value to the first export. The clicked
 * view is passed through unchanged.
 */
public final class AppClickListener implements View.OnClickListener {
    public final int index;
    public final AppActivity activity;
    public final String packageName;

    public AppClickListener(AppActivity appActivity, String packageName, int index) {
        this.index = index;
        this.activity = appActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AppActivity.invokeReExportClick(this.activity, this.packageName, view);
                return;
            default:
                AppActivity.invokeExportClick(this.activity, this.packageName, view);
                return;
        }
    }
}
