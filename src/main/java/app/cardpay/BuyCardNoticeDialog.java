/*
 * Shows a purchase notice with a plain title and an HTML body, which is parsed into spans and
 * given a hanging indent before display. Both strings are written to and read back from the
 * saved-state Bundle so the text survives recreation. The close button dismisses the dialog.
 */
package app.cardpay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.text.HangingIndentUtils;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

/**
 * 购买须知窗口
 */
public class BuyCardNoticeDialog extends CubeDialog<BuyCardNoticeDialog> implements View.OnClickListener {

    public String title;
    public String content;

    public static BuyCardNoticeDialog newInstance(String title, String content) {
        BuyCardNoticeDialog dialog = new BuyCardNoticeDialog();
        dialog.title = title;
        dialog.content = content;
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.cube_buy_card_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the default, so a Bundle without these keys leaves the
            // values from newInstance in place.
            title = savedInstanceState.getString("notice_title", title);
            content = savedInstanceState.getString("notice_content", content);
        }
        findViewById(R.id.buy_card_notice_close).setOnClickListener(this);
        TextView noticeTitle = findViewById(R.id.buy_card_notice_title);
        TextView noticeContent = findViewById(R.id.buy_card_notice_content);
        noticeTitle.setText(title);
        // Html.fromHtml turns the tags in content into spans, and HangingIndentUtils receives the
        // TextView together with that spanned text.
        noticeContent.setText(HangingIndentUtils.applyHangingIndent(noticeContent, Html.fromHtml(content)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("notice_title", title);
        outState.putString("notice_content", content);
    }

    @Override
    public void onClick(View v) {
        // Only the close button has this listener, so any click here closes the dialog.
        dismissAllowingStateLoss();
    }
}
