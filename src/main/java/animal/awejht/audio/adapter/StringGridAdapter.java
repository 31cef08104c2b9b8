/*
 * Shows one image per string in a list: the base adapter inflates a row for each string and calls
 * convert, which has Glide load that string into the row's img view.
 */
package animal.awejht.audio.adapter;

import android.widget.ImageView;

import animal.awejht.audio.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Binds the same way as ListAdapter but draws with item_tab2_one.
 */
public class StringGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringGridAdapter(List<String> items) {
        super(R.layout.item_tab2_one, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Every row is bound through this request, so item_tab2_one must contain an ImageView with
        // id img.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

    }
}
