/*
 * Binds one audio-program row: the track name, the date it was added, a free-sign badge, a round
 * cover image and a play or pause icon. bind compares the item's voice code with the one
 * IJKAudioPlayerService reports as current. Only that row is highlighted, and its cover spins
 * while playback runs. Rows are recycled, so every branch sets the icon, colour and animation
 * explicitly and no state from an earlier item lingers.
 */
package app.detail2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADP.ADP0100;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.FooterAdapter;
import app.util.AppUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import app.adapter3.AudioBookProgramAdapter;
import model.ListItem;
import image.ImageLoader;
import common.ImageUtils;

public class Adp0100ViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public ImageOptions placeholder;

    public Adp0100ViewHolder(View itemView, AudioBookProgramAdapter adapter) {
        super(itemView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_author_icon);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter results$ItemAdapter) {
        ADP0100 data = (ADP0100) item;
        AudioBookProgramAdapter adapter = (AudioBookProgramAdapter) results$ItemAdapter;
        CircleImageView adp0100Cover = (CircleImageView) findView(R.id.adp_0100_cover);
        ImageView adp0100State = (ImageView) findView(R.id.adp_0100_state);
        TextView adp0100Name = (TextView) findView(R.id.adp_0100_name);
        TextView adp0100Time = (TextView) findView(R.id.adp_0100_time);
        TextView adp0100Free = (TextView) findView(R.id.adp_0100_free_sign);

        adp0100Name.setText(data.getVoiceName());
        String time;
        try {
            // Keeps the part before the first "T", e.g. "abcTdef" gives "abc". With no "T",
            // indexOf returns -1 and substring throws; a null value throws too. In both cases the
            // catch falls back to the raw string.
            time = data.getAddTime().substring(0, data.getAddTime().indexOf("T"));
        } catch (Exception e) {
            time = data.getAddTime();
        }
        adp0100Time.setText(AppUtils.formatLocale("%s", time));
        // In selectable mode the badge is always hidden; otherwise it shows only when getIsFree()
        // is 0. INVISIBLE keeps its space, so the row layout does not shift.
        if (adapter.selectable) {
            adp0100Free.setVisibility(View.INVISIBLE);
        } else {
            adp0100Free.setVisibility((data.getIsFree() != 0) ? View.INVISIBLE : View.VISIBLE);
        }
        String url = "https://bcd.publisher.example/";
        String suffix = "api/image/vbimage?id=";
        String imageName = data.getBookcode();
        String type = "id";
        // The book code is passed both as the image name and as the id. The placeholder is applied
        // to whatever request ImageLoader returns.
        ImageLoader.load(imageName, type, url, suffix, imageName, Glide.with(adp0100Cover.getContext()))
                .apply(placeholder).into(adp0100Cover);
        if (IJKAudioPlayerService.getCurrentVoiceCode().equals(data.getVoiceCode())) {
            if (IJKAudioPlayerService.isPlaying()) {
                // Spin the cover endlessly while this track is playing
                if (adp0100Cover.getAnimation() == null) {
                    // The pivot sits at half the view's width and height, so the cover turns about
                    // its centre. Linear interpolation over 5000 ms per 360 degrees gives a steady
                    // speed of one turn every five seconds.
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setDuration(5000L);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setFillAfter(true);
                    adp0100Cover.setAnimation(rotateAnimation);
                }else {
                    // An animation that is already attached is restarted rather than replaced, so
                    // rebinding the same row does not stack a second one.
                    adp0100Cover.getAnimation().start();
                }
                adp0100State.setImageResource(R.drawable.icon_program_pause);
            } else {
                // Clearing stops the spin once playback pauses, while the row stays highlighted as
                // the current track.
                adp0100Cover.clearAnimation();
                adp0100State.setImageResource(R.drawable.icon_program_play);
            }
            adp0100Name.setTextColor(adp0100Name.getContext().getColor(com.drarorel.base.R.color.CE04C45));
        } else {
            // Non-current rows clear any animation left over from an item this recycled holder
            // showed earlier.
            adp0100Cover.clearAnimation();
            adp0100State.setImageResource(R.drawable.icon_program_play);
            adp0100Name.setTextColor(adp0100Name.getContext().getColor(com.drarorel.base.R.color.C000000));
        }
    }
}
