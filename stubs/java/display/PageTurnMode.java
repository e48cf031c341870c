// Stand-in for the reader engine's page-turn animation kinds (kept as a setting; the stand-in widget
// turns pages without animation).
package display;

public enum PageTurnMode {
    none,
    curl,
    slide,
    shift
}
