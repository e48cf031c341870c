/*
 * Binds one ADA0201 scholar row for AdaAdapter: name, organisation with title, research areas, and
 * an avatar picked from three bundled images. Row taps go to ItemClickListener with code 10.
 */
package app.holder3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import holder.BaseViewHolder;
import model.ListItem;
import app.reader.holder.ItemClickListener;
import app.util.AppUtils;
import app.util2.DensityUtils;
import author.AdaAdapter;
import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0201;

public class ScholarHolder extends BaseViewHolder {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Filled in the constructor; bind indexes it by position, so avatars repeat in a cycle of
     * three.
     */
    public int[] avatarImages;

    public ScholarHolder(View itemView, AdaAdapter adapter) {
        super(itemView);
        avatarImages = new int[]{R.mipmap.author1, R.mipmap.author2, R.mipmap.author3};
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 10));
    }

    @Override
    public void bind(ListItem originItem, int pos, FooterAdapter adapter) {
        final ADA0201 item = (ADA0201) originItem;
        AdaAdapter mAdapter = (AdaAdapter) adapter;
        ImageView iconView = (ImageView) findView(R.id.ada_0201_icon);
        TextView nameView = (TextView) findView(R.id.ada_0201_name);
        TextView orgView = (TextView) findView(R.id.ada_0201_org);
        TextView areaView = (TextView) findView(R.id.ada_0201_area);
        nameView.setText(item.getScholarName());
        String title = item.getTitle();
        // Blank titles, and titles that AppUtils.isNullString accepts, become empty. Any other
        // title goes through DensityUtils.replace with ";" and an empty string.
        String mTitle = AppUtils.isBlank(title) || AppUtils.isNullString(title) ? "" : DensityUtils.replace(title, ";", "");
        String orgName = item.getOrgName(); // 学者单位名称
        String orgText = String.format("单位职称：%s %s", orgName, mTitle);
        orgView.setText(orgText);
        String research = item.getResearchArea();
        // Research areas follow the same rule with "、" as the replacement. One trailing "、" is
        // then dropped, so "A、B、" shows as "A、B".
        String mResearch = AppUtils.isBlank(research) || AppUtils.isNullString(research) ? "" : DensityUtils.replace(research, ";", "、");
        mResearch = mResearch.endsWith("、") ? mResearch.substring(0, mResearch.length() - 1) : mResearch;
        String areaText = String.format("研究领域：%s", mResearch);
        areaView.setText(areaText);
        // pos modulo 3 picks the avatar: rows 0, 3 and 6 get author1, and row 4 gets author2.
        iconView.setImageResource(avatarImages[pos % avatarImages.length]);
    }

}
