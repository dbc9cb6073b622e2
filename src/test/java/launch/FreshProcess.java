package launch;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test's app starts as in a new process: before Robolectric creates the application, the app's process-wide
 * singletons (its event bus with subscribers and sticky events, the request hold-offs, the game's web view, the state
 * switch's started flag) are dropped, as a process start would drop them. Without this, the apps of earlier tests in the same sandbox stay subscribed and answer the next one.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        clear("com.calbeza.component.EventBusWrapper", "eventBusApi");
        clear("com.calbeza.orchestrator.providers.HoldOffProvider", "holdOffProvider");
        clear("com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment", "webView");
        clear("com.calbeza.component.components.casinonj.GeoLocationProvider", "isLocationUpdateStarted");
        clearComponentDep();
    }

    /**
     * AppDepComponent.componentDep is a final singleton whose init only creates the providers it does not hold yet: its
     * providers (registered on the dropped bus) are dropped, so the next app creates its own.
     */
    private static void clearComponentDep() {
        try {
            Object dep = Class.forName("com.calbeza.component.AppDepComponent", true, Thread.currentThread().getContextClassLoader())
                    .getField("componentDep").get(null);
            for (Field field : dep.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                if (Modifier.isFinal(field.getModifiers())) {
                    if (field.get(dep) instanceof Collection) ((Collection<?>) field.get(dep)).clear();
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(dep, false);
                } else if (!field.getType().isPrimitive()) {
                    field.set(dep, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
