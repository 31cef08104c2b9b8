/*
 * Walks the app from its launcher screen to MainActivity, starting by hand each activity whose
 * start Robolectric only records, and advancing the paused main looper so posted and delayed work
 * runs. It then reads the top-bar title of each of four tabs and the titles in the home list, and
 * draws the decor view into a PNG.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import animal.awejht.audio.MainActivity;
import animal.awejht.audio.R;
import animal.awejht.audio.activty.StartActivity;
import animal.awejht.audio.adapter.DataModelListAdapter;
import animal.awejht.audio.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ConfigServer;

/**
 * The start: Robolectric is the app's host. Starts the config-server stand-in, launches the
 * manifest's launcher with its permissions granted, and runs the main looper until MainActivity
 * shows; prints what it shows and writes target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer.start(18089, "stubs/config.json");
        // Granted before the first activity exists, so checkSelfPermission reports them granted
        // from the first screen on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // At most 200 rounds, each advancing looper time by 100 ms, about 20 s in all; a 3000 ms
        // delayed post comes due after 30 rounds. If MainActivity never appears, the loop just
        // ends.
        for (int i = 0; i < 200 && !(activity instanceof MainActivity); i++) {
            // Returns and removes the oldest recorded start, so each intent is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("screen: " + next.getComponent().getShortClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next)
                        .setup().get();
            }
            // Real wall time, so work on other threads can post its result before the looper runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int tab = 3; tab >= 0; tab--) {
            pager.setCurrentItem(tab, false);
            // Runs the fragment work the page change queued before the page's view is read.
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            System.out.println("tab " + (tab + 1) + ": "
                    + ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitleView().getText());
        }
        RecyclerView list1 = activity.findViewById(R.id.list1);
        for (DataModel item : ((DataModelListAdapter) list1.getAdapter()).getData()) {
            System.out.println("home: " + item.getTitle());
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the decor view has zero width or
        // height, that is, before it is laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must exist, or FileOutputStream
        // throws FileNotFoundException.
        File png = new File("target/main-activity.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + ", picture: " + png);
    }
}
