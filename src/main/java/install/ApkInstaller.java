package install;

/**
 * Guards the steps that hand a file to the system installer. Screens read {@link #lock} early so
 * the class is loaded before a file row or download needs it.
 */
public final class ApkInstaller {

    public static final Object lock = new Object();

    private ApkInstaller() {
    }
}
