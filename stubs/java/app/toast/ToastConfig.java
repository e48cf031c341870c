// Stand-in for a notification-banner library's configuration: the values the app sets on its
// builder, kept as given. The stand-in's banner reads the colours and the two durations.
package app.toast;

public class ToastConfig {

    public static class Builder {
        public long inDuration;
        public long displayDuration;
        public String backgroundColor;
        public String textColor;
        public String textSize;
        public int heightDp;
        public int fillColor;
        public float gravity;
        public int paddingDp;
        public int maxLines;
    }

    public final Builder builder;

    public ToastConfig(Builder builder, Object unused) {
        this.builder = builder;
    }
}
