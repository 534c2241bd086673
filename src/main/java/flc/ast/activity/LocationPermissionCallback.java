/*
 * Permission callback that, on grant, shows a loading dialog and starts DeleteLocationsCallback,
 * which reaches the activity through this object's activity field.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class LocationPermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayLocationActivity activity;

    public LocationPermissionCallback(PlayLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.loading_minute));
        RxUtil.create(new DeleteLocationsCallback(this));
    }
}
