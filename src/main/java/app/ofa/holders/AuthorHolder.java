/*
 * Renders one author row from an OFA0400 item. It fills the name, the organisation with the
 * academic title, the research areas, an avatar picked by position and the paper count. Clicks are
 * handled by an ItemClickDispatcher created once with the holder, the adapter and the code 21.
 */
package app.ofa.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0400;

import adapter.FooterAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import app.util2.DensityUtils;
import holder.BaseViewHolder;
import model.ListItem;
import ofa.adapter.OfaAdapter;

import java.util.Locale;

public class AuthorHolder extends BaseViewHolder {

    public static final int VIEW_TYPE_AUTHOR = 0;

    /**
     * Avatars cycle by list position rather than by author, so the same author may show a
     * different picture at another position.
     */
    public int[] avatarResIds = new int[]{
            R.mipmap.author1,
            R.mipmap.author2,
            R.mipmap.author3
    };

    public AuthorHolder(View itemView, OfaAdapter context) {
        super(itemView);

        itemView.setOnClickListener(new ItemClickDispatcher(this, context, 21));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        OFA0400 entity = (OFA0400) item;
        OfaAdapter context = (OfaAdapter) adapter;

        ImageView avatar = (ImageView) findView(R.id.ofa_0400_icon);
        TextView name = (TextView) findView(R.id.ofa_0400_name);
        TextView org = (TextView) findView(R.id.ofa_0400_org);
        TextView area = (TextView) findView(R.id.ofa_0400_area);
        TextView papers = (TextView) findView(R.id.ofa_0400_papers);

        name.setText(entity.getScholarName());
        // The title is dropped when AppUtils reports it blank or a null string; otherwise every
        // ";" is removed. A null org name still prints as "null".
        org.setText(String.format("单位职称：%s %s", entity.getOrgName(), (AppUtils.isBlank(entity.getTitle()) || AppUtils.isNullString(entity.getTitle())) ? "" : DensityUtils.replace(entity.getTitle(), ";", "")));
        // ra is reassigned inside the expression, so endsWith and substring see the replaced text.
        // For example, "A;B;" becomes "A、B、" and then "A、B".
        String ra = entity.getResearchArea();
        // Research areas are joined with "、"; a trailing separator is dropped.
        area.setText(String.format("研究领域：%s", ((AppUtils.isBlank(ra) || AppUtils.isNullString(ra)) ? "" : (ra = DensityUtils.replace(ra, ";", "、")).endsWith("、") ? ra.substring(0, ra.length() - 1) : ra)));
        // pos % 3 keeps the index in range for any non-negative pos. For example, pos 4 gives
        // index 1, which is author2.
        avatar.setImageResource(avatarResIds[pos % avatarResIds.length]);
        // A null count prints "发文0篇"; a count of 12 prints "发文12篇".
        papers.setText(String.format(Locale.CHINA, "发文%s篇", entity.getPapers() == null ? "0" : entity.getPapers()));
    }
}
