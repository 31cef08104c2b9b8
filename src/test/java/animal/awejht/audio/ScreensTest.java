/*
 * Walks through the secondary screens: the wallpaper tab and its category buttons, a category's
 * image grid and preview, the article page with its cleaned HTML, feedback and the policy pages,
 * the about screen, and dismissing the banner ad. tab launches a new MainActivity on every call
 * and selects the given tab. watchAd clicks the latest AlertDialog's positive button without
 * checking its label. shownPreview finds the ViewPager inside the latest dialog, which must still
 * be showing.
 */
package animal.awejht.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import animal.app.audio.util.DatabaseHelper;
import animal.awejht.audio.activty.AboutActivity;
import animal.awejht.audio.activty.ArticleDetailActivity;
import animal.awejht.audio.activty.FeedbackActivity;
import animal.awejht.audio.activty.MoreActivity;
import animal.awejht.audio.activty.PrivacyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTest {

    @Before
    public void ads() {
        initAdSdk();
    }

    private static String title(View root) {
        // The title is read from the inner top bar held by the QMUITopBarLayout with id topbar.
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString();
    }

    /** Opens MainActivity at this tab and returns the tab's page. */
    private View tab(int index) {
        MainActivity main = launch(MainActivity.class, new Intent());
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        idle();
        ViewPager pager = main.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void tapItem(View page, int position) {
        RecyclerView list = page.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void watchAd() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ViewPager shownPreview() {
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        return findPager(preview.getWindow().getDecorView());
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        // The instanceof check is part of the loop condition, so a view that is not a ViewGroup
        // skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    @Test
    public void wallpapersFromTheDatabasePreviewAndOpenEachCategory() throws Exception {
        View page = tab(1);
        assertEquals("爱壁纸", title(page));
        RecyclerView grid = page.findViewById(R.id.list);
        // The grid's data must equal DatabaseHelper.loadDataNames(), and its first entry is the
        // w1.png asset URL.
        assertEquals(DatabaseHelper.loadDataNames(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
        assertEquals("file:///android_asset/wallpaper/w1.png", DatabaseHelper.loadDataNames().get(0));

        // Tapping the third wallpaper and passing the ad gate opens the preview at the same index,
        // 2.
        tapItem(page, 2);
        watchAd();
        assertEquals(2, shownPreview().getCurrentItem());

        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        for (int type = 0; type < 4; type++) {
            // menu1 to menu4 each start MoreActivity with a type extra from 0 to 3. The intent is
            // read from the application's shadow because it is started through the application
            // context.
            page.findViewById(menus[type]).performClick();
            idle();
            Intent more = shadowOf(App.getContext()).getNextStartedActivity();
            assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(type, more.getIntExtra("type", -1));
        }
    }

    @Test
    public void categoryShowsItsImagesAndPreviewClosesOnBack() {
        MoreActivity more = launch(MoreActivity.class,
                new Intent(App.getContext(), MoreActivity.class).putExtra("type", 3));
        View root = more.getWindow().getDecorView();
        assertEquals("昆虫类", title(root));
        RecyclerView list = more.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("file:///android_asset/more/insect2.png", ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, shownPreview().getCurrentItem());
        // Pressing back closes the preview dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void articleOpensWithItsCleanedParagraphs() throws Exception {
        View page = tab(2);
        assertEquals("珍稀物种", title(page));
        tapItem(page, 0);
        watchAd();
        Intent intent = shadowOf(App.getContext()).getNextStartedActivity();
        ArticleDetailActivity article = launch(ArticleDetailActivity.class, intent);
        assertEquals("朱鹮", title(article.getWindow().getDecorView()));
        WebView web = article.findViewById(R.id.webView);
        String html = null;
        // The article HTML arrives asynchronously, so the loop runs up to 200 rounds of a 10 ms
        // sleep followed by idle, until loadDataWithBaseURL has been called.
        for (int i = 0; i < 200 && html == null; i++) {
            Thread.sleep(10);
            idle();
            if (shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                html = shadowOf(web).getLastLoadDataWithBaseURL().data;
            }
        }
        assertTrue(html.contains("朱鹮是东亚特有的涉禽"));
        // The cleaned HTML must contain the article text with images set to 100% width, and none
        // of the listed fragments: footnote marks, link markup, inline styles, a trailing label
        // and the category title.
        assertTrue(html.contains("width=\"100%\""));
        for (String dropped : new String[]{"[1]", "image-link", "href", "style=", "阅读更多", "珍稀物种"}) {
            assertFalse(dropped, html.contains(dropped));
        }
    }

    @Test
    public void settingsSendFeedbackAndOpenEachPolicy() throws Exception {
        View page = tab(3);
        assertEquals("我的", title(page));
        page.findViewById(R.id.feedback).performClick();
        // launch(Intent) resolves the activity class from the intent's component.
        FeedbackActivity feedback = launch(shadowOf(App.getContext()).getNextStartedActivity());
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("多一些鸟叫声");
        feedback.findViewById(R.id.btnSubmit).performClick();
        idle();
        // Submitting shows a success dialog, clears the input and finishes the activity.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());

        int[] rows = {R.id.policy, R.id.layoutPrivacy};
        // The policy row opens the user agreement asset and layoutPrivacy opens the privacy policy
        // asset, each with its own title.
        String[][] shown = {{"用户协议", "user_agreement"}, {"隐私政策", "privacy_policy"}};
        for (int i = 0; i < 2; i++) {
            page.findViewById(rows[i]).performClick();
            PrivacyActivity privacy = launch(shadowOf(App.getContext()).getNextStartedActivity());
            assertEquals(shown[i][0], title(privacy.getWindow().getDecorView()));
            assertEquals("file:///android_asset/" + shown[i][1] + ".html",
                    shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        PrivacyActivity vip = launch(PrivacyActivity.class,
                new Intent(App.getContext(), PrivacyActivity.class).putExtra("type", 2));
        assertEquals("购买须知", title(vip.getWindow().getDecorView()));
        assertEquals("file:///android_asset/vip.html", shadowOf((WebView) vip.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity about = launch(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        // The about screen shows the version text V1.1.
        assertNotNull(find(about.getWindow().getDecorView(), "V1.1"));
    }

    @Test
    public void bannerShowsAndADislikeReasonRemovesIt() {
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        ViewGroup banner = feedback.findViewById(R.id.bannerView);
        // The banner holds a single ad view. Clicking its label opens the dislike dialog, and
        // choosing the reason at position 1 must remove that view.
        assertEquals(1, banner.getChildCount());
        clickText(banner, "广告");
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        idle();
        assertEquals(0, banner.getChildCount());
    }
}
