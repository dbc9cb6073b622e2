package launch;

import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's app starts as in a new process: before Robolectric creates the application, the app's process-wide
 * singletons (its event bus with subscribers and sticky events, the request hold-offs) are dropped, as a process start
 * would drop them. Without this, the apps of earlier tests in the same sandbox stay subscribed and answer the next one.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        clear("com.calbeza.component.EventBusWrapper", "eventBusApi");
        clear("com.calbeza.orchestrator.providers.HoldOffProvider", "holdOffProvider");
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
