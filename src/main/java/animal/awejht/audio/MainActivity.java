/*
 * Main screen that hosts four fragments in a non-swipeable pager with a matching bottom tab bar,
 * plus a banner and full-screen video ad for users not marked as paid. initView builds the tabs
 * first, then the pager, then the ads. The pager is linked to the tab segment, and every page
 * selection is broadcast as a PageChangeEvent on the default EventBus. Tab i and fragment i must
 * describe the same page, because the segment and the pager are linked by position.
 */
package animal.awejht.audio;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import animal.audio.ad.AdActivity;
import animal.audio.ad.AdConfig;
import animal.audio.ad.AdManager;
import animal.awejht.audio.base.BaseFragment;
import animal.awejht.audio.entity.PageChangeEvent;
import animal.awejht.audio.fragment.HomeFrament;
import animal.awejht.audio.fragment.SettingFragment;
import animal.awejht.audio.fragment.Tab2Frament;
import animal.awejht.audio.fragment.Tab3Frament;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity{

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled in initViewPager. Its index order is the page order, and also the position reported
     * in each PageChangeEvent.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        //设置切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The tabs are built before the pager is linked to the segment. Ads come last and may
        // return early for paid users.
        initTabs();
        initViewPager();
        initAds();
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Swiping is disabled, so the user changes pages through the tabs rather than by dragging.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
        //实现切换tab事件监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fragments listening on the default EventBus learn the new page index, 0 to 3.
                // For example, selecting the fourth tab posts PageChangeEvent(3).
                EventBus.getDefault().post(new PageChangeEvent(position));
            }
        });
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The bold typeface, icon scale and 13sp text
        // size set here are never reset, so they carry over to each build, and only the drawable
        // pair is changed between builds.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));

        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        // Each build call uses the drawables set just before it, so tab1 gets the
        // tab1_sel/tab1_nor pair and the later tabs get theirs.
        QMUITab tab1 = tabBuilder.build(this);
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Called once, after all four addTab calls, so the segment refreshes with the full set of
        // tabs.
        tabSegment.notifyDataChanged();
    }

    /**
     * 广告初始化
     */
    private void initAds() {
        // Paid users skip both the full-screen video load and the banner.
        if (AdConfig.isPaidUser) {
            return;
        }

        AdManager adManager = AdManager.getInstance();
        // The activity is handed to the shared AdManager before loadFullVideo, so the load runs
        // against this screen.
        adManager.setActivity(this);
        adManager.loadFullVideo(false);
        showAds(bannerView);
    }

    /**
     * ViewPager适配器
     *
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * This is the activity's own list, not a copy, so any later change to it shows up in
         * getCount and getItem.
         */
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initViewPager instead of creating a new one, so each
            // page keeps the same fragment object.
            return fragments.get(position);
        }
    }
}
