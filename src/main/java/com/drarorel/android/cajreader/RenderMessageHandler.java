package com.drarorel.android.cajreader;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * Runs renderer actions on the UI thread, keyed by msg.what.
 */
class RenderMessageHandler extends Handler
{
	public RenderMessageHandler(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			renderer.readerMessage(msg.arg1, msg.arg2);
			break;
		case 8:
			renderer.showToolbar();
			break;
		// msg.obj holds a URL string. Null or empty URLs are ignored.
		case 14:
			Object obj = msg.obj;
			if (obj != null)
			{
				String url = (String) obj;
				if (url.length() > 0)
					try
					{
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						// The URL opens with request code 3. If no app handles the intent, a toast
						// is shown.
						renderer.startActivityForResult(intent, 3);
					}
					catch (Exception e)
					{
						Log.e("Exception", e.toString());
						Toast.makeText(renderer.getApplicationContext(),
								renderer.getResources().getString(R.string.text_browser_not_installed), Toast.LENGTH_SHORT)
								.show();
					}
			}
			break;
		case 16:
			renderer.dialogFactory.hideLoading();
			PageRender.toggleShowNote(renderer, null);
			break;
		// The page stays usable, but autoXmlReady is cleared so it is not used.
		case 17:
			renderer.dialogFactory.hideLoading();
			renderer.autoXmlReady = false;
			Toast.makeText(renderer, R.string.text_build_autoxml_failed, Toast.LENGTH_SHORT).show();
			break;
		case 256:
			PageRender.MyView.showImageMenu(PageRender.getPageView(renderer), (Rect) msg.obj);
			break;
		case 15:
			PageRender.getPageView(renderer).updateView(msg.arg1);
			break;
		// Codes 9 and 10 are accepted and do nothing.
		case 9:
			break;
		case 10:
			break;
		}
		// Reached for every code, handled or not.
		super.handleMessage(msg);
	}
	private final PageRender renderer;
}
