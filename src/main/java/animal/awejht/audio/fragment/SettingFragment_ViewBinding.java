/*
 * Fills SettingFragment's top bar field and routes clicks on the feedback, policy and privacy
 * views to its viewClick. Each route goes through a DebouncingOnClickListener, which drops rapid
 * repeat taps.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // findRequiredView fails with the quoted method name if the layout lacks the id, so all three
    // rows must exist in the settings layout.
    Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Empty, so the listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
