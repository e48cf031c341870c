/*
 * Handler that runs PageRender work, dispatched on msg.what, on the thread whose Looper it was
 * created with. Depending on the code, it passes reader events on, shows the toolbar, opens a
 * picture-search URL in a browser, reacts to the result of an auto-XML build, shows the image
 * menu, or updates a page.
 */
package com.drarorel.android.cajreader;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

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
		case PageRender.READER_MESSAGE:
			renderer.readerMessage(msg.arg1, msg.arg2);
			break;
		case PageRender.SHOW_TOOL_BAR:
			renderer.showToolbar();
			break;
		case PageRender.PICTURE_SEARCH_RESULT:
			Object obj = msg.obj;
			// Only a non-null, non-empty String in msg.obj is opened. If starting the VIEW intent
			// throws, for example because no activity can handle it, the error is logged and the
			// browser-not-installed toast is shown.
			if (obj != null)
			{
				String url = (String) obj;
				if (url.length() > 0)
					try
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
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
		case PageRender.BUILD_AUTO_XML_SUCCESS:
			renderer.dialogFactory.hideLoading();
			PageRender.toggleShowNote(renderer, null);
			break;
		// On failure, the loading dialog is hidden and autoXmlReady is cleared; on success, note
		// display is toggled instead.
		case PageRender.BUILD_AUTO_XML_FAILED:
			renderer.dialogFactory.hideLoading();
			renderer.autoXmlReady = false;
			Toast.makeText(renderer, R.string.text_build_autoxml_failed, Toast.LENGTH_SHORT).show();
			break;
		// msg.obj must be a Rect, which is handed to the page view's image menu.
		case 256:
			PageRender.MyView.showImageMenu(PageRender.getPageView(renderer), (Rect) msg.obj);
			break;
		case PageRender.UPDATE_PAGE:
			PageRender.getPageView(renderer).updateView(msg.arg1);
			break;
		// The OCR codes are accepted but do nothing here.
		case PageRender.OCR_VIEW_DIALOG:
			break;
		case PageRender.OCR_RESULT_SHOW:
			break;
		}
		// Runs for every message, whether or not a case above matched.
		super.handleMessage(msg);
	}
	private final PageRender renderer;
}
