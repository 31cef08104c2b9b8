/*
 * Adapter whose items are image URLs or paths held as strings. Each item_more row only loads its
 * string into the img view with Glide, using default_icon as the placeholder, and there is no
 * click handling.
 */
package animal.awejht.audio.adapter;

import android.widget.ImageView;

import animal.awejht.audio.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ListAdapter(List<String> items) {
        super(R.layout.item_more, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

    }
}
