/*
 * Opens MainActivity with all-files access allowed and the ad SDK initialised, and keeps the
 * fragment for the first pager page. The tests then check that the tabs switch pages and post
 * PageChangeEvent, that a tap plays sound only after the watch-ad dialog and a second tap stops
 * it, that downloading copies the sound into the ringtone folder and scans it, and that a refused
 * permission leads to the settings screens. Playback is observed through the fragment's private
 * player field rather than through the UI.
 */
package animal.awejht.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.provider.Settings;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import animal.audio.ad.AdConfig;
import animal.awejht.audio.entity.PageChangeEvent;
import animal.awejht.audio.fragment.HomeFrament;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import g.c.a.j_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

public class HomeTest extends AppTest {

    private MainActivity main;
    private HomeFrament home;

    @Before
    public void openHome() {
        // Every media source reports a duration of 600 ms and a preparation delay of 0, so
        // preparing a player needs no extra clock time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // Allows the all-files storage app-op up front; the refusal test switches it to
        // MODE_ERRORED.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        initAdSdk();
        main = launch(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.pager);
        home = (HomeFrament) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private static void allFilesAccess(int mode) {
        App app = App.getContext();
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * The list argument is a RecyclerView id. When download is true, the tap goes to the row's
     * R.id.down child instead of the whole row.
     */
    private void tap(int list, int position, boolean download) {
        RecyclerView recycler = main.findViewById(list);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        (download ? holder.itemView.findViewById(R.id.down) : holder.itemView).performClick();
        idle();
    }

    /** Passes the ad gate: the watch-ad dialog, then the video, which closes by itself. */
    private void watchAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the positive button's label makes sure the latest AlertDialog really is the ad
        // gate before it is clicked.
        assertEquals("观看广告", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String playing() throws Exception {
        MediaPlayer player = field(home, "player");
        // Returns null both when no player exists and when the player is stopped, so assertNull
        // covers both cases. When playing, it returns the data source recorded by the shadow
        // player.
        return player != null && player.isPlaying() ? field(shadowOf(player).getDataSource(), "dataSource") : null;
    }

    /**
     * Returns the asset's start offset as a string. The tests rely on the recorded data source
     * ending with this offset, which is how they identify which sound is playing.
     */
    private static String asset(String path) throws Exception {
        try (AssetFileDescriptor afd = App.getContext().getAssets().openFd(path)) {
            return String.valueOf(afd.getStartOffset());
        }
    }

    public static class PageRecorder {
        final List<Integer> pages = new ArrayList<>();

        @Subscribe
        public void onPage(PageChangeEvent event) {
            pages.add(event.getPos());
        }
    }

    @Test
    public void tabsShowPagesPostEventsAndLeavingHomeStops() throws Exception {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        // With isPaidUser set, the tap plays immediately and no watch-ad dialog appears.
        AdConfig.isPaidUser = true;
        tap(R.id.list1, 1, false);
        assertTrue(playing().endsWith(asset("sound/tiger.mp3")));

        PageRecorder recorder = new PageRecorder();
        EventBus.getDefault().register(recorder);
        // Selecting tab 2 must move the pager to page 2, post exactly one PageChangeEvent with
        // position 2 and stop the home sound.
        tabs.selectTab(2);
        idle();
        EventBus.getDefault().unregister(recorder);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), recorder.pages);
        assertNull(playing());
    }

    @Test
    public void tapPlaysAfterTheAdGateAndASecondTapStops() throws Exception {
        // The first tap only opens the gate; nothing plays until the ad has been watched.
        tap(R.id.list2, 0, false);
        assertNull(playing());
        watchAd();
        assertTrue(playing().endsWith(asset("sound/cat.mp3")));

        tap(R.id.list2, 0, false);
        assertNull(playing());
    }

    @Test
    public void downloadCopiesTheSoundAndScansIt() throws Exception {
        tap(R.id.list1, 0, true);
        watchAd();
        // The saved file is named after the entry's name plus .mp3 and must be the same length as
        // the lion asset.
        String path = App.getContext().getRingtoneDir() + "/狮子.mp3";
        File saved = new File(path);
        assertTrue(saved.exists());
        try (AssetFileDescriptor afd = App.getContext().getAssets().openFd("sound/lion.mp3")) {
            assertEquals(afd.getLength(), saved.length());
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void refusedPermissionOffersTheSettingsAndReportsTheReturn() throws Exception {
        // MODE_ERRORED simulates refused access. The tap then opens the all-files permission
        // settings and leaves j_2.AskFragment behind under its tag. Feeding that fragment result
        // code 0 makes the app show its dialog asking whether to grant the permission.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        tap(R.id.list1, 0, false);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(main).getNextStartedActivity().getAction());
        android.app.Fragment ask = main.getFragmentManager().findFragmentByTag(j_2.AskFragment.TAG);
        ask.onActivityResult(j_2.REQUEST_CODE, 0, null);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "未授予相关权限，功能无法正常使用，是否去授权？"));
        clickText(dialog.getWindow().getDecorView(), "是");
        // Choosing the yes option opens the app details settings screen for a result.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The activity reports the returned result only by printing to System.out, so the output
        // is captured here. The finally block restores the original stream so later output is not
        // lost.
        System.setOut(new PrintStream(printed));
        try {
            shadowOf(main).receiveResult(settings, 0, null);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("BaseActivity-turnSystemPermissionBack"));
        assertNull(playing());
    }
}
