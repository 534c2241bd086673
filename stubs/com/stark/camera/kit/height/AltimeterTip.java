// Stand-in for the camera kit's altimeter tip: a titled hint row with an icon.
package com.stark.camera.kit.height;

public class AltimeterTip {
    public String title;
    public int iconResId;

    public AltimeterTip(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
