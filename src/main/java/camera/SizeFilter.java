/*
 * CameraView size filter: for index 2 it asks ShootImportActivity.callWidthMatches about the
 * stored width; any other index accepts every size, so the filter then removes nothing.
 */
package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.ShootImportActivity;

/**
 * Camera size filter of the recording screen (index 2): keeps the sizes as wide as the screen.
 */
public final class SizeFilter implements SizeSelectors.Filter {
    /**
     * The width that each candidate size is compared with, fixed when the filter is built.
     */
    public final int width;
    public final int index;

    public SizeFilter(int width, int index) {
        this.width = width;
        this.index = index;
    }

    @Override
    public final boolean accepts(@NonNull Size size) {
        switch (this.index) {
            case 2:
                return ShootImportActivity.callWidthMatches(this.width, size);
            default:
                return true;
        }
    }
}
