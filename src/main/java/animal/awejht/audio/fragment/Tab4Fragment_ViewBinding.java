/*
 * Binds Tab4Fragment's list and top bar fields by id from the inflated view. A missing or wrongly
 * typed view fails with the quoted field name, and because unbind is empty both fields keep their
 * views.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
