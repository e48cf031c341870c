// Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message's title, description and content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String title;
    private String description;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", content=" + content + "}";
    }
}
