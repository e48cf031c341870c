/*
 * Shows journal rows, each with a cover, name, publisher, seven yes/no badges and a switcher for
 * follow state. getView reads one PressBean and loads its cover, using an address from
 * AvatarCache, through Glide. It sets each badge from its string flag. It picks the switcher child
 * from JournalSubscriptionReceiver's status for the journal code. A new FollowClickListener for
 * the row's bean is attached on every bind.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;

import java.util.List;

import image.ImageOptions;

import avatar.AvatarCache;
import app.subscribe.FollowClickListener;

import journal.JournalSubscriptionReceiver;

public class RssListAdapter extends BaseAdapter {

    /**
     * Must be assigned before the adapter is used, because getCount reads its size without a null
     * check.
     */
    public List<PressBean> presses;
    public LayoutInflater inflater;
    public Context context;
    public final ImageOptions defaultCover;

    public RssListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    /**
     * Only the text true in any letter case counts: "TRUE" passes, while "yes" or null do not.
     */
    public final boolean isTrue(String msg) {
        return "true".equalsIgnoreCase(msg);
    }

    /**
     * GONE rather than INVISIBLE, so hidden badges take no space in the row.
     */
    public void setVisible(boolean v, View view) {
        view.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return presses.size();
    }

    @Override
    public Object getItem(int position) {
        return presses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.rss_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PressBean data = presses.get(position);
        // The cover address is derived from publication type, code and latest period together.
        String url = AvatarCache.buildCoverUrl(data.getPublicationType(), data.getCode(), data.getLatestPeriod());

        holder.name.setText(data.getName());
        holder.publisher.setText(data.getPublisher());
        Glide.with(context).load(url).apply(defaultCover).into(holder.cover);

        // Each badge is set on every bind, so a recycled row never keeps the previous journal's
        // badges.
        setVisible(isTrue(data.getNetFirst()), holder.netFirst);
        setVisible(isTrue(data.getExclusive()), holder.exclusive);
        setVisible(isTrue(data.getCore()), holder.core);
        setVisible(isTrue(data.getAwards()), holder.awards);
        setVisible(isTrue(data.getSci()), holder.sci);
        setVisible(isTrue(data.getCSSci()), holder.cssci);
        setVisible(isTrue(data.getEi()), holder.ei);

        // Other status values leave the displayed child unchanged.
        switch (JournalSubscriptionReceiver.getStatus(data.getCode())) {
            case 0:
                holder.switcher.setDisplayedChild(0);
                break;
            case 1:
                holder.switcher.setDisplayedChild(1);
                break;
            case 2:
                holder.switcher.setDisplayedChild(2);
                break;
        }

        // Replacing the listener on each bind ties a reused row's switcher to the journal it now
        // shows.
        holder.switcher.setOnClickListener(new FollowClickListener(context, data));

        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.rss_list_item_journal_cover)
        public ImageView cover;
        @BindView(R.id.rss_list_item_journal_name)
        public TextView name;
        @BindView(R.id.rss_list_item_journal_publisher)
        public TextView publisher;
        @BindView(R.id.rss_list_item_journal_switcher)
        public ViewAnimator switcher;
        @BindView(R.id.rss_list_item_journal_net)
        public TextView netFirst;
        @BindView(R.id.rss_list_item_journal_core)
        public TextView core;
        @BindView(R.id.rss_list_item_journal_exclusive)
        public TextView exclusive;
        @BindView(R.id.rss_list_item_journal_sci)
        public TextView sci;
        @BindView(R.id.rss_list_item_journal_cssci)
        public TextView cssci;
        @BindView(R.id.rss_list_item_journal_ei)
        public TextView ei;
        @BindView(R.id.rss_list_item_journal_awards)
        public TextView awards;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
