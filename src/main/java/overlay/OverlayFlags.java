package overlay;

/**
 * Whether the user has let the app draw over other apps. Set by the audio player once the system
 * reports the permission.
 */
public final class OverlayFlags {

    public static boolean overlayGranted;

    private OverlayFlags() {
    }
}
