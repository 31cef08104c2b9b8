package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the list and top bar by id; a missing view raises an error naming the field.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
