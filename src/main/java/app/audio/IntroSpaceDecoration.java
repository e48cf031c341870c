package app.audio;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.subs.AudioBookDetailIntroduceFragment;

/**
 * Spacing of the rows of an audio book's introduction: the related items, three to a row, get the fragment's
 * divider space around them; the full-width rows get none.
 */
public class IntroSpaceDecoration extends RecyclerView.ItemDecoration {

    public final AudioBookDetailIntroduceFragment fragment;

    public IntroSpaceDecoration(AudioBookDetailIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder != null && holder.getItemViewType() == R.layout.item_adi_0400) {
            int half = fragment.dividerSpace / 2;
            outRect.set(half, 0, half, fragment.dividerSpace);
        }
    }
}
