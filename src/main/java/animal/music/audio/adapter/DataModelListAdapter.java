package animal.music.audio.adapter;

import android.view.View;
import android.widget.ImageView;

import animal.awejht.audio.R;
import animal.awejht.audio.entity.DataModel;
import animal.app.audio.util.DataCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.b;

import java.util.List;

/**
 * Every row uses item_home_top, which needs img and down views.
 */
public class DataModelListAdapter extends b<DataModel, BaseViewHolder> {


    private DataCallback itemClickListener;

    public DataModelListAdapter(List<DataModel> items) {
        super(R.layout.item_home_top, items);
    }

    /**
     * Does nothing when no listener is set, so setting one is optional.
     */
    private void onTopItemClick(DataModel model, View view) {
        if (itemClickListener != null) {
            itemClickListener.onData(model);
        }
    }

    @Override
    protected void g(BaseViewHolder helper, DataModel item) {

        Glide.with(getContext())
                .load(item.getImg())
                .Q(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

        // Set again on every bind, so a recycled view reports the item it currently shows.
        helper.getView(R.id.down).setOnClickListener(view -> onTopItemClick(item,view));

    }

    /**
     * Returns this for chaining; null turns click reporting off.
     */
    public DataModelListAdapter setItemClickListener(DataCallback listener) {
        itemClickListener = listener;
        return this;
    }
}
