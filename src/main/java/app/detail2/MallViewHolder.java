/*
 * Course-detail row whose click always opens the audio book list through MallEntryClickListener
 * kind 0. Binding only casts the entity and adapter and fills no views.
 */
package app.detail2;

import android.view.View;

import app.adapter3.CourseDetailIntroAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.drarorel.reader.bean.CDI.CDI0300;

public class MallViewHolder extends BaseViewHolder {
    public MallViewHolder(View view, CourseDetailIntroAdapter adapter) {
        super(view);
        view.setOnClickListener(new MallEntryClickListener(view,0));
    }

    @Override
    public void bind(ListItem entity, int position, FooterAdapter adapter) {
        CDI0300 item = (CDI0300) entity;
        CourseDetailIntroAdapter introAdapter=(CourseDetailIntroAdapter)adapter;
    }
}
