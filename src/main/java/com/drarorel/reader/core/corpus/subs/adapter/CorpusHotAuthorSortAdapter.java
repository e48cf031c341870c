/*
 * Shows author sort categories in a RecyclerView and marks the one whose tag id equals
 * selectedTagId with the orange text colour, a visible pick mark and the selected variant of its
 * icon. onBindViewHolder stores each row's position as the item view's tag, and onClick reads that
 * tag back to find the clicked COR0008. A click is handled only when listener is set. It then
 * treats listener as the owning CorpusHotAuthorSortFragment, updates that fragment's adapter
 * selection, redraws every row and passes the item on to the fragment's own listener.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorSortFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 类说明：热门作者 - 作者分类-adapter
 */
public class CorpusHotAuthorSortAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * May be null, in which case getItemCount reports zero rows; onBindViewHolder and onClick read
     * it by position without a null check.
     */
    public List<COR0008> items;

    // 字体颜色：未选中、选中
    public static int[] textColors = new int[]{
            Color.parseColor("#333333"),
            Color.parseColor("#FF7807")
    };
    /**
     * Tag id of the selected category. It starts at 0, so before any click the row whose tag id is
     * 0, if there is one, is drawn as selected.
     */
    public int selectedTagId = 0;
    /**
     * Maps a category tag id to a two-element list of drawable ids, with the unselected icon at
     * index 0 and the selected icon at index 1. Only ids 0 to 24 and 100 have entries.
     */
    public static SparseArray<List<Integer>> sortIcons = new SparseArray<>();
    public OnSortSelectListener listener;

    static {
        sortIcons.put(0, Arrays.asList(R.drawable.icon_corpus_sort_id_0_000, R.drawable.icon_corpus_sort_id_1_000));
        sortIcons.put(1, Arrays.asList(R.drawable.icon_corpus_sort_id_0_001, R.drawable.icon_corpus_sort_id_1_001));
        sortIcons.put(2, Arrays.asList(R.drawable.icon_corpus_sort_id_0_002, R.drawable.icon_corpus_sort_id_1_002));
        sortIcons.put(3, Arrays.asList(R.drawable.icon_corpus_sort_id_0_003, R.drawable.icon_corpus_sort_id_1_003));
        sortIcons.put(4, Arrays.asList(R.drawable.icon_corpus_sort_id_0_004, R.drawable.icon_corpus_sort_id_1_004));
        sortIcons.put(5, Arrays.asList(R.drawable.icon_corpus_sort_id_0_005, R.drawable.icon_corpus_sort_id_1_005));
        sortIcons.put(6, Arrays.asList(R.drawable.icon_corpus_sort_id_0_006, R.drawable.icon_corpus_sort_id_1_006));
        sortIcons.put(7, Arrays.asList(R.drawable.icon_corpus_sort_id_0_007, R.drawable.icon_corpus_sort_id_1_007));
        sortIcons.put(8, Arrays.asList(R.drawable.icon_corpus_sort_id_0_008, R.drawable.icon_corpus_sort_id_1_008));
        sortIcons.put(9, Arrays.asList(R.drawable.icon_corpus_sort_id_0_009, R.drawable.icon_corpus_sort_id_1_009));
        sortIcons.put(10, Arrays.asList(R.drawable.icon_corpus_sort_id_0_010, R.drawable.icon_corpus_sort_id_1_010));
        sortIcons.put(11, Arrays.asList(R.drawable.icon_corpus_sort_id_0_011, R.drawable.icon_corpus_sort_id_1_011));
        sortIcons.put(12, Arrays.asList(R.drawable.icon_corpus_sort_id_0_012, R.drawable.icon_corpus_sort_id_1_012));
        sortIcons.put(13, Arrays.asList(R.drawable.icon_corpus_sort_id_0_013, R.drawable.icon_corpus_sort_id_1_013));
        sortIcons.put(14, Arrays.asList(R.drawable.icon_corpus_sort_id_0_014, R.drawable.icon_corpus_sort_id_1_014));
        sortIcons.put(15, Arrays.asList(R.drawable.icon_corpus_sort_id_0_015, R.drawable.icon_corpus_sort_id_1_015));
        sortIcons.put(16, Arrays.asList(R.drawable.icon_corpus_sort_id_0_016, R.drawable.icon_corpus_sort_id_1_016));
        sortIcons.put(17, Arrays.asList(R.drawable.icon_corpus_sort_id_0_017, R.drawable.icon_corpus_sort_id_1_017));
        sortIcons.put(18, Arrays.asList(R.drawable.icon_corpus_sort_id_0_018, R.drawable.icon_corpus_sort_id_1_018));
        sortIcons.put(19, Arrays.asList(R.drawable.icon_corpus_sort_id_0_019, R.drawable.icon_corpus_sort_id_1_019));
        sortIcons.put(20, Arrays.asList(R.drawable.icon_corpus_sort_id_0_020, R.drawable.icon_corpus_sort_id_1_020));
        sortIcons.put(21, Arrays.asList(R.drawable.icon_corpus_sort_id_0_021, R.drawable.icon_corpus_sort_id_1_021));
        sortIcons.put(22, Arrays.asList(R.drawable.icon_corpus_sort_id_0_022, R.drawable.icon_corpus_sort_id_1_022));
        sortIcons.put(23, Arrays.asList(R.drawable.icon_corpus_sort_id_0_023, R.drawable.icon_corpus_sort_id_1_023));
        sortIcons.put(24, Arrays.asList(R.drawable.icon_corpus_sort_id_0_024, R.drawable.icon_corpus_sort_id_1_024));
        sortIcons.put(100, Arrays.asList(R.drawable.icon_corpus_sort_id_0_100, R.drawable.icon_corpus_sort_id_1_100));
    }

    public interface OnSortSelectListener {
    }

    public CorpusHotAuthorSortAdapter(List<COR0008> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // onClick casts this tag back to int to find the item; writing it on every bind keeps the
        // tag of a reused view matched to the row it currently shows.
        holder.itemView.setTag(position);

        //文本
        String name = items.get(position).getName();
        viewHolder.mName.setText(name);
        // This one comparison drives the text colour, the pick mark and the icon variant. For
        // example, with selectedTagId 3 the row with tag id 3 gets textColors[1] and icon index 1.
        boolean isSelected = (items.get(position).getTagId() == selectedTagId);
        viewHolder.mName.setTextColor(textColors[isSelected ? 1 : 0]);
        //选中图标
        viewHolder.mPick.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        //各分类图标
        List<Integer> icons = sortIcons.get(items.get(position).getTagId());
        // Tag ids without an entry, such as 25, fall through to the else branch.
        if (icons != null && icons.size() == 2) {
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(icons.get(items.get(position).getTagId() == selectedTagId ? 1 : 0));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout; the fallback
            // image is set but not shown.
            viewHolder.mIcon.setVisibility(View.INVISIBLE);
            viewHolder.mIcon.setImageResource(R.drawable.icon_corpus_sort_n_all);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_corpus_hot_author_sort, parent, false);
        // The adapter itself is the click listener for every row, so onClick can tell rows apart
        // only by the position tag.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.corpus_sort_icon)
        public ImageView mIcon;
        @BindView(R.id.corpus_sort_name)
        public TextView mName;
        @BindView(R.id.corpus_sort_pick)
        public ImageView mPick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onClick(View v) {
        // The position comes from the tag written in onBindViewHolder.
        final int position = (int) v.getTag();
        if (this.listener != null) {
            COR0008 itemRemind = items.get(position);
            // This cast requires listener to be a CorpusHotAuthorSortFragment; any other
            // OnSortSelectListener implementation throws ClassCastException here.
            CorpusHotAuthorSortFragment fragment = (CorpusHotAuthorSortFragment) listener;

            // The selection is written to the fragment's adapter before the callback runs.
            // notifyDataSetChanged then rebinds all rows, so the old row loses its highlight and
            // the new row gains it.
            fragment.adapter.selectedTagId = itemRemind.getTagId();
            fragment.adapter.notifyDataSetChanged();
            fragment.listener.onSortSelected(itemRemind);
        }
    }
}
