/*
 * ListView adapter that shows RankedCodeItem search terms. It reuses each row's views through a
 * holder kept in the row's tag and styles each row by the item's rank.
 */
package mix.art2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;

import image.ImageLoader;

import java.util.ArrayList;

import mix.art.RankedCodeItem;

public class SearchTermAdapter extends BaseAdapter {

    /**
     * Assigned from outside the adapter; while it is null, getCount reports zero rows.
     */
    public ArrayList<RankedCodeItem> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not the item, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchTermViewHolder holder;
        // A row is inflated only when no recycled view is passed in; its two text views are looked
        // up once and stored in the tag, so later reuses skip findViewById.
        if (convertView == null) {
            holder = new SearchTermViewHolder();
            convertView = ImageLoader.inflate(parent, R.layout.item_mix_search_article_term, parent, false);
            holder.flagView = (TextView) convertView.findViewById(R.id.item_mix_search_article_term_flag);
            holder.textView = (TextView) convertView.findViewById(R.id.item_mix_search_article_term_text);
            convertView.setTag(holder);
        } else {
            holder = (SearchTermViewHolder) convertView.getTag();
        }
        RankedCodeItem item = items.get(position);
        // Rank 1 shows the flag and the plain name. Rank 2 hides the flag with INVISIBLE, so the
        // text keeps the same indent. Any other rank leaves the recycled row's earlier flag and
        // text as they were.
        switch (item.rank) {
            case 1:
                holder.flagView.setVisibility(View.VISIBLE);
                holder.textView.setText(item.name);
                break;
            case 2:
                holder.flagView.setVisibility(View.INVISIBLE);
                holder.textView.setText(String.format("", item.name));
                break;
        }
        return convertView;
    }

    public class SearchTermViewHolder {
        public TextView flagView;
        public TextView textView;
    }
}
