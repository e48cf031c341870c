// Stand-in for the reader engine's page wallpaper settings: how a wallpaper image fills the page.
package display;

public final class Wallpaper {
    private Wallpaper() {
    }

    public enum FillMode {
        tile,
        fullscreen,
        stretch
    }
}
