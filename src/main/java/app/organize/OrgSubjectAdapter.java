/*
 * Backs a list of an organization's subjects. Each row shows the subject name, a formatted line
 * with its article and author counts, and a cover image that Glide loads from a URL built from the
 * subject code. Rows are recycled through a SubjectViewHolder stored in each view's tag. The
 * subjects list starts empty and is filled through the public field after construction.
 */
package app.organize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageUtils;
import image.ImageOptions;
import app.ui.list.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ORG.OrgSubjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrgSubjectAdapter extends BaseAdapter {

    public Context context;
    public List<OrgSubjectBean> subjects;
    /**
     * Built once in the constructor and reused as the placeholder for every row's image request.
     */
    public final ImageOptions placeholderIcon;


    public OrgSubjectAdapter(Context context) {
        this.context = context;
        subjects = new ArrayList<>();
        placeholderIcon = ImageUtils.placeholderOptions(R.mipmap.icon_sub_init);
    }


    @Override
    public int getCount() {
        // Guards against subjects being set to null from outside; the list then shows no rows.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int i) {
        return subjects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SubjectViewHolder mHolder;

        // A fresh row inflates the layout and caches its three child views in a holder set as the
        // tag. Reused rows then skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_org_subject, parent, false);
            mHolder = new SubjectViewHolder();
            mHolder.cover = convertView.findViewById(R.id.iv_bg_lv_org_disciplines);
            mHolder.name = convertView.findViewById(R.id.tv_name_disciplines);
            mHolder.desc = convertView.findViewById(R.id.tv_desc_disciplines);
            convertView.setTag(mHolder);
        } else {    // 缓存到不为空
            mHolder = (SubjectViewHolder) convertView.getTag();
        }
        // Every field is set on every call, because a recycled row still shows the values of the
        // subject it held before.
        mHolder.name.setText(subjects.get(position).Subject);
        // Locale.CHINA fixes the locale used for formatting. Both counts go in through %s, so a
        // null count is printed as "null".
        mHolder.desc.setText(String.format(Locale.CHINA, "发文：%s篇 · 学者：%s人",
                subjects.get(position).ArticleCount,
                subjects.get(position).AuthorCount));
        RequestManager option = Glide.with(context);
        // The URL is assembled by CommonUtils.requestUrl from the subject code, a path segment and
        // a ".png" suffix. The placeholder shows until the image arrives, and into() on a recycled
        // ImageView replaces that view's earlier request.
        CommonUtils.requestUrl(subjects.get(position).SubjectCode, "code", "",
                "subject/library/android/big/", subjects.get(position).SubjectCode, ".png", option)
                .apply(placeholderIcon)
                .into(mHolder.cover);
        return convertView;
    }

    public static class SubjectViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView desc;
    }

}
