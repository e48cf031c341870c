/*
 * Shows a dialog naming the desktop site to use for the content source given by host. The host
 * must be set before the view is created, and it picks the notice text. Three of the four known
 * hosts also make the notice tappable: a tap opens an https address built from host in a web view
 * and then closes the dialog. The confirm button only closes the dialog.
 */
package support;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;

import com.drarorel.reader.R;

public class SupportDeviceDialog extends com.lanvarix.action.library.ActionDialog implements View.OnClickListener {

    /**
     * Set by the caller. It is both the switch key and the address opened on tap, so for the case
     * that contains a path, the opened address keeps that path.
     */
    public String host;

    @Override public int getLayoutId() {
        return R.layout.action_box_support_device;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView notice = view.findViewById(R.id.support_device_notice);
        switch (host) {
            case "book.cnki.net":
                notice.setText("电脑浏览图书请访问：book.reader.example");
                // This case sets plain text and adds no click listener to the notice.
                break;
            case "bianke.cnki.net":
                notice.setText(
                        HtmlHighlighter.highlightText("电脑浏览文集请访问：bianke.reader.example", "bianke.reader.example", "#00B51D"));
                notice.setOnClickListener(this);
                break;
            case "mall.cnki.net":
                notice.setText(
                        HtmlHighlighter.highlightText("电脑浏览期刊请访问：mall.reader.example", "mall.reader.example", "#00B51D"));
                notice.setOnClickListener(this);
                break;
            case "mall.cnki.net/reference/index.aspx":
                notice.setText(
                        HtmlHighlighter.highlightText("电脑浏览工具书请访问：mall.reader.example", "mall.reader.example", "#00B51D"));
                notice.setOnClickListener(this);
                break;
            default:
                // Unknown hosts leave the notice text as the layout defines it.
                break;
        }

        view.findViewById(R.id.support_device_got).setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.support_device_got:
                dismiss();
                break;
            case R.id.support_device_notice:
                ActivityLauncher.launchCommonWebView(getContext(), "",
                        AppUtils.formatLocale("https://%s", host), true);
                dismiss();
                break;
        }
    }
}
