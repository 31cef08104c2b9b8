/*
 * Fills PrivacyActivity's web view and top bar from the given root view by id. A missing or
 * mistyped view makes the lookup throw, and unbind does nothing.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.webkit.WebView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source,R.id.webView,"field 'webView'",WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source,R.id.topbar,"field 'topBar'",QMUITopBarLayout.class);
    
  }

  @Override
  public void unbind() {
  }
}
