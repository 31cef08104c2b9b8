/*
 * Custom dislike dialog attached to a banner ad. It flattens the ad's filter words, including
 * nested second-level options, into one list and shows each word as a centred text row in the SDK
 * list view from its layout. Tapping a row dismisses the dialog and then passes the chosen word to
 * the registered ItemSelectListener, which AdManager uses to clear the banner container.
 */
package animal.audio.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import animal.awejht.audio.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    final PersonalizationPrompt personalizationPrompt;
    /**
     * Holds leaf words only, built once in the constructor; the adapter reads positions from this
     * list.
     */
    final List<FilterWord> filterWords;
    private DislikeDialog.ItemSelectListener itemListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);

        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must not be null here; AdManager builds the dialog only after checking it.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();

    }

    /**
     * Works depth-first: a word with second options is replaced by its flattened options, so [A,
     * B{B1, B2}] becomes [A, B1, B2]. A null list yields an empty one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> filterWordList = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    filterWordList.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    filterWordList.add(filterWord);
                }
            }
        }
        return filterWordList;
    }

    public void setItemListener(DislikeDialog.ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The argument is not stored, so no dismiss callback is invoked.
     */
    public void setDismissListener(DislikeDialog.DismissListener dismissListener) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must list the id of the TTDislikeListView in the layout, which onCreate also looks up.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog is dismissed first, so the listener runs with it already closed.
                dismiss();
                if (itemListener != null) {
                    FilterWord selected = null;
                    // A failed lookup or cast leaves selected null, so the listener can receive
                    // null.
                    try {
                        selected = (FilterWord) adapterView.getAdapter().getItem(i);
                    } catch (Throwable ignored) {
                    }
                    itemListener.onItemSelected(selected);
                }
            }
        });
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A fresh TextView is built for every row, and convertView is not reused.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(FilterWord filterWord);
    }

    public interface DismissListener {

    }

}
