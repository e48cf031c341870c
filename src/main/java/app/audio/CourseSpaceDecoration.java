package app.audio;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.subs.CourseDetailsIntroduceFragment;

/**
 * Spacing of the rows of a course's introduction: the related items, three to a row, get the fragment's
 * divider space around them; the full-width rows get none.
 */
public class CourseSpaceDecoration extends RecyclerView.ItemDecoration {

    public final CourseDetailsIntroduceFragment fragment;

    public CourseSpaceDecoration(CourseDetailsIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder != null && holder.getItemViewType() == R.layout.item_cdi_0400) {
            int half = fragment.dividerSpace / 2;
            outRect.set(half, 0, half, fragment.dividerSpace);
        }
    }
}
