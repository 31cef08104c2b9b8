package animal.awejht.audio.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar, list and banner container by id; each is looked up as a required view.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    target.topbar = c.c(source,R.id.topbar,"field 'topbar'",QMUITopBarLayout.class);
    target.list = c.c(source,R.id.list,"field 'list'",RecyclerView.class);
    target.bannerView = c.c(source,R.id.bannerView,"field 'bannerView'",FrameLayout.class);
    
  }
}
