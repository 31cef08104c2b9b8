/*
 * Binds FeedbackActivity's top bar, content box and banner container by id, and hooks the submit
 * button to onViewClick. Each lookup fails when its view is missing or has another type.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View ViewRoot) {
        //QMUITopBarLayout
        target.topBar = Utils.findRequiredViewAsType(ViewRoot, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        //建议内容
        target.etContent = Utils.findRequiredViewAsType(ViewRoot, R.id.etContent, "field 'etContent'", EditText.class);
        //广告
        target.bannerView = Utils.findRequiredViewAsType(ViewRoot, R.id.bannerView, "field 'bannerView'", FrameLayout.class);



        //提交
        View view;
        view = Utils.findRequiredView(ViewRoot, R.id.btnSubmit, "method 'onViewClick'");
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a double tap submits once. doClick passes the view along so onViewClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
