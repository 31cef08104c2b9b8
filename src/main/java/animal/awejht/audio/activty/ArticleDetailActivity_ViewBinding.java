/*
 * Binds ArticleDetailActivity's top bar, progress web view and banner container from the root view
 * by id. Each lookup fails if its view is absent or has another type, and the banner is bound as a
 * plain ViewGroup to match the field's declared type.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.view.ViewGroup;

import animal.awejht.audio.R;
import animal.awejht.audio.view.ProgressWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View ViewRoot) {
        //QMUITopBarLayout
        target.topBar = Utils.findRequiredViewAsType(ViewRoot, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        //ProgressWebView
        target.webView = Utils.findRequiredViewAsType(ViewRoot, R.id.webView, "field 'webView'", ProgressWebView.class);
        //广告
        target.bannerView = Utils.findRequiredViewAsType(ViewRoot, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
