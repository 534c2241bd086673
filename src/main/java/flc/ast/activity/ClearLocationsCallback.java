/*
 * Permission callback that, once the requested permission is granted, asks the given
 * PlayLocationActivity to reload its data through callGetData.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ClearLocationsCallback extends StkPermissionHelper.ACallback {
    public final PlayLocationActivity activity;

    public ClearLocationsCallback(PlayLocationActivity playLocationActivity) {
        this.activity = playLocationActivity;
    }

    @Override
    public final void onGranted() {
        PlayLocationActivity.callGetData(this.activity);
    }
}
