/*
 * Supplies rows for a list of bookshelf folders, each showing a count, a fixed Chinese label and
 * an icon picked by the folder's category code. Rows are recycled: the first inflation creates a
 * ViewHolder and stores it as the view's tag, and later calls reuse it. The folders list is a
 * public field read on every call, and getCount treats a null list as empty, so no rows are
 * requested until it is set.
 */
package com.drarorel.reader.core.book.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.FLD.FLD0100;

import java.util.List;

import app.util.AppUtils;

public class BookSelfFolderAdapter extends BaseAdapter {

    public Context context;
    public List<FLD0100> folders;

    public BookSelfFolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when folders are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bookshelf_group_listview, parent, false);
            holder = new ViewHolder(convertView);
            // The tag lets the else branch recover the holder without looking the views up again.
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        FLD0100 folder = folders.get(position);
        holder.number.setText(AppUtils.formatLocale("%s", folder.getCount()));

        // folder category codes
        switch (folder.getCategory()) {
            // Codes 1000 to 1007 each map to one label and one icon; any other code sets neither,
            // so the row keeps whatever name and icon the view already shows.
            case 1000:
                holder.name.setText("全部");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_all);
                break;
            case 1001:
                holder.name.setText("文献");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_art);
                break;
            case 1002:
                holder.name.setText("期刊");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_jou);
                break;
            case 1003:
                holder.name.setText("图书");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_bok);
                break;
            case 1004:
                holder.name.setText("文集");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_cor);
                break;
            case 1005:
                holder.name.setText("辞典");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_dic);
                break;
            case 1006:
                holder.name.setText("课程");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_cou);
                break;
            case 1007:
                holder.name.setText("有声书");
                holder.icon.setImageResource(R.drawable.icon_bookshelf_aud);
                break;
        }

        return convertView;
    }

    public static class ViewHolder {

        /**
         * Filled by ButterKnife in the constructor from the row view inflated in getView.
         */
        @BindView(R.id.item_bookshelf_name) public TextView name;
        @BindView(R.id.item_bookshelf_icon) public ImageView icon;
        @BindView(R.id.item_bookshelf_number) public TextView number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
