/*
 * Connects LauncherActivity's splash container field to the view with id splash_container in the
 * given root; unbind does nothing.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.FrameLayout;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Throws if that view is missing or is not a FrameLayout.
    target.mSplashContainer = Utils.findRequiredViewAsType(source,R.id.splash_container,"field 'mSplashContainer'",FrameLayout.class);
    
  }

  @Override
  public void unbind() {
  }
}
