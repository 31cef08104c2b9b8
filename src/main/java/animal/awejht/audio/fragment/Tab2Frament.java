/*
 * Shows a two-column grid of names loaded from the database plus four menu views, and each tap
 * goes through an ad first. A grid tap stores its position in selectedIndex, and a menu tap stores
 * the view in clickedView. When the ad closes, work posted to the UI thread opens the preview for
 * a stored index, or else starts MoreActivity with 0 to 3 for the menu. Both fields are then
 * reset.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;
import animal.awejht.audio.adapter.StringGridAdapter;
import animal.awejht.audio.activty.MoreActivity;
import animal.audio.ad.AdFragment;
import animal.app.audio.decoration.GridSpacingItemDecoration;
import animal.app.audio.util.DatabaseHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private StringGridAdapter adapter;
    private List<String> items;
    /**
     * -1 means no grid tap is waiting. onAdClosed checks this before clickedView, so a grid tap
     * wins if both are set.
     */
    private int selectedIndex = -1;
    /**
     * Holds the tapped menu view only until the next ad close.
     */
    private View clickedView;


    /**
     * The database result is the one list that the adapter and the preview both share.
     */
    private void initGrid() {
        items = DatabaseHelper.loadDataNames();
        adapter = new StringGridAdapter(items);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));

    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        showAd();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("爱壁纸");
        initGrid();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    // The calls pass the context, the tapped position and the same list the grid
                    // shows, with K called last. The index matches items because both come from
                    // that one list.
                    f.a.a.a preview = f.a.a.a.l();
                    preview.F(requireContext());
                    preview.H(selectedIndex);
                    preview.G(items);
                    preview.I(true);
                    preview.J(true);
                    preview.K();
                } else if (clickedView != null){
                    // menu1 to menu4 map to MoreActivity indexes 0 to 3; any other id is ignored.
                    switch (clickedView.getId()) {
                        case R.id.menu1:
                            MoreActivity.start(getContext(), 0);
                            break;
                        case R.id.menu2:
                            MoreActivity.start(getContext(), 1);
                            break;
                        case R.id.menu3:
                            MoreActivity.start(getContext(), 2);
                            break;
                        case R.id.menu4:
                            MoreActivity.start(getContext(), 3);
                            break;
                    }
                }

                // Reset after either branch, and even when neither ran, so a later ad close with
                // no new tap does nothing.
                clickedView = null;
                selectedIndex = -1;

            }
        });

    }

    /**
     * The binding class attaches this to menu1 to menu4; the view is kept until the ad closes.
     */
    @OnClick
    public void onClick(View view) {
        clickedView = view;
        showAd();

    }
}
