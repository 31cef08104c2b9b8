package animal.music.audio.adapter;

import android.widget.ImageView;

import animal.awejht.audio.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.b;

import java.util.List;

public class ListAdapter extends b<String, BaseViewHolder> {
    public ListAdapter(List<String> items) {
        super(R.layout.item_more, items);
    }

    /**
     * Each string is handed to Glide as the image source, with default_icon set on the request.
     */
    @Override
    protected void g(BaseViewHolder helper, String item) {

        Glide.with(getContext())
                .load(item)
                .Q(R.mipmap.default_icon)
                .into((ImageView) helper.findView(R.id.img));

    }
}
