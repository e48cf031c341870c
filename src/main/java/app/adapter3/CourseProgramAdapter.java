/*
 * Builds the row views for a list of CDP0100 course programs on top of FooterAdapter. Only the
 * item_cdp_0100 layout gets a ProgramViewHolder, and the holder receives this adapter.
 */
package app.adapter3;

import android.view.View;

import adapter.FooterAdapter;

import app.detail2.ProgramViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.core.audio.subs.CourseDetailsProgramFragment;

import holder.BaseViewHolder;

import java.util.List;

/**
 * 课程节目列表适配器
 */

public class CourseProgramAdapter extends FooterAdapter<CDP0100> {

    public CourseDetailsProgramFragment.ProgramListener listener;
    public boolean selectable;

    public CourseProgramAdapter(List<CDP0100> list) {
        super(list);

    }

    @Override
    public BaseViewHolder createItemViewHolder(int style, View itemView) {

        if (style == R.layout.item_cdp_0100) {
            return new ProgramViewHolder(itemView, this);
        }

        // Any other layout id gets no holder, so only item_cdp_0100 rows can be built.
        return null;
    }
}
