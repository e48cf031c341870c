/*
 * Click listener that opens DeclareActivity with its url in the "URL" extra; it does nothing when
 * the context or the url is null.
 */
package tramp.link;

import android.content.Context;
import android.view.View;

import com.drarorel.reader.core.tramp.DeclareActivity;

import app.ui.list.CommonUtils;

public class UrlClickListener implements View.OnClickListener
{
    public Context context;

    public String url;

    public UrlClickListener(Context context, String url)
    {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v)
    {
        // The check runs at click time, since both fields are public and can change after
        // construction.
        if (context != null && url != null)
            CommonUtils.startActivityWithExtra(context, DeclareActivity.class, "URL", url);
    }
}
