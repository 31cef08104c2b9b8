package animal.awejht.audio.activty;

import android.view.View;
import android.widget.FrameLayout;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.b.c;

/**
 * Binds the splash container; the lookup is called as a required view by id.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = c.c(source,R.id.splash_container,"field 'mSplashContainer'",FrameLayout.class);
    
  }
}
