/*
 * A settings item whose title and summary are read from the localized resources under the top-up
 * keys, carrying the given URL metadata.
 */
package app.book2;

import app.urls.UrlCollection;

public class TopupOption extends SettingsItem {
    public TopupOption(Option option, UrlCollection<?> metadata) {
        super(option, AppResource.resources().getResource("topupTitle").getValue(),
                AppResource.resources().getResource("topupSummary").getValue(), metadata);
    }
}
