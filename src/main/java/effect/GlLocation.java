/*
 * Holds two ints, location and pivot. The program constructor looks up a GL attribute or uniform
 * location by name and copies it into pivot as well, while the two-int constructor stores both as
 * given. applyPivot reads location as an axis selector, 0 for X and 1 for Y, and sets that pivot
 * on a View. Any other location leaves the view untouched.
 */
package effect;

import com.otaliastudios.opengl.core.Egloo;

import gltypes.GlLocationType;

import kotlin.NoWhenBranchMatchedException;

import android.opengl.GLES20;
import android.view.View;

public final class GlLocation {

  public final int location;
  public final int pivot;

  public GlLocation(int glProgram, int type, String name) {
    // Index 0 looks up an attribute, index 1 a uniform.
    switch (GlLocationType.toIndex(type)) {
      case 0:
        location = GLES20.glGetAttribLocation(glProgram, name);
        break;
      case 1:
        location = GLES20.glGetUniformLocation(glProgram, name);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    Egloo.checkGlProgramLocation(location, name);
    pivot = location;
  }

  public void applyPivot(View view) {
    // A pivot of -2 means the far edge, -1 the centre; anything else is an absolute offset.
    if (location == 0) {
      switch (pivot) {
        case -2:
          view.setPivotX(view.getWidth());
          break;
        case -1:
          // Example: with pivot -1 and a view width of 200, the X pivot becomes 100.0.
          view.setPivotX(0.5f * view.getWidth());
          break;
        default:
          view.setPivotX(pivot);
          break;
      }
    } else if (location == 1) {
      switch (pivot) {
        case -2:
          view.setPivotY(view.getHeight());
          break;
        case -1:
          view.setPivotY(0.5f * view.getHeight());
          break;
        default:
          view.setPivotY(pivot);
          break;
      }
    }
  }

  public GlLocation(int location, int pivot) {
    this.location = location;
    this.pivot = pivot;
  }
}
