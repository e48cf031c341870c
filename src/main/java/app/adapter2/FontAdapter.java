/*
 * Shows a RecyclerView list of reader fonts from a shared FontItem list. A row gets a checkmark
 * when its font family matches the reader's current base text style, and a download button when
 * the item has no family yet. FontAdapter binds each row from FontItem fields, and its inner
 * FontViewHolder looks up the row views once. On a download tap the holder resets that item's
 * state, redraws the list and starts DownService with a URL and a target path, both built from the
 * item's fontName. Download progress reaches the rows only through the state and progress fields
 * of the same FontItem objects, which bind reads on each redraw.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.ClickHandler;
import image.ImageLoader;

import com.drarorel.reader.R;
import com.drarorel.reader.core.reader.service.DownService;
import com.sam.lib.progresslayout.DownloadProgressButton;

import java.util.ArrayList;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public class FontAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Kept by reference, not copied: the holder reads and changes its items by adapter position,
     * and changes the caller makes appear after a notify call.
     */
    public final ArrayList<FontItem> fontItems;

    public FontAdapter(Context context, ArrayList<FontItem> fontItems) {
        this.context = context;
        this.fontItems = fontItems;
    }

    public FontItem getItem(int position) {
        return fontItems.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return fontItems == null ? 0 : fontItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder myHolder = (FontViewHolder) holder;
        FontItem fontItem = fontItems.get(position);
        if (fontItem.iconRes == 0) {
            myHolder.icon.setVisibility(View.GONE);
        } else {
            myHolder.icon.setVisibility(View.VISIBLE);
            myHolder.icon.setImageResource(fontItem.iconRes);
        }
        myHolder.name.setText(fontItem.title);
        // The checkmark shows only when the item's family is non-null and equals the current base
        // style's FontFamilyOption value. INVISIBLE rather than GONE keeps the icon's space in the
        // row.
        myHolder.doneIcon.setVisibility(fontItem.family != null && fontItem.family.equals(((FBReaderApp) ZLApplication.Instance()).ViewOptions.getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue()) ? View.VISIBLE : View.INVISIBLE);
        // Shows the real file length, formatted by Formatter, once the file exists on disk;
        // otherwise shows the item's preset defaultSize text.
        myHolder.sizeText.setText(fontItem.file != null && fontItem.file.exists() ?
                Formatter.formatFileSize(context, fontItem.file.length()) : fontItem.defaultSize);

        // Row 0 and rows that have a family never show the button. State 0 or 3 shows the normal
        // button, state 1 shows progress scaled from a fraction (0.42 becomes 42), and state 2
        // hides the button. Any other state leaves the button visible in whatever state the
        // recycled view last had.
        if (fontItem.family == null && position != 0) {
            myHolder.downloadButton.setVisibility(View.VISIBLE);
            if (fontItem.state == FontViewHolder.DEFAULT_STATE || fontItem.state == 3) {
                myHolder.downloadButton.setState(0);
            } else if (fontItem.state == 1) {
                myHolder.downloadButton.setState(1);
                myHolder.downloadButton.setProgress((int) (fontItem.progress * 100));
            } else if (fontItem.state == 2) {
                myHolder.downloadButton.setVisibility(View.GONE);
            }
        } else {
            myHolder.downloadButton.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ImageLoader.inflate(parent, R.layout.custom_reader_item_font, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * Not static, so the download listener can reach FontAdapter.this.fontItems.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_STATE = 0;
        public final AppCompatImageView icon;
        public final AppCompatTextView name;
        public final AppCompatImageView doneIcon;
        public final AppCompatTextView sizeText;
        public final DownloadProgressButton downloadButton;

        public FontViewHolder(View itemView) {
            super(itemView);
            // Taps on the whole row go to ClickHandler with this holder and the code 9; the
            // download button gets its own listener below.
            itemView.setOnClickListener(new ClickHandler(this, 9));
            icon = itemView.findViewById(R.id.sun_reader_font_item_icon);
            name = itemView.findViewById(R.id.sun_reader_font_item_name);
            doneIcon = itemView.findViewById(R.id.sun_reader_font_item_done);
            sizeText = itemView.findViewById(R.id.sun_reader_font_item_size);
            downloadButton = itemView.findViewById(R.id.sun_reader_font_item_down);
            downloadButton.setOnProgressClickListener(new DownloadProgressButton.OnProgressClickListener() {
                @Override
                public void onDownloadingClick(View view) {

                }

                @Override
                public void onNormalClick(View view) {
                    // NO_POSITION comes back when the holder has been removed or a layout is
                    // pending, so the tap is ignored instead of indexing the list with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    FontItem mFontItem = FontAdapter.this.fontItems.get(pos);
                    // Setting DEFAULT_STATE before notifyDataSetChanged redraws this item's button
                    // in its normal state.
                    mFontItem.state = DEFAULT_STATE;
                    FontAdapter.this.notifyDataSetChanged();

                    // The file is saved under the app's external "Fonts" directory with fontName
                    // as its name. The URL also ends with fontName, so the local file and the
                    // server file share one name. Both are handed to DownService as the "URL" and
                    // "PATH" extras.
                    String path = view.getContext().getExternalFilesDir("Fonts").getAbsolutePath() + "/" + mFontItem.fontName;
                    Context context = view.getContext();
                    String fontName = mFontItem.fontName;
                    String url = "https://files.reader.example/resource/font/" + fontName;
                    Intent intent = ImageLoader.createIntent(context, DownService.class, "URL", url);
                    intent.putExtra("PATH", path);
                    context.startService(intent);
                }

                @Override
                public void onFinishClick(View view) {

                }
            });

        }

    }

}
