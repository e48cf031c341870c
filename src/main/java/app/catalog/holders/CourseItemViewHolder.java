/*
 * Binds a COU0901 row showing an avatar, a name and two details read from a JSON extend field. The
 * constructor hooks click and long-click handlers to the adapter with codes 14 and 5. bind refills
 * the views each time a row is shown. The avatar is not taken from the item: it cycles through
 * three bundled images by row position.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0901;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.bookshelf2.ItemLongClickListener;
import app.collection2.CouAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class CourseItemViewHolder extends BaseViewHolder {

    public CourseItemViewHolder(View itemView, CouAdapter adapter) {
        super(itemView);
        // Listeners are attached once per holder, not on each bind, and keep this holder and the
        // adapter.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 14));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        COU0901 entity = (COU0901) item;
        CouAdapter couAdapter = (CouAdapter) adapter;
        AppCompatImageView mThumbView = (AppCompatImageView) findView(R.id.cou_0901_icon);
        TextView mNameTextView = (AppCompatTextView) findView(R.id.cou_0901_name);
        TextView mGradeTextView = (AppCompatTextView) findView(R.id.cou_0901_grade);
        TextView mFieldTextView = (AppCompatTextView) findView(R.id.cou_0901_field);

        // For non-negative positions only 0, 1 and 2 occur. For example, position 4 gives 1 and
        // shows author2, and position 6 gives 0 and shows author1.
        switch (position % 3) {
            case 0: {
                mThumbView.setImageResource(R.mipmap.author1);
                break;
            }
            case 1: {
                mThumbView.setImageResource(R.mipmap.author2);
                break;
            }
            case 2: {
                mThumbView.setImageResource(R.mipmap.author3);
                break;
            }
        }
        mNameTextView.setText(entity.getTitle());
        // If the field isn't valid JSON, the catch leaves the raw field text for the view. Valid
        // JSON without the key yields null, which leaves the view empty.
        String workUnit = entity.getExtendField();
        try {
            JSONObject json = JSON.parseObject(workUnit);
            workUnit = json.getString("WorkUnit");
        } catch (Exception ignore) {
        }
        mGradeTextView.setText(workUnit);
        // Starts again from the raw field rather than reusing the first result, so each key is
        // looked up independently of the other.
        String researchArea = entity.getExtendField();
        try {
            JSONObject json = JSON.parseObject(researchArea);
            researchArea = json.getString("ResearchArea");
        } catch (Exception ignore) {
        }
        mFieldTextView.setText(researchArea);
    }
}
