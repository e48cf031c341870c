/*
 * Binds a hot author row with a name, profession, work unit, work count, a one-line description, a
 * tag strip and an avatar. The tag strip is driven by one TagTextAdapter that the constructor
 * creates and attaches; each bind only rebuilds the adapter's list and asks its group to redraw.
 * Row clicks go to the adapter through ItemClickDispatcher with code 12.
 */
package corpus.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0009;
import com.drarorel.reader.core.corpus.subs.view.TagGroup;
import com.drarorel.reader.core.corpus.subs.view.TagTextAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.FooterAdapter;
import app.corpus.HotAuthorAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import image.ImageOptions;
import common.ImageUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusHotAuthorHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public ImageOptions avatarOptions;
    public TagTextAdapter tagAdapter;

    public CorpusHotAuthorHolder(View itemView, HotAuthorAdapter dispatcher) {
        super(itemView);
        avatarOptions = ImageUtils.placeholderOptions(R.drawable.user_default_icon);
        itemView.setOnClickListener(new ItemClickDispatcher(this, dispatcher, 12));

        TagGroup tagGroup = (TagGroup) findView(R.id.corpus_hot_author_tags);
        // The adapter is attached once here and kept in tagAdapter, so bind can reuse it instead
        // of creating views per row.
        tagGroup.setAdapter(this.tagAdapter = new TagTextAdapter(tagGroup));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0009 item = (COR0009) entity;
        HotAuthorAdapter dispatcher = (HotAuthorAdapter) adapter;
        ImageView icon = (ImageView) findView(R.id.corpus_hot_author_icon);
        TextView name = (TextView) findView(R.id.corpus_hot_author_name);
        TextView prof = (TextView) findView(R.id.corpus_hot_author_prof);
        TextView dept = (TextView) findView(R.id.corpus_hot_author_dept);
        TextView desc = (TextView) findView(R.id.corpus_hot_author_desc);
        TextView nums = (TextView) findView(R.id.corpus_hot_author_nums);
        TagGroup tags = (TagGroup) findView(R.id.corpus_hot_author_tags);

        name.setText(item.getNickName());
        prof.setText(item.getProfession());
        dept.setText(item.getWorkUnit());
        // For example, a corpus count of 7 gives "7个作品".
        nums.setText(AppUtils.formatLocale("%s个作品", item.getCorpusCount()));
        // Newlines are removed and then the ends are trimmed; for example, "a\nb\n " becomes "ab".
        desc.setText(item.getContent() != null ? item.getContent().replace("\n", "").trim() : "");

        prof.setVisibility(AppUtils.isEmpty(item.getProfession()) ? View.GONE : View.VISIBLE);
        dept.setVisibility(AppUtils.isEmpty(item.getWorkUnit()) ? View.GONE : View.VISIBLE);
        // Visibility tests the raw content, so content made only of "\n" keeps the view visible
        // but empty.
        desc.setVisibility(AppUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

        String label = item.getTag();
        List<String> tempLabels = new ArrayList<>();
        if (label != null) {
            // The split treats each character in the bracket class as a separator, and pieces that
            // are empty after trimming are dropped; for example, "a; b;;c" gives a, b and c.
            for (String tag : label.split("[; ;]")) {
                if (tag.trim().length() > 0) tempLabels.add(tag.trim());
            }
        }

        // The tag strip is hidden when no tag survives, including when the tag is null.
        tags.setVisibility(tempLabels.size() == 0 ? View.GONE : View.VISIBLE);

        // The list is replaced on the shared adapter and then refreshViews redraws the group, so
        // tags from a previously bound row never remain.
        TagGroup.BaseTagAdapter<String> labelAdapter = this.tagAdapter;
        labelAdapter.items = tempLabels;
        labelAdapter.group.refreshViews();

        // The avatar is loaded straight from the item's URL with user_default_icon as the
        // placeholder.
        Glide.with(icon)
                .load(item.getAvatar())
                .apply(avatarOptions)
                .into(icon);
    }
}
