/*
 * Wraps one GACODE value in an action; running it with a WebViewActivity as the first argument
 * forwards the code and the whole argument array, activity included, to that activity's
 * doGeneralAction, and any other first argument is ignored.
 */
package com.drarorel.android.epub3;

import org.readium.sdk.android.launcher.WebViewActivity;

public class GeneralAction extends BAction
{
	public static enum GACODE
	{
		BACK,
		DAY, 
		NIGHT, 
		INC_FONT, 
		DEC_FONT, 
		CATALOG,
		TTS,
		TTS_PLAY_PAUSE,
		TTS_STOP,
		TTS_SETTINGS,
		SEARCH_NEXT,
		SEARCH_PREV,
		SEARCH_CLOSE,
		SEARCH,
		PREFERENCES,
		COMMENT,
		SHARE_FILE,
		SCREEN_SHOT
	}

	public GeneralAction(GACODE code)
	{
		mCode = code;
	}

	public GACODE mCode;

	@Override
	public void run(Object... args)
	{
		// With no arguments the length test prevents an index error and nothing runs.
		if (args.length > 0 && args[0] instanceof WebViewActivity)
		{
			((WebViewActivity) args[0]).doGeneralAction(mCode, args);
		}
	}
}
