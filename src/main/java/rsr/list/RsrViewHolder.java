/*
 * Binds one publication row of the RSR list. The row and its subscription switcher each get a
 * click listener tied to the adapter. bind fills the publisher, a name with the adapter's search
 * title highlighted, seven flag labels, the subscription state and a cover loaded by Glide. Flag
 * labels appear only when the item's string field equals true ignoring case, and are removed from
 * the layout otherwise.
 */
package rsr.list;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import common.ImageUtils;
import adapter.FooterAdapter;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.reader.holder.ItemClickListener;
import app.rsr.RsrListAdapter;
import app.holder.CardClickListener;
import app.util2.HtmlHighlighter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0101;
import model.ListItem;
import holder.BaseViewHolder;
import journal.JournalSubscriptionReceiver;
import image.ImageOptions;
import avatar.AvatarCache;
//出版物列表项
public class RsrViewHolder extends BaseViewHolder {
    public static final int NONE_STATE;

    static {
        NONE_STATE = 0;
    }

    /**
     * Options from ImageUtils for the default_cover drawable, built once per holder and applied to
     * every cover load it makes.
     */
    public final ImageOptions placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public RsrViewHolder(View itemView, RsrListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 9));
        View switcher = itemView.findViewById(R.id.rsr_0101_switcher);
        switcher.setOnClickListener(new CardClickListener(this, adapter, 1));
    }

    @Override
    public void bind(ListItem value, int order, FooterAdapter rawAdapter) {
        // bind needs an RSR0101 value and an RsrListAdapter; anything else throws
        // ClassCastException at these casts.
        RSR0101 item = (RSR0101) value;
        RsrListAdapter adapter = (RsrListAdapter) rawAdapter;
        AppCompatImageView pictureView = (AppCompatImageView) findView(R.id.rsr_0101_cover);
        AppCompatTextView nameView = (AppCompatTextView) findView(R.id.rsr_0101_name);
        TextView firstView = (TextView) findView(R.id.rsr_0101_net);
        TextView innerView = (TextView) findView(R.id.rsr_0101_exclusive);
        TextView coreView = (TextView) findView(R.id.rsr_0101_core);
        TextView rewardView = (TextView) findView(R.id.rsr_0101_awards);
        TextView sciView = (TextView) findView(R.id.rsr_0101_sci);
        TextView cssciView = (TextView) findView(R.id.rsr_0101_cssci);
        TextView eiView = (TextView) findView(R.id.rsr_0101_ei);
        ViewAnimator switcherView = (ViewAnimator) findView(R.id.rsr_0101_switcher);
        AppCompatTextView publisherView = (AppCompatTextView) findView(R.id.rsr_0101_publisher);

        //出版单位
        publisherView.setText(item.getPublisher());
        //刊名
        nameView.setText(HtmlHighlighter.highlightText(item.getName(), adapter.title, ""));
        //标签
        setViewVisible(isTrue(item.getNetFirst()), firstView);
        setViewVisible(isTrue(item.getExclusive()), innerView);
        setViewVisible(isTrue(item.getCore()), coreView);
        setViewVisible(isTrue(item.getAwards()), rewardView);
        setViewVisible(isTrue(item.getSci()), sciView);
        setViewVisible(isTrue(item.getCSSci()), cssciView);
        setViewVisible(isTrue(item.getEi()), eiView);
        //添加状态
        switch (JournalSubscriptionReceiver.getStatus(item.getCode())) {
            case 0:
                switcherView.setDisplayedChild(0);
                break;
            case 1:
                switcherView.setDisplayedChild(1);
                break;
            case 2:
                switcherView.setDisplayedChild(2);
                break;
        }
        //封面
        com.bumptech.glide.Glide.with(pictureView)
                .load(AvatarCache.buildCoverUrl(item.getPublicationType(), item.getCode(), item.getLatestPeriod()))
                .apply(placeholder).into(pictureView);
    }

    /**
     * Null-safe: null or any text other than true gives false, so "TRUE" gives true and "yes"
     * gives false.
     */
    public final boolean isTrue(String value) {
        return "true".equalsIgnoreCase(value);
    }

    /**
     * GONE rather than INVISIBLE, so hidden labels take no space in the layout.
     */
    public void setViewVisible(boolean condition, View view) {
        view.setVisibility(condition ? View.VISIBLE : View.GONE);
    }
}
