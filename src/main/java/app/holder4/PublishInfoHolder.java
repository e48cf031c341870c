/*
 * Fills an RPD0500 row with publisher, time, ISBN, word count and producer. The publisher text is
 * always set. Each of the other four values goes through bindTextOrHide, which hides the value and
 * its label view together when the value is empty. No click listener is attached.
 */
package app.holder4;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0500;

import app.journal.adapter.RpdAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

/**
 * 发布信息类型
 */
public class PublishInfoHolder extends BaseViewHolder {

    public PublishInfoHolder(View itemView, RpdAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RPD0500 rpd0500 = (RPD0500) item;
        RpdAdapter rpdAdapter = (RpdAdapter) adapter;

        AppCompatTextView time = findView(R.id.rpd_0500_time);
        AppCompatTextView isbn = findView(R.id.rpd_0500_isbn);
        AppCompatTextView words = findView(R.id.rpd_0500_words);
        AppCompatTextView publish = findView(R.id.rpd_0500_publish);
        AppCompatTextView producer = findView(R.id.rpd_0500_producer);

        AppCompatTextView isbnLeft = findView(R.id.rpd_0500_isbn_left);
        AppCompatTextView timeLeft = findView(R.id.rpd_0500_time_left);
        AppCompatTextView wordsLeft = findView(R.id.rpd_0500_words_left);
        AppCompatTextView producerLeft = findView(R.id.rpd_0500_producer_left);

        // Set without an emptiness check, so an empty publisher leaves this view blank but visible
        // rather than gone.
        publish.setText(rpd0500.getPublish());

        // Arguments go label first, value second; swapping them would write the value into the
        // label view. Example: an ISBN of "" sets both rpd_0500_isbn_left and rpd_0500_isbn to
        // GONE.
        bindTextOrHide(isbnLeft, isbn, rpd0500.getISBN());
        bindTextOrHide(wordsLeft, words, rpd0500.getWords());
        bindTextOrHide(timeLeft, time, rpd0500.getPublishTime());
        bindTextOrHide(producerLeft, producer, rpd0500.getProducer());
    }

    /**
     * Hides both the label (first argument) and the value (second) when text is null or empty.
     * Otherwise it shows both and sets only the value's text.
     */
    public final void bindTextOrHide(AppCompatTextView tv, AppCompatTextView tvTag, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            tvTag.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(text);
        }
    }
}
