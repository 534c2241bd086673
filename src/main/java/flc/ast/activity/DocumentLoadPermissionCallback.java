/*
 * Reacts to a granted permission request by calling DocumentActivity.runGetData with the held
 * activity.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class DocumentLoadPermissionCallback extends StkPermissionHelper.ACallback {
    public final DocumentActivity activity;

    public DocumentLoadPermissionCallback(DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override
    public final void onGranted() {
        DocumentActivity.runGetData(this.activity);
    }
}
