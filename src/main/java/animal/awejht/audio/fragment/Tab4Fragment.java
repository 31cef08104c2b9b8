/*
 * Page that only sets its top bar title. The bound list gets no layout manager or adapter here,
 * and onAdClosed is empty, so a closed ad does nothing on this page.
 */
package animal.awejht.audio.fragment;

import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;
import animal.audio.ad.AdFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
    }

    @Override
    protected void onAdClosed() {

    }


}
