/*
 * Fills Tab2Frament's top bar and grid fields. It routes clicks on the four menu views to onClick
 * through debouncing listeners, so rapid repeat taps are dropped before they can start a second
 * ad.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Each menu id must exist in the layout, or findRequiredView fails with the quoted method
    // name. The fragment tells the four menus apart later by view id.
    Utils.findRequiredView(source, R.id.menu1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.menu2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.menu3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.menu4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty: neither the fields nor the click listeners are cleared here.
   */
  @Override
  public void unbind() {
  }
}
