/*
 * Holds one string and hands it back unchanged as the PickerItem mode.
 */
package com.drarorel.reader.core.invoice.main.bean;

import app.picker2.PickerItem;

public class Channel
        implements PickerItem {
    private String Channel;

    public Channel(String Channel) {
        this.Channel = Channel;
    }

    @Override
    public String getMode() {
        // Null passes through unchecked.
        return Channel;
    }
}
