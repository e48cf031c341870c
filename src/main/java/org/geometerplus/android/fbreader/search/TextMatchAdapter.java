/*
 * RecyclerView adapter that lists text search matches. Each row shows the match text, formatted
 * and then highlighted wherever the query occurs, with text and divider colors chosen from the
 * current theme and a typeface from ReaderFontHelper. A row click maps the holder's current
 * adapter position back to its TextMatch and passes it to the listener. A null result list simply
 * gives zero rows.
 */
package org.geometerplus.android.fbreader.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.android.fbreader.util.HighlightUtil;
import org.geometerplus.android.fbreader.util.TextFormatUtil;
import org.geometerplus.zlibrary.text.model.TextMatch;
import org.geometerplus.zlibrary.ui.android.R;

public class TextMatchAdapter extends RecyclerView.Adapter<TextMatchAdapter.ResultHolder> {

    /**
     * Day and night color pairs; a night value is used only when the stored theme equals
     * ThemeManager.T00, and the day value otherwise.
     */
    private final int textColorDay = Color.parseColor("#212832");
    private final int textColorNight = Color.parseColor("#878787");
    private final int backgroundColorDay = Color.parseColor("#BDD6C0");
    private final int backgroundColorNight = Color.parseColor("#323234");

    private final List<TextMatch> results;
    private OnResultClickListener listener;
    private final String query;

    /**
     * The result list is kept by reference, so it is the same list the fragment holds and later
     * hands to the text view.
     */
    public TextMatchAdapter(String query, ArrayList<TextMatch> results, OnResultClickListener listener) {
        this.query = query;
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sun_reader_item_search, parent, false);
        return new ResultHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // Formatting runs before highlighting, so the highlight spans are placed on the text that
        // is actually shown.
        holder.getTextView().setText(HighlightUtil.highlight(TextFormatUtil.format(getResult(position).text), query, "#00B51D"));

        // Colors are worked out again on every bind, so rebinding after a theme change picks up
        // the new colors.
        holder.getTextView().setTextColor(resolveTextColor(holder.getContext()));
        holder.getTextView().setTypeface(holder.getTypeface());
        holder.getDivider().setBackgroundColor(resolveBackgroundColor(holder.getContext()));
    }

    public TextMatch getResult(int position) {
        return results.get(position);
    }

    public class ResultHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView textView;
        private final Typeface typeface;
        private final View divider;
        private final Context context;

        public ResultHolder(View itemView) {
            super(itemView);
            // The position is read at click time rather than captured at bind time, so a recycled
            // holder reports the row it currently shows.
            itemView.setOnClickListener(v -> onItemClicked(v));

            context = itemView.getContext();
            // Each holder asks ReaderFontHelper for its typeface once and reuses it on every bind.
            typeface = ReaderFontHelper.init();
            textView = itemView.findViewById(R.id.item_search_text);
            divider = itemView.findViewById(R.id.item_search_line);
        }

        private void onItemClicked(View view) {
            // A null listener makes clicks do nothing.
            if (listener != null) listener.onResultClick(getResult(getAdapterPosition()));
        }

        public View getDivider() {
            return divider;
        }

        public AppCompatTextView getTextView() {
            return textView;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public Context getContext() {
            return context;
        }
    }

    private int resolveTextColor(Context context) {
        // Only an exact match with ThemeManager.T00 selects the night color; any other theme value
        // falls back to day.
        return ThemeManager.T00 == FaceStore.getTheme(context) ? textColorNight : textColorDay;
    }

    private int resolveBackgroundColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? backgroundColorNight : backgroundColorDay;
    }

    public interface OnResultClickListener {
        void onResultClick(TextMatch match);
    }
}
