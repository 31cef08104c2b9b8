package animal.music.audio.adapter;

import android.widget.ImageView;

import animal.awejht.audio.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.b;

import java.util.List;

/**
 * Binds the same way as ListAdapter but draws with item_tab2_one.
 */
public class StringGridAdapter extends b<String, BaseViewHolder> {
    public StringGridAdapter(List<String> items) {
        super(R.layout.item_tab2_one, items);
    }

    @Override
    protected void g(BaseViewHolder helper, String item) {

        Glide.with(getContext())
                .load(item)
                .Q(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

    }
}
