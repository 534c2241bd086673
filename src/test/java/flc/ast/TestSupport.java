/*
 * Base class for the job tests. Before each test it registers MediaStoreStandIn under the "media"
 * authority and grants every permission the manifest asks for, so screens load media without
 * prompts. Navigation works by clicking views and then turning the last intent an activity sent
 * into a running activity with next. Each step idles the paused main looper so posted work runs.
 * waitUntil bridges background threads by polling against real time.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreStandIn;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the job tests: the phone (media store stand-in, granted permissions) and screen navigation. */
public abstract class TestSupport {
    /**
     * This is set per test in setUpPhone; subclasses use it to build views and to reach the
     * package manager.
     */
    protected Application app;

    @Before
    public void setUpPhone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registering under the "media" authority makes the app's MediaStore queries resolve to
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // GET_PERMISSIONS fills requestedPermissions from the manifest. Granting them all up front
        // means no screen stops at a permission request.
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Starts the launcher as the phone does and lets its first work run. */
    protected MainActivity launch() {
        // setup takes the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    protected static void idle() {
        // idle runs everything due now on the main looper but never moves the fake clock, so
        // delayed posts keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // performClick runs the listener at once; the idle afterwards lets the work it posted run
        // before the caller checks anything.
        view.performClick();
        idle();
    }

    /** Idles the main looper until the condition holds (background work posts back to it), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock because background threads run in real time while the
        // looper's clock stays still.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // A short real sleep gives background threads time to post their results between
                // polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitUntil, letting the fake clock run on, so that work posted with a delay runs too. */
    protected static void waitAfterDelay(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll also moves the fake clock 100 ms, so delayed posts come due while real
            // time runs out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so the same
        // intent is never started twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        try {
            // The class is loaded from the intent's component name. Building with the intent
            // itself hands the activity its extras.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T started = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher's file tab, opens the screen of one of its tiles. */
    protected <T extends Activity> T openFromFileTab(int tile) {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabFile));
        click(main.findViewById(tile));
        return next(main);
    }

    /** Lays the view out on a phone-sized screen, so that a list creates its rows. */
    protected static <V extends View> V laidOut(V view) {
        // A RecyclerView creates rows only after measure and layout. Exact specs give it a fixed
        // 1080x1920 area to fill.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** A file on the phone's shared storage, e.g. "DCIM/a.jpg". */
    protected static File deviceFile(String relativePath, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        // Nested paths such as Movies/a.mp4 need their folders made on fresh storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    protected static boolean toastShown(String text) {
        // This covers both kinds of toast: a custom view whose text sits in android.R.id.message,
        // and a plain toast whose text the shadow records. For the plain kind only the latest
        // toast is compared.
        return ShadowToast.showedCustomToast(text, android.R.id.message) || text.equals(ShadowToast.getTextOfLatestToast());
    }
}
