/*
 * Shows the bibliographic details of a DDT0300 item as label and value pairs: parallel title,
 * series, volume, responsible person, publisher, publish date, word count, page count, price and
 * ISBN. The value views are filled first, and then each pair is shown or hidden together according
 * to whether its value is blank. The constructor attaches no click listener, and the class
 * declares no viewType field, unlike the other holders in this package.
 */
package app.holder5;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDT.DDT0300;

import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import app.util.AppUtils;
import app.adapter4.DdtItemAdapter;

public class Ddt0300Holder extends BaseViewHolder {

    public Ddt0300Holder(View itemView, DdtItemAdapter callBack) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DDT0300 bean = (DDT0300) item;
        DdtItemAdapter adapter = (DdtItemAdapter) outerAdapter;

        // Each view ending in 01 is the label paired with the value view declared after it;
        // setDetailVisibility always toggles the two as a unit.
        TextView parallelName01 = (TextView) findView(R.id.ddt_0300_parallel_name_01);
        TextView parallelName = (TextView) findView(R.id.ddt_0300_parallel_name);
        TextView series01 = (TextView) findView(R.id.ddt_0300_series_01);
        TextView series = (TextView) findView(R.id.ddt_0300_series);
        TextView partitionName01 = (TextView) findView(R.id.ddt_0300_partition_name_01);
        TextView partitionName = (TextView) findView(R.id.ddt_0300_partition_name);
        TextView personLiable01 = (TextView) findView(R.id.ddt_0300_person_liable_01);
        TextView personLiable = (TextView) findView(R.id.ddt_0300_person_liable);
        TextView publisher01 = (TextView) findView(R.id.ddt_0300_publisher_01);
        TextView publisher = (TextView) findView(R.id.ddt_0300_publisher);
        TextView publisherTime01 = (TextView) findView(R.id.ddt_0300_publisher_time_01);
        TextView publisherTime = (TextView) findView(R.id.ddt_0300_publisher_time);
        TextView wordCount01 = (TextView) findView(R.id.ddt_0300_word_count_01);
        TextView wordCount = (TextView) findView(R.id.ddt_0300_word_count);
        TextView pageCount01 = (TextView) findView(R.id.ddt_0300_page_count_01);
        TextView pageCount = (TextView) findView(R.id.ddt_0300_page_count);
        TextView price01 = (TextView) findView(R.id.ddt_0300_price_01);
        TextView price = (TextView) findView(R.id.ddt_0300_price);
        TextView isbn01 = (TextView) findView(R.id.ddt_0300_isbn_01);
        TextView isbn = (TextView) findView(R.id.ddt_0300_isbn);

        // Text is set even for fields that are about to be hidden, so the views never keep a value
        // from a previously bound item.
        parallelName.setText(bean.getTITLE_PARALLEL());
        series.setText(bean.getSER_TITLE());
        partitionName.setText(bean.getTITLE_VOL());
        personLiable.setText(bean.getSER_AUTHOR());
        publisher.setText(bean.getPUBLISHER());
        publisherTime.setText(bean.getPUB_DATE());
        wordCount.setText(bean.getK_WORD());
        pageCount.setText(bean.getPAGE());
        price.setText(bean.getPRICE());
        isbn.setText(bean.getISBN());
        // Every pair is evaluated on every bind, which restores visibility on a recycled holder: a
        // row hidden for an earlier item reappears when the new item has a value.
        setDetailVisibility(AppUtils.isBlank(bean.getTITLE_PARALLEL()), parallelName01, parallelName);
        setDetailVisibility(AppUtils.isBlank(bean.getSER_TITLE()), series01, series);
        setDetailVisibility(AppUtils.isBlank(bean.getTITLE_VOL()), partitionName01, partitionName);
        setDetailVisibility(AppUtils.isBlank(bean.getSER_AUTHOR()), personLiable01, personLiable);
        setDetailVisibility(AppUtils.isBlank(bean.getPUBLISHER()), publisher01, publisher);
        setDetailVisibility(AppUtils.isBlank(bean.getPUB_DATE()), publisherTime01, publisherTime);
        // The word count is the only field that is also hidden on the literal "0". K_WORD "0" or
        // blank hides the pair, while "12" shows it; a value such as "00" would still be shown.
        setDetailVisibility((AppUtils.isBlank(bean.getK_WORD()) || "0".equals(bean.getK_WORD())), wordCount01, wordCount);
        // Page count and price have no such zero check, so "0" is displayed for them.
        setDetailVisibility(AppUtils.isBlank(bean.getPAGE()), pageCount01, pageCount);
        setDetailVisibility(AppUtils.isBlank(bean.getPRICE()), price01, price);
        setDetailVisibility(AppUtils.isBlank(bean.getISBN()), isbn01, isbn);
    }

    /**
     * Both views get the same state, GONE when isBlank is true and VISIBLE otherwise, so a label
     * never appears without its value.
     */
    public final void setDetailVisibility(boolean isBlank, TextView textView01, TextView textView) {
        textView01.setVisibility(isBlank ? View.GONE : View.VISIBLE);
        textView.setVisibility(isBlank ? View.GONE : View.VISIBLE);
    }
}
