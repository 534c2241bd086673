package effect;

/**
 * Marks a holder of per-axis pivot settings (see PivotTransform).
 */
public interface PivotAnchor {
}
