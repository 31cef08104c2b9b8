/*
 * Runs focused checks on three pieces of logic: the ad pacing counters, the dislike dialog's
 * flattening of options and the grid spacing decoration. Closes counts the AdCloseEvent and
 * AdDialogCloseEvent posts seen on EventBus, which lets the test confirm that a close event
 * arrives whether or not an ad actually shows.
 */
package animal.awejht.audio;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.app.audio.decoration.GridSpacingItemDecoration;
import animal.audio.ad.AdCloseEvent;
import animal.audio.ad.AdConfig;
import animal.audio.ad.AdDialogCloseEvent;
import animal.audio.ad.AdManager;
import animal.audio.ad.DislikeDialog;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RulesTest extends AppTest {

    public static class Closes {
        int ads;
        int dialogs;

        @Subscribe
        public void onAd(AdCloseEvent event) {
            ads++;
        }

        @Subscribe
        public void onDialog(AdDialogCloseEvent event) {
            dialogs++;
        }
    }

    @Test
    public void fullVideoAndInterstitialFollowTheirFrequencies() {
        initAdSdk();
        // The manager is bound to a bare Activity.
        AdManager manager = AdManager.getInstance().setActivity(Robolectric.setupActivity(android.app.Activity.class));
        Closes closes = new Closes();
        EventBus.getDefault().register(closes);
        // With a frequency of 2, four triggers leave the counter at 1, 2, 0 and 1, and each of the
        // four triggers posts one AdCloseEvent.
        AdConfig.fullVideoFrequencyEachPlay = 2;
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            manager.triggerFullVideo();
            idle();
            counts.add(AdConfig.fullVideoViewCount);
        }
        assertEquals(Arrays.asList(1, 2, 0, 1), counts);
        assertEquals(4, closes.ads);

        // With a frequency of 1, three calls leave the counter at 1, 0 and 1, and only one of them
        // posts an AdDialogCloseEvent.
        AdConfig.intersitalViewFrequencyEachPlay = 1;
        counts.clear();
        for (int i = 0; i < 3; i++) {
            manager.showInterstitial();
            idle();
            counts.add(AdConfig.intersitalViewCount);
        }
        assertEquals(Arrays.asList(1, 0, 1), counts);
        assertEquals(1, closes.dialogs);

        // For a paid user both counters stay at 1, yet each call still posts its close event. This
        // raises the totals to 5 ad closes and 2 dialog closes.
        AdConfig.isPaidUser = true;
        manager.triggerFullVideo();
        manager.showInterstitial();
        EventBus.getDefault().unregister(closes);
        assertEquals(1, AdConfig.fullVideoViewCount);
        assertEquals(1, AdConfig.intersitalViewCount);
        assertEquals(5, closes.ads);
        assertEquals(2, closes.dialogs);
    }

    @Test
    public void dislikeDialogFlattensSecondOptions() throws Exception {
        // Builds a tree of options: a top-level word with no options, and a second word whose
        // options are a nested word that has its own child, plus a plain leaf.
        FilterWord block = new FilterWord("屏蔽");
        FilterWord kind = new FilterWord("此类");
        kind.addOption(new FilterWord("此类视频"));
        block.addOption(kind);
        block.addOption(new FilterWord("该广告主"));
        DislikeDialog dialog = new DislikeDialog(App.getContext(),
                new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), block)));
        List<String> names = new ArrayList<>();
        for (FilterWord word : AppTest.<List<FilterWord>>field(dialog, "filterWords")) {
            names.add(word.getName());
        }
        // The expected result keeps the top-level word that has no options. The second word is
        // replaced by the leaves beneath it, including the nested word's child.
        assertEquals(Arrays.asList("不感兴趣", "此类视频", "该广告主"), names);
    }

    @Test
    public void gridSpacingSplitsTheGapAcrossColumnsAndTopsLaterRows() {
        RecyclerView list = new RecyclerView(App.getContext());
        list.setLayoutManager(new GridLayoutManager(App.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // The list is measured and laid out at 300 by 300 so that all six 10 px items get laid
        // out. findViewHolderForAdapterPosition only returns holders for items that have been laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 7, 30);
        // The expected values fit this rule: left = column × 30 / 3 and right = 30 − (column + 1)
        // × 30 / 3. So column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20 and
        // 0. The top offset is 0 in the first row and 7 in later rows.
        int[][] expected = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 7}, {10, 10, 7}, {20, 0, 7}};
        for (int position = 0; position < 6; position++) {
            Rect offsets = new Rect();
            // null is passed as the RecyclerView.State argument.
            decoration.getItemOffsets(offsets, list.findViewHolderForAdapterPosition(position).itemView, list, null);
            assertEquals(Arrays.toString(expected[position]),
                    Arrays.toString(new int[]{offsets.left, offsets.right, offsets.top}));
        }
    }
}
