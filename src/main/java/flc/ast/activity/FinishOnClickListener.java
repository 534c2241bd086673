/*
 * Closes one of twenty-two activities when a view is clicked. index selects the activity type that
 * the stored BaseAc is cast to before finish is called. Indexes 0 through 20 each name one type,
 * and any other value is treated as ZipRecordActivity.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class FinishOnClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of activity. Index 5 with a HomeMoreActivity finishes it, while
     * index 5 with any other activity throws ClassCastException in onClick.
     */
    public final int index;
    /**
     * Typed as BaseAc, so the same field can hold any of the listed activities; the switch casts
     * it back to its concrete type.
     */
    public final BaseAc activity;

    public FinishOnClickListener(BaseAc baseAc, int index) {
        this.index = index;
        this.activity = baseAc;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Each case casts before calling finish, so a wrong index fails at the cast, before
            // anything is finished.
            case 0:
                ((AlbumActivity) this.activity).finish();
                return;
            case 1:
                ((AppActivity) this.activity).finish();
                return;
            case 2:
                ((AppRecordActivity) this.activity).finish();
                return;
            case 3:
                ((DocumentActivity) this.activity).finish();
                return;
            case 4:
                ((HomeDetailsActivity) this.activity).finish();
                return;
            case 5:
                ((HomeMoreActivity) this.activity).finish();
                return;
            case 6:
                ((HomeRecordActivity) this.activity).finish();
                return;
            case 7:
                ((HomeSearchActivity) this.activity).finish();
                return;
            case 8:
                ((LookMusicActivity) this.activity).finish();
                return;
            case 9:
                ((LookPictureActivity) this.activity).finish();
                return;
            case 10:
                ((LookVideoActivity) this.activity).finish();
                return;
            case 11:
                ((MusicActivity) this.activity).finish();
                return;
            case 12:
                ((PictureActivity) this.activity).finish();
                return;
            case 13:
                ((PlayFormatActivity) this.activity).finish();
                return;
            case 14:
                ((PlayLocationActivity) this.activity).finish();
                return;
            case 15:
                ((SelAlbumActivity) this.activity).finish();
                return;
            case 16:
                ((SettingsActivity) this.activity).finish();
                return;
            case 17:
                ((ShootImportActivity) this.activity).finish();
                return;
            case 18:
                ((ShootResultActivity) this.activity).finish();
                return;
            case 19:
                ((VideoActivity) this.activity).finish();
                return;
            case 20:
                ((ZipActivity) this.activity).finish();
                return;
            // Reached for index 21 and for any negative or larger value, all of which expect a
            // ZipRecordActivity.
            default:
                ((ZipRecordActivity) this.activity).finish();
                return;
        }
    }
}
