package home;

/**
 * The screen whose home lists HomeLoadTracker fills once their requests have answered (the
 * dictionary home).
 */
public interface HomeView {
}
