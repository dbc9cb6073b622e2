package app.config;

public final class Drawable2 {
    /**
     * These fields are not final, so their values are not inlined into callers at compile time.
     */
    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_foreground = 0x7f0f0001;

    private Drawable2() {
    }
}
