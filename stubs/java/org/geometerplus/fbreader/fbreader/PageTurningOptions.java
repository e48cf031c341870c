// Stand-in for FBReaderJ's page turning options.
package org.geometerplus.fbreader.fbreader;

import display.PageTurnMode;

import org.geometerplus.zlibrary.core.options.ZLEnumOption;

public class PageTurningOptions {
    public final ZLEnumOption<PageTurnMode> turnModeOption = new ZLEnumOption<>("Options", "TurnMode", PageTurnMode.slide);
}
