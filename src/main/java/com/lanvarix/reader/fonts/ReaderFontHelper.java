package com.lanvarix.reader.fonts;

import android.graphics.Typeface;

import androidx.annotation.Keep;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

/**
 * The typeface of the font chosen for reading, so the reader's lists match the page text.
 */
@Keep
public class ReaderFontHelper {

    /**
     * The default typeface while no reader is running or no font was chosen.
     */
    public static Typeface init() {
        ZLApplication application = ZLApplication.Instance();
        if (application instanceof FBReaderApp) {
            String family = ((FBReaderApp) application).ViewOptions.getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue();
            return AndroidFontUtil.typeface(family);
        }
        return Typeface.DEFAULT;
    }

}
