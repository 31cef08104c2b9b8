/*
 * Grid adapter over DataModel items that picks one of two layouts by item type and loads each
 * item's image with Glide. A tap on the down view is forwarded to an optional DataCallback.
 * setItemClickListener returns the adapter, so it can be chained right after construction.
 */
package animal.awejht.audio.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.awejht.audio.R;
import animal.awejht.audio.entity.DataModel;
import animal.app.audio.util.DataCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class DataModelGridAdapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {

    private DataCallback itemClickListener;

    public DataModelGridAdapter(List<DataModel> items) {
        super(items);
        // Key 1 uses item_down_one and key 2 uses item_down_two; each layout needs img and down
        // views for convert.
        addItemType(1, R.layout.item_down_one);
        addItemType(2, R.layout.item_down_two);
    }

    /**
     * Taps are ignored until setItemClickListener has supplied a callback.
     */
    private void onDownloadClick(DataModel model, View view) {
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
        // A new listener is attached on every bind, so a recycled view always reports the item it
        // currently shows.
        helper.getView(R.id.down).setOnClickListener(view -> onDownloadClick(item, view));

    }


    public DataModelGridAdapter setItemClickListener(DataCallback listener) {
        itemClickListener = listener;
        return this;
    }
}
