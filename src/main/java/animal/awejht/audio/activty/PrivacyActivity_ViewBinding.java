package animal.awejht.audio.activty;

import android.view.View;
import android.webkit.WebView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the web view and the top bar by id as required views.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = c.c(source,R.id.webView,"field 'webView'",WebView.class);
    target.topBar = c.c(source,R.id.topbar,"field 'topBar'",QMUITopBarLayout.class);
    
  }
}
