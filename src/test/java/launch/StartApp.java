package launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app and MainActivity with the backend stand-in, lets the start-up settle, then
 * prints what the screen shows and writes target/start-screen.png. The build's test run leaves it out (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.pump(java.time.Duration.ofSeconds(5));
            System.out.println("Fragments: " + run.fragments());
            System.out.println("Texts: " + run.texts());
            System.out.println("Screen: " + run.screenshot("start-screen").getPath());
        }
    }
}
