package gldebug;

import com.otaliastudios.opengl.core.Egloo;

/**
 * Checks of GL lookups, handed on to the GL helper library that ships with the camera view.
 */
public final class GlDebug {

    /**
     * Throws a RuntimeException (and logs it) when the program has no location of that name, that
     * is when location is negative.
     */
    public static void checkLocation(int location, String name) {
        Egloo.checkGlProgramLocation(location, name);
    }
}
