package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class LocationPermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayLocationActivity activity;

    public LocationPermissionCallback(PlayLocationActivity playLocationActivity) {
        this.activity = playLocationActivity;
    }

    @Override
    public final void onGranted() {
        PlayLocationActivity playLocationActivity = this.activity;
        playLocationActivity.showDialog(playLocationActivity.getString(R.string.loading_minute));
        RxUtil.create(new DeleteLocationsCallback(this));
    }
}
