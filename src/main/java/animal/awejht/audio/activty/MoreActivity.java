/*
 * Shows a two-column grid of images for one animal group, chosen by the type extra, and fills
 * bannerView with an ad. initView picks the title and URL list and hands the list to ListAdapter.
 * On a tap it passes that same list and the tapped position to openPreview.
 */
package animal.awejht.audio.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.R;
import animal.audio.ad.AdActivity;
import animal.awejht.audio.adapter.ListAdapter;
import animal.app.audio.decoration.GridSpacingItemDecoration;
import animal.app.audio.util.AnimalCatalog;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    private ListAdapter adapter;


    private void onBackClick(View v) {
        finish();
    }

    /**
     * urlList is the same list the adapter was built from, so position points at the tapped image.
     */
    private void openPreview(List urlList, BaseQuickAdapter holder, View v, int position) {
        f.a.a.a builder = f.a.a.a.l();
        builder.F(activity);
        builder.H(position);
        //加载图片集合
        builder.G(urlList);
        builder.I(true);
        builder.J(true);


        //打开图片预览
        builder.K();
    }

    /**
     * type selects the group. Values 0 to 3 are handled in initView; any other value gives an
     * empty grid with no title.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MoreActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {

        List<String> imageUrls = new ArrayList<>();
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The default -1 matches no case, so imageUrls stays the empty list created above.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0:
                //爬行类
                topbar.setTitle("爬行类");
                imageUrls = AnimalCatalog.getWildlifeImageUrls();
                break;

            case 1:
                //哺乳类
                topbar.setTitle("哺乳类");
                imageUrls = AnimalCatalog.getMammalImageUrls();
                break;

            case 2:
                //飞禽类
                topbar.setTitle("飞禽类");
                imageUrls = AnimalCatalog.getNatureImageUrls();
                break;

            case 3:
                //昆虫类
                topbar.setTitle("昆虫类");
                imageUrls = AnimalCatalog.getInsectImageUrls();
                break;

        }
        adapter = new ListAdapter(imageUrls);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The first argument matches the two spans of the layout manager; both spacings are 16 dp
        // converted to pixels.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 16)));
        list.setAdapter(adapter);

        // Copied to an effectively final variable because the lambda below cannot capture
        // imageUrls, which is reassigned in the switch.
        List finalImageUrls = imageUrls;
        adapter.setOnItemClickListener((holder, v, position) -> {
            openPreview(finalImageUrls, holder, v, position);
        });
        showAds(bannerView);
    }
}
