/*
 * Copies the three views that HomeFrament reads into its package-private fields from the inflated
 * layout. A missing or wrongly typed view makes the constructor fail with the quoted field name.
 * unbind is empty, so nothing is cleared.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
