/*
 * Binds one NDL0200 note row: its comment, source, chapter and creation date, plus controls whose
 * visibility follows the adapter's selectable flag. In selection mode the pen and share buttons
 * are hidden, and the check sign shows whether the adapter's details collection contains this
 * note. Outside selection mode the pen and share buttons are shown and the sign is hidden. Row,
 * pen and share clicks go to three different dispatcher classes, each with its own type code.
 */
package app.reader.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0200;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import zalsanix.detail.ClickDispatcher;
import audio.dialog.ItemClickListener;
import model.ListItem;
import app.adapter2.NdlResultAdapter;
import app.util2.DateUtils;
import app.util2.ViewUtils;

public class Ndl0200NoteHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public Ndl0200NoteHolder(View holder, NdlResultAdapter adapter) {
        super(holder);
        holder.setOnClickListener(new ItemClickListener(this, adapter, 19));
        holder.findViewById(R.id.ndl_0200_pen).setOnClickListener(new ClickDispatcher(this, adapter, 3));
        holder.findViewById(R.id.ndl_0200_share).setOnClickListener(new app.ui.click.ClickDispatcher(this, adapter, 27));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter rawAdapter) {
        // The casts assume this holder is only paired with NDL0200 items inside an
        // NdlResultAdapter.
        NDL0200 data = (NDL0200) item;
        NdlResultAdapter adapter = (NdlResultAdapter) rawAdapter;

        View line = findView(R.id.ndl_0200_line);
        ImageView pen = (AppCompatImageView) findView(R.id.ndl_0200_pen);
        TextView time = (AppCompatTextView) findView(R.id.ndl_0200_time);
        AppCompatImageView sign = (AppCompatImageView) findView(R.id.ndl_0200_sign);
        AppCompatImageView icon = (AppCompatImageView) findView(R.id.ndl_0200_icon);
        TextView idea = (AppCompatTextView) findView(R.id.ndl_0200_idea);
        ImageView share = (AppCompatImageView) findView(R.id.ndl_0200_share);
        TextView source = (AppCompatTextView) findView(R.id.ndl_0200_source);
        TextView chapter = (AppCompatTextView) findView(R.id.ndl_0200_chapter);

        idea.setText(data.getComment());
        source.setText(data.getSource());
        chapter.setText(data.getChapter());
        // 时间格式无法解析时显示为空
        String createTime = "";
        // The stored time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ and rewritten as
        // yyyy/MM/dd, dropping the time of day.
        try {
            createTime = DateUtils.convert(data.getCreatetime(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy/MM/dd");
        } catch (Exception e) {
        }
        time.setText(createTime);

        sign.setVisibility(adapter.selectable ? View.VISIBLE : View.GONE);

        idea.setVisibility(TextUtils.isEmpty(data.getComment()) ? View.GONE :
                View.VISIBLE);
        // The divider line follows the source text, so the two appear and disappear together.
        line.setVisibility(TextUtils.isEmpty(data.getSource()) ? View.GONE :
                View.VISIBLE);
        source.setVisibility(TextUtils.isEmpty(data.getSource()) ? View.GONE :
                View.VISIBLE);

        // A note without a comment gets the index icon and one with a comment gets the pencil
        // icon, matching the idea text's visibility above.
        icon.setImageResource(TextUtils.isEmpty(data.getComment()) ? R.drawable.icon_note_index :
                R.drawable.icon_note_pencil);

        if (adapter.selectable) {
            pen.setVisibility(View.GONE);
            share.setVisibility(View.GONE);

            // The sign reflects membership in adapter.details, which depends on how NDL0200
            // defines equality. It is only recomputed on bind, so the row must be rebound after
            // that collection changes.
            sign.setImageDrawable(ViewUtils.getDrawable(sign.getContext(),
                    adapter.details.contains(data) ? R.drawable.icon_select_yes : R.drawable.icon_select_no));
        } else {
            pen.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
        }
    }
}
