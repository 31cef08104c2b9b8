/*
 * Assigns MoreActivity's top bar, grid list and banner container from the given root view by id.
 * Each lookup throws if its view is missing or of the wrong type, and unbind clears nothing.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source,R.id.topbar,"field 'topbar'",QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source,R.id.list,"field 'list'",RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source,R.id.bannerView,"field 'bannerView'",FrameLayout.class);
    
  }

  @Override
  public void unbind() {
  }
}
