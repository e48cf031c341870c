/*
 * Shows a fixed notice whose link, a MallLinkSpan, opens the card service page; the confirm button
 * just closes the dialog.
 */
package app.cardpay;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

/**
 * 提示前往季卡年卡服务中心激活的窗口
 */
public class CardNoticeDialog extends CubeDialog<CardNoticeDialog> implements View.OnClickListener {

    @Override
    public int initContentView() {
        return R.layout.cube_act_card_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView notice = findViewById(R.id.notice);
        findViewById(R.id.confirm).setOnClickListener(this);

        SpannableString ss = new SpannableString("该卡为示例阅读季卡年卡，\n请前往季卡年卡服务中心激活使用");
        // The end index is exclusive. Because the text ends in 激活使用, positions length−4 and
        // length−3 are linked, so only 激活 is clickable.
        ss.setSpan(new MallLinkSpan(this), ss.length() - 4, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setText(ss);

        notice.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the pressed colour.
        notice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
