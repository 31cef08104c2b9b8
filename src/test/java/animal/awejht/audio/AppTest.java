/*
 * Base class for the Robolectric tests. Before each test, resetAds writes default values into the
 * static ad fields and clears the AdManager singleton, so ad state does not carry over from one
 * test to the next. launch builds activities through ActivityController and records each
 * controller; after the test, finishAll pauses, stops and destroys any that are still alive, and
 * stops the HTTP server started by serve. The remaining helpers run the main looper, wait for an
 * activity to start another, find views by their text and read private fields by reflection.
 */
package animal.awejht.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import animal.audio.ad.AdActivity;
import animal.audio.ad.AdConfig;
import animal.audio.ad.AdSdkHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ConfigServer;

/**
 * Shared host for the app's tests: resets the ad settings the app keeps in statics, starts and
 * ends activities as the system would, and runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Holds every controller created by launch; finishAll walks this list after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The server from the most recent serve call. It stays null if the test never calls serve.
     */
    private HttpServer server;

    @Before
    public void resetAds() throws Exception {
        AdConfig.isPaidUser = false;
        AdConfig.adEnabled = true;
        AdConfig.downloadAction = 0;
        AdConfig.fullVideoViewCount = 0;
        AdConfig.intersitalViewCount = 0;
        AdConfig.fullVideoFrequencyEachPlay = 8;
        AdConfig.intersitalViewFrequencyEachPlay = 6;
        // The default channel is "1"; initAdSdk overrides it with "5001121".
        AdConfig.setChannel("1");
        AdConfig.setFeedCodeId("");
        AdActivity.adOwnerName = null;
        // Clears AdManager's static instance field by reflection, so the next getInstance call
        // builds a fresh manager instead of reusing the previous test's manager and the activity
        // bound to it.
        Field instance = animal.audio.ad.AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void finishAll() {
        for (ActivityController<?> controller : controllers) {
            // Activities that a test already destroyed are skipped, so each activity goes through
            // destroy only once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the config-server stand-in with this JSON as its data. */
    protected void serve(String json) throws Exception {
        // ConfigServer is always started on port 18089, so any earlier server is stopped before a
        // new one is started.
        if (server != null) {
            server.stop(0);
        }
        // The JSON is written to a temporary file, and ConfigServer is given that file's path.
        File data = File.createTempFile("config", ".json");
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        server = ConfigServer.start(18089, data.getPath());
    }

    protected static void initAdSdk() {
        // The channel is set before init runs. Both callbacks are empty, so tests check the
        // outcome separately, for example through TTAdSdk.isInitSuccess.
        AdConfig.setChannel("5001121");
        AdSdkHelper.init(new com.bytedance.sdk.openadsdk.TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        idle();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible. idle()
        // then runs any work those steps posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The activity class is resolved from the intent's component name, so the intent must name
        // an explicit component, as the intents returned by getNextStartedActivity do.
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, time included, until the activity starts another; null if none. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        // Makes up to 300 attempts. Each one sleeps 10 ms of real time so background threads can
        // progress, then advances the looper clock by 200 ms. It gives up after about 3 s of real
        // time and 60 s of simulated time.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return null;
    }

    /** Taps the view showing this text, or its clickable parent. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        // Climbs the parent chain until it reaches a clickable view, so tapping a label inside a
        // row clicks the row itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Searches depth-first and returns the first match in child order. contentEquals compares
     * character sequences, so text stored as a Spanned also matches.
     */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        // Walks up the superclass chain, so private fields declared in a parent class are found as
        // well.
        Class<?> type = target.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }
}
