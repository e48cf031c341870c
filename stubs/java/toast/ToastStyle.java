// Stand-in for a notification-banner library's effect list (the app uses only "standard"): how the
// banner enters and leaves. The stand-in's banner simply fades.
package toast;

public enum ToastStyle {
    standard
}
