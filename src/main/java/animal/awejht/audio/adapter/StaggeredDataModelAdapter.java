/*
 * Staggered-grid adapter over DataModel items that shows each image and its miaoshu text in
 * item_tab3. It also sets a fixed item height that depends on the adapter position.
 */
package animal.awejht.audio.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import animal.awejht.audio.R;
import animal.awejht.audio.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class StaggeredDataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public StaggeredDataModelAdapter(List<DataModel> items) {
        super(R.layout.item_tab3, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.miaoshu, item.getMiaoshu());

        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. Any other manager
        // supplies other LayoutParams, and the cast throws.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Only adapter position 1, the second item, is 280dp tall. Every other item is 210dp,
        // including position 0 and a position of -1 that is not yet known. Both values are
        // converted to pixels for the screen density.
        if (helper.getAdapterPosition() == 1) {
            layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 280);
        } else {
            layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 210);
        }
        // Setting the params back asks the view to lay out again with the changed height.
        helper.itemView.setLayoutParams(layoutParams);
    }
}
