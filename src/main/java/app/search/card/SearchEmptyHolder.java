/*
 * Shows the no-results notice in the search list. It quotes the searched keyword in the message,
 * highlights it in red, and routes taps on the search control to a ClickDispatcher with code 27.
 */
package app.search.card;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0300;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;
import app.wsc.WscAdapter;

public class SearchEmptyHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public SearchEmptyHolder(View parent, WscAdapter adapter) {
        super(parent);
        parent.findViewById(R.id.wsc_0300_search).setOnClickListener(new ClickDispatcher(this, adapter, 27));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        WSC0300 value = (WSC0300) data;
        WscAdapter wscAdapter = (WscAdapter) adapter;
        AppCompatTextView tips = (AppCompatTextView) findView(R.id.wsc_0300_notice);

        String format = "“%s”";
        // The keyword is wrapped in Chinese quotation marks first, so for keyword X the text that
        // gets highlighted is “X”, quotes included.
        String keyword = AppUtils.formatLocale(format, value.getKeyword());
        // The message says that no entry with a title matching the keyword was found and suggests
        // searching with another term. It contains a newline before the suggestion.
        String html = AppUtils.formatLocale("抱歉，没有找到标题和%s相关的词条。\n您可以尝试换词检索：", keyword);
        // The quoted keyword is the search term for highlighting, so only that quoted run in the
        // message is coloured.
        tips.setText(HtmlHighlighter.highlightText(html, keyword, "#E52B1F"));
    }
}
