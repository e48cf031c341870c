/*
 * Shows the agreement message with two tappable links. One opens PrivacyAgreementActivity and the
 * other opens the privacy policy web page. Agree stores the accept flag and then calls the
 * listener; Disagree stores nothing and only calls the listener. The dialog never closes itself
 * here.
 */
package dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarorel.reader.R;
import com.drarorel.reader.core.tramp.PrivacyAgreementActivity;
import com.lanvarix.cube.library.CubeDialog;

import app.launcher.ActivityLauncher;
import prefs.BindStore;

/**
 * The user agreement and privacy policy shown on the first start. Agreeing is remembered ("main"
 * "accept"), so the dialog is not shown again; the listener decides what follows either answer.
 */
public class BottomDialog extends CubeDialog<BottomDialog> implements View.OnClickListener {

    /**
     * May stay null; both buttons then do nothing beyond storing the flag on Agree.
     */
    public BottomDialogListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_privacy_agreement;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.privacy_agreement_agree).setOnClickListener(this);
        findViewById(R.id.privacy_agreement_disagree).setOnClickListener(this);

        String agreement = getString(R.string.privacy_agreement_user_link);
        String policy = getString(R.string.privacy_agreement_policy_link);
        // The two link texts are placed into the format string, and their positions are then found
        // in the result.
        String text = getString(R.string.privacy_agreement_message, agreement, policy);
        SpannableString message = new SpannableString(text);
        // indexOf takes the first occurrence. The formatted message must contain each link text,
        // because -1 would make setSpan throw.
        int start = text.indexOf(agreement);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(widget.getContext(), PrivacyAgreementActivity.class));
            }
        }, start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityLauncher.launchCommonWebView(widget.getContext(), "隐私政策", "https://read.example/web/appPrivacy.html", false);
            }
        }, start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = findViewById(R.id.privacy_agreement_content);
        content.setText(message);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.privacy_agreement_agree) {
            // The flag is written before the listener runs, so it is already saved whatever the
            // listener does next.
            BindStore.putBoolean(getContext(), "main", "main", "accept", true);
            if (listener != null) listener.onPositiveClicked();
        } else if (id == R.id.privacy_agreement_disagree) {
            if (listener != null) listener.onNegativeClicked();
        }
    }

    /**
     * Set by the caller to decide what follows each answer.
     */
    public interface BottomDialogListener {

        void onPositiveClicked();

        void onNegativeClicked();
    }
}
