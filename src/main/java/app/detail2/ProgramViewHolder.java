/*
 * Binds one CDP0100 audio-program row and mirrors the player's state on it. The row shows the
 * voice name, a date cut from the add time, a free mark, and a round cover loaded by book code.
 * When the row's voice is the player's current one, the cover spins while playing, the state icon
 * switches to pause and the name is highlighted. Every other row is reset to the idle look, since
 * views are reused across rows.
 */
package app.detail2;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.FooterAdapter;
import app.adapter3.CourseProgramAdapter;
import holder.BaseViewHolder;
import image.ImageOptions;
import image.ImageLoader;
import model.ListItem;
import common.ImageUtils;

public class ProgramViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public ImageOptions authorIcon = ImageUtils.placeholderOptions(R.drawable.corpus_author_icon);

    public ProgramViewHolder(final View itemView, final CourseProgramAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The item must be a CDP0100, or this cast throws.
        final CDP0100 model = (CDP0100) item;
        final CourseProgramAdapter courseAdapter = (CourseProgramAdapter) adapter;

        // The layout's cover view must be a CircleImageView, or this cast throws.
        final ImageView cover = (CircleImageView) findView(R.id.cdp_0100_cover);
        final ImageView state = (ImageView) findView(R.id.cdp_0100_state);
        final TextView name = (TextView) findView(R.id.cdp_0100_name);
        final TextView time = (TextView) findView(R.id.cdp_0100_time);
        final TextView mark = (TextView) findView(R.id.cdp_0100_free_sign);

        name.setText(model.getVoiceName());

        String date;
        try {
            // Keeps the part before the first "T", so "aaaTbbb" shows "aaa". With no "T", indexOf
            // gives -1, substring throws, and the raw text is shown.
            date = model.getAddTime().substring(0, model.getAddTime().indexOf("T"));
        } catch (Exception e) {
            date = model.getAddTime();
        }
        time.setText(date);

        // In selectable mode the free mark is always hidden. Otherwise it shows only when isFree
        // is 0.
        if (courseAdapter.selectable) {
            mark.setVisibility(View.INVISIBLE);
        } else {
            mark.setVisibility(model.getIsFree() != 0 ? View.INVISIBLE : View.VISIBLE);
        }

        RequestManager request = Glide.with(cover.getContext());
        // The cover is requested by book code through ImageLoader, with the author icon as
        // placeholder.
        ImageLoader.load(model.getBookcode(), "id", "https://media.example/", "api/image/vbimage?id=", model.getBookcode(), request).apply(authorIcon).into(cover);

        // Only the row whose voice code equals the player's current voice code gets the playing or
        // paused look.
        if (IJKAudioPlayerService.getCurrentVoiceCode().equals(model.getVoiceCode())) {
            if (IJKAudioPlayerService.isPlaying()) {
                // The first bind creates a linear turn around the view's centre, 5000 ms per 360
                // degrees, repeating endlessly. Later binds restart the existing animation instead
                // of creating another.
                if (cover.getAnimation() == null) {
                    RotateAnimation animation;
                    animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(5000);
                    animation.setRepeatCount(-1);
                    animation.setFillAfter(true);
                    cover.setAnimation(animation);
                } else {
                    cover.getAnimation().start();
                }
                state.setImageResource(R.drawable.icon_program_pause);
            } else {
                // When paused, the spin is removed and the play icon is shown, while the name
                // stays highlighted.
                cover.clearAnimation();
                state.setImageResource(R.drawable.icon_program_play);
            }
            name.setTextColor(name.getContext().getColor(com.drarorel.base.R.color.CE04C45));
        } else {
            // A non-current row also clears any spin and colour, because the reused view may last
            // have shown the playing row.
            cover.clearAnimation();
            state.setImageResource(R.drawable.icon_program_play);
            name.setTextColor(name.getContext().getColor(com.drarorel.base.R.color.C000000));
        }
    }
}
