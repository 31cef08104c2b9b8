/*
 * Tests the startup flow against a local config server. StartActivity starts LauncherActivity,
 * which applies the fetched config to AdConfig and then starts MainActivity. nextStarted advances
 * the looper until each hand-off happens. The runLauncher helpers serve a single config entry
 * under a chosen key, so each test can vary code, closeAd, vacation and the obj fields and then
 * read the resulting AdConfig values. When the server is missing, returns an error code or lacks
 * the feed id, the launcher still opens MainActivity, with ads switched off.
 */
package animal.awejht.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import animal.audio.ad.AdConfig;
import animal.awejht.audio.activty.LauncherActivity;
import animal.awejht.audio.activty.StartActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void startFetchesConfigShowsSplashThenMain() throws Exception {
        // stubs/config.json is read relative to the working directory the tests run from.
        serve(new String(Files.readAllBytes(Paths.get("stubs/config.json")), "UTF-8"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = nextStarted(launch(StartActivity.class, new Intent()));
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());

        LauncherActivity activity = launch(launcher);
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The feed, channel and banner ids all come from the stub config, and ads stay on.
        assertEquals("887001", AdConfig.getFeedCodeId());
        assertEquals("5001121", AdConfig.getChannel());
        assertEquals("946003", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.isPaidUser);
        assertTrue(TTAdSdk.isInitSuccess());
        FrameLayout splash = activity.findViewById(R.id.splash_container);
        // The first child of the splash container shows the ad label, and the launcher finishes
        // itself after starting main.
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        assertTrue(activity.isFinishing());
        ViewPager pager = launch(main).findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // No toast appears anywhere in the normal path.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void serverDownTriesThreeTimesThenMainWithoutAds() throws Exception {
        // No serve call is made here, so nothing answers on the port. The launcher stops after 3
        // attempts, then opens main with isPaidUser set to true.
        LauncherActivity activity = launch(LauncherActivity.class, new Intent());
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, (int) field(activity, "retryCount"));
        assertTrue(AdConfig.isPaidUser);
    }

    /** Runs the launcher against a server holding this entry under the key it asks for. */
    private void runLauncher(String key, int code, int closeAd, int vacation, String obj) throws Exception {
        // The obj always holds appName 5001121 and feed id 887001, and the obj argument is
        // appended after them. That argument must therefore be empty or start with a comma, for
        // example ",\"status\":\"0\"".
        serve("{\"" + key + "\":{\"code\":" + code + ",\"closeAd\":" + closeAd + ",\"vacation\":" + vacation
                + ",\"obj\":{\"appName\":\"5001121\",\"huawei\":\"887001\"" + obj + "}}}");
        nextStarted(launch(LauncherActivity.class, new Intent()));
    }

    private void runLauncher(int closeAd, int vacation, String obj) throws Exception {
        // @Before runs only once per test, so ad state is reset here between the several launcher
        // runs inside one test.
        resetAds();
        runLauncher("animal.awejht.audio", 200, closeAd, vacation, obj);
    }

    @Test
    public void closeAdFollowsTheChannelEntry() throws Exception {
        // closeAd 1 with the value 1.0 leaves ads on, while closeAd 0 with 1.1 switches them off.
        // A response with code 500 also ends with ads off.
        runLauncher(1, 0, ",\"yingyongbao\":\"1.0\"");
        assertFalse(AdConfig.isPaidUser);
        runLauncher(0, 0, ",\"yingyongbao\":\"1.1\"");
        assertTrue(AdConfig.isPaidUser);
        resetAds();
        runLauncher("animal.awejht.audio", 500, 1, 0, "");
        assertTrue(AdConfig.isPaidUser);
    }

    @Test
    public void modeTableThenOverridesWithWandoujiaLast() throws Exception {
        // vacation 1 gives download action 1 and frequencies 4 and 3. vacation 2 with status "0"
        // gives 0, 10 and 8.
        runLauncher(0, 1, "");
        assertEquals(1, AdConfig.downloadAction);
        assertEquals(4, AdConfig.fullVideoFrequencyEachPlay);
        assertEquals(3, AdConfig.intersitalViewFrequencyEachPlay);

        runLauncher(0, 2, ",\"status\":\"0\"");
        assertEquals(0, AdConfig.downloadAction);
        assertEquals(10, AdConfig.fullVideoFrequencyEachPlay);
        assertEquals(8, AdConfig.intersitalViewFrequencyEachPlay);

        // A numeric value of "5" sets the full-video frequency to 5, and the non-numeric value
        // sets the interstitial frequency to 1.
        runLauncher(0, 2, ",\"meizu\":\"5\",\"baidu\":\"often\"");
        assertEquals(5, AdConfig.fullVideoFrequencyEachPlay);
        assertEquals(1, AdConfig.intersitalViewFrequencyEachPlay);

        // The key appended last, with value "2", sets download action 2 and both frequencies to 1,
        // overriding the 5 and 7 given before it.
        runLauncher(0, 0, ",\"meizu\":\"5\",\"baidu\":\"7\",\"wandoujia\":\"2\"");
        assertEquals(2, AdConfig.downloadAction);
        assertEquals(1, AdConfig.fullVideoFrequencyEachPlay);
        assertEquals(1, AdConfig.intersitalViewFrequencyEachPlay);
    }

    @Test
    public void storedChannelIsAskedByItsOwnKey() throws Exception {
        // With a channel and feed id already stored, the launcher asks for the entry under the
        // channel key 5001121. Here vacation 1 gives a full-video frequency of 3, not the 4 seen
        // under the package key.
        AdConfig.setChannel("5001121");
        AdConfig.setFeedCodeId("887001");
        runLauncher("5001121", 200, 0, 1, "");
        assertEquals(3, AdConfig.fullVideoFrequencyEachPlay);
        assertFalse(AdConfig.isPaidUser);

        // Only isPaidUser is reset, so the stored channel key is still used. status "0" then gives
        // a frequency of 10, and 1.1 switches ads off.
        AdConfig.isPaidUser = false;
        runLauncher("5001121", 200, 0, 1, ",\"status\":\"0\",\"yingyongbao\":\"1.1\"");
        assertTrue(AdConfig.isPaidUser);
        assertEquals(10, AdConfig.fullVideoFrequencyEachPlay);
    }

    @Test
    public void emptyFeedCodeIdSwitchesAdsOff() throws Exception {
        // The obj carries no feed id, so the launcher still opens main but switches ads off.
        serve("{\"animal.awejht.audio\":{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"appName\":\"5001121\"}}}");
        Intent main = nextStarted(launch(LauncherActivity.class, new Intent()));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AdConfig.isPaidUser);
    }
}
