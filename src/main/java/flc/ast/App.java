/*
 * Application subclass whose only work is calling Utils.init(this) once per process, before any
 * activity is created.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: initialises the utility library, which the screens use for toasts, files and
 * app info.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
