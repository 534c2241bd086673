/*
 * Gives GL program locations a small, closed set of type codes, with one static check for them.
 */
package gltypes;

/**
 * Kinds of GL program location: type 0 is a vertex attribute, type 1 a uniform.
 */
public final class GlLocationType {

    /**
     * Maps a location type to the lookup branch of GlLocation: 0 attribute, 1 uniform, -1 for any
     * other value.
     */
    public static int toIndex(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            // Every other code, negative or 2 and above, gives -1; for example toIndex(5) is -1,
            // so a caller can test for a result below zero.
            default:
                return -1;
        }
    }
}
