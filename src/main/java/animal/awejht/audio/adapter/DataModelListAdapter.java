/*
 * Single-layout list adapter using item_home_top. Each row loads the item's image with Glide,
 * showing default_icon until the image arrives. A tap on the down view hands the item to the
 * DataCallback set through setItemClickListener.
 */
package animal.awejht.audio.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.awejht.audio.R;
import animal.awejht.audio.entity.DataModel;
import animal.app.audio.util.DataCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DataModelListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {


    private DataCallback itemClickListener;

    public DataModelListAdapter(List<DataModel> items) {
        super(R.layout.item_home_top, items);
    }

    private void onTopItemClick(DataModel model, View view) {
        // Taps made before a listener is set are ignored.
        if (itemClickListener != null) {
            itemClickListener.onDataReady(model);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

        // Rebinding replaces the click listener, so the callback receives the item bound to this
        // row now, not one from an earlier binding.
        helper.getView(R.id.down).setOnClickListener(view -> onTopItemClick(item,view));

    }

    public DataModelListAdapter setItemClickListener(DataCallback listener) {
        itemClickListener = listener;
        return this;
    }
}
