/*
 * Shows the bird encyclopedia models in a vertical staggered grid of two columns. A tap stores the
 * model and shows an ad. When the ad closes, the UI thread opens ArticleDetailActivity for that
 * model and clears the selection.
 */
package animal.awejht.audio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import animal.awejht.audio.R;
import animal.awejht.audio.adapter.StaggeredDataModelAdapter;
import animal.awejht.audio.activty.ArticleDetailActivity;
import animal.audio.ad.AdFragment;
import animal.app.audio.util.AnimalCatalog;
import animal.awejht.audio.entity.DataModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private StaggeredDataModelAdapter adapter;
    /**
     * Null when no tap is waiting; it is cleared after every ad close, so an ad closed without a
     * tap opens nothing.
     */
    private DataModel selectedItem;

    private void initList() {
        adapter = new StaggeredDataModelAdapter(AnimalCatalog.getBirdEncyclopediaModels());
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterView, view, position) -> onItemSelected(adapterView, view, position));

    }

    private void onItemSelected(BaseQuickAdapter adapterView, View view, int position) {
        // The model itself is captured now, not the position, and onAdClosed passes it on
        // unchanged.
        selectedItem = adapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("珍稀物种");

        initList();
    }

    @Override
    protected void onAdClosed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ArticleDetailActivity.start(getContext(), selectedItem);
                }
                selectedItem = null;
            }
        });
    }
}
