/*
 * Finds the top bar and the version text view in the root view and assigns them to AboutActivity's
 * fields. The binding fails if either id is missing or its view has another type.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.TextView;

import animal.awejht.audio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity target, View ViewRoot) {
        //topBar
        target.topBar = Utils.findRequiredViewAsType(ViewRoot, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        //版本号
        target.version = Utils.findRequiredViewAsType(ViewRoot, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
