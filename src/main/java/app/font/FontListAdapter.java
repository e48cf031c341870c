/*
 * Lists the reader's fonts in a RecyclerView and lets a tap make one of them the reader's base
 * font. Each row shows an icon chosen by font name, the name, the font file's formatted size, and
 * a done mark on the row whose code equals the current base-style font family. A tap stores the
 * name in FontStore, writes the code into the global FBReaderApp view options, clears text caches,
 * repaints and rebinds every row so the mark moves.
 */
package app.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.fonts.ReaderFontEntity;
import com.lanvarix.reader.store.FontStore;

import java.util.ArrayList;

import org.geometerplus.android.fbreader.util.FileSizeUtil;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    public final Context context;
    public final ArrayList<ReaderFontEntity> fonts;

    public FontListAdapter(Context context, ArrayList<ReaderFontEntity> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sun_reader_item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        ReaderFontEntity entity = fonts.get(position);

        String name = entity.getName();
        // The name is tested against eight fixed names, each mapped to its own drawable; any other
        // name falls back to the same icon as the first.
        holder.icon.setImageResource(
                name.equals("\u534e\u5149\u6977\u4f53") ? R.drawable.sun_reader_icon_item_font_one :
                        name.equals("\u534e\u5149\u5b8b\u5c0f") ? R.drawable.sun_reader_icon_item_font_two :
                                name.equals("\u534e\u5149\u4e2d\u5706") ? R.drawable.sun_reader_icon_item_font_thr :
                                        name.equals("\u534e\u5149\u4e66\u5b8b") ? R.drawable.sun_reader_icon_item_font_fou :
                                                name.equals("\u6c49\u4eea\u96c5\u9177\u9ed1") ? R.drawable.sun_reader_icon_item_font_fiv :
                                                        name.equals("\u534e\u5149\u4e2d\u96c5") ? R.drawable.sun_reader_icon_item_font_six :
                                                                name.equals("\u534e\u5149\u96b6\u53d8") ? R.drawable.sun_reader_icon_item_font_sev :
                                                                        name.equals("\u534e\u5149\u9b4f\u4f53") ? R.drawable.sun_reader_icon_item_font_eig : R.drawable.sun_reader_icon_item_font_one
        );

        holder.nameView.setText(entity.getName());
        // The size comes from the font file's length in bytes, formatted by FileSizeUtil.
        holder.sizeView.setText(FileSizeUtil.formatSize(context, entity.getFile().length()));
        // mark the font that is currently the reader's base font
        holder.doneIcon.setVisibility(entity.getCode().equals(((FBReaderApp) ZLApplication.Instance()).ViewOptions.getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return null == fonts ? 0 : fonts.size();
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's fonts and call
     * notifyDataSetChanged.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView icon;
        public final AppCompatTextView nameView;
        public final AppCompatTextView sizeView;
        public final AppCompatImageView doneIcon;

        public FontViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sun_reader_font_item_icon);
            nameView = itemView.findViewById(R.id.sun_reader_font_item_name);
            doneIcon = itemView.findViewById(R.id.sun_reader_font_item_done);
            sizeView = itemView.findViewById(R.id.sun_reader_font_item_size);

            itemView.setOnClickListener(v -> {

                Context context = v.getContext();

                // The position is read when the row is tapped rather than captured at bind time,
                // so a recycled holder picks the entity it currently shows.
                ReaderFontEntity entity = outerAdapter().fonts.get(getAdapterPosition());

                onItemClick(context, entity);
            });
        }

        /**
         * The option is set before the caches are cleared and the view repainted, so text is laid
         * out again with the new font. The final notify redraws all rows because the previous
         * choice's done mark must disappear too.
         */
        private void onItemClick(Context context, ReaderFontEntity entity) {
            FontStore.setName(context, entity.getName());
            FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
            fbReader.ViewOptions.getTextStyleCollection().getBaseStyle().FontFamilyOption.setValue(entity.getCode());
            fbReader.clearTextCaches();
            fbReader.getViewWidget().repaint();

            outerAdapter().notifyDataSetChanged();
        }

        private FontListAdapter outerAdapter() {
            return FontListAdapter.this;
        }
    }
}
