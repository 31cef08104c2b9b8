/*
 * Looks up MainActivity's pager, tab segment and banner container in the given root view and
 * assigns them to its fields. findRequiredViewAsType fails when an id is missing or when the view
 * has another type.
 */
package animal.awejht.audio;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View ViewRoot) {
        //QMUIViewPager
        target.viewPager = Utils.findRequiredViewAsType(ViewRoot, R.id.pager, "field 'viewPager'",
                QMUIViewPager.class);
        //QMUITabSegment
        target.tabSegment = Utils.findRequiredViewAsType(ViewRoot, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        //广告
        target.bannerView = Utils.findRequiredViewAsType(ViewRoot, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
