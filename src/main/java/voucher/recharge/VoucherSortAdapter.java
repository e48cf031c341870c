/*
 * BaseAdapter listing recharge options: icons are fixed in code, titles and descriptions come from
 * string-array resources, and all three are read by the same position. getView reuses a recycled
 * row and finds its views through the holder stored in the view tag.
 */
package voucher.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;

public class VoucherSortAdapter extends BaseAdapter {
    public final int[] icons;
    public final String[] titles;
    public final String[] descriptions;
    public final LayoutInflater inflater;

    public VoucherSortAdapter(Context context) {
        // Position i of this array pairs with entry i of recharge_ops and recharge_dis, so their
        // orders must match.
        icons = new int[]{
                R.drawable.voucher_history_icon_ali,
                R.drawable.voucher_history_icon_wxpay,
                R.drawable.voucher_history_icon_card,
                R.drawable.voucher_icon_buy_card
        };
        titles = context.getResources().getStringArray(R.array.recharge_ops);
        descriptions = context.getResources().getStringArray(R.array.recharge_dis);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from the four icons, so each string array needs at least four entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string at the position.
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        View view;
        // A new row is inflated and its holder stored as the tag, and a recycled row gets its
        // holder back through getTag.
        if (convertView == null) {
            holder = new SortViewHolder();
            view = inflater.inflate(R.layout.item_voucher_sort, parent, false);
            holder.icon = view.findViewById(R.id.voucher_sort_icon);
            holder.title = view.findViewById(R.id.voucher_sort_name);
            holder.tip = view.findViewById(R.id.voucher_sort_tips);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SortViewHolder) view.getTag();
        }
        holder.icon.setBackgroundResource(icons[position]);
        holder.title.setText(titles[position]);
        holder.tip.setText(descriptions[position]);
        return view;
    }

    public static class SortViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView tip;
    }
}
