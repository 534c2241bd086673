/*
 * Mutable holder of a start point and the X and Y pivot locations.
 */
package effect;

public final class PivotTransform implements PivotAnchor {
    public float startX;
    public float startY;
    public GlLocation pivotX;
    public GlLocation pivotY;
}
