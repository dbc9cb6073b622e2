/*
 * Finds every binding class compiled into target/classes under the two binding packages. It calls
 * each one's static inflate with a fresh FrameLayout parent and checks that getRoot gives a View.
 * Each failure is collected with its deepest cause, so one run reports every broken layout at
 * once.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every view binding in the build inflates its layout and finds each view it binds (a missing or mistyped view throws
 * from bind()).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Material widgets in the layouts need a MaterialComponents theme to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : new String[] {"app/ui/binding", "app/bindings"}) {
            // listFiles gives null for a missing directory, which is then skipped. The count check
            // at the end catches a scan that finds nothing.
            File[] files = new File("target/classes", pkg).listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (!f.getName().endsWith("Binding.class")) continue;
                Class<?> c = Class.forName(pkg.replace('/', '.') + "." + f.getName().replace(".class", ""));
                Method inflate = null;
                for (Method m : c.getMethods()) {
                    // The three-argument inflate(inflater, parent, attachToParent) wins when
                    // present. A binding with only the two-argument form is inflated with that one
                    // instead.
                    if (m.getName().equals("inflate") && (inflate == null || m.getParameterCount() == 3)) inflate = m;
                }
                if (inflate == null) continue;
                try {
                    FrameLayout parent = new FrameLayout(context);
                    Object binding = inflate.getParameterCount() == 3
                            ? inflate.invoke(null, inflater, parent, false)
                            : inflate.invoke(null, inflater, parent);
                    assertTrue(c.getMethod("getRoot").invoke(binding) instanceof View);
                    inflated++;
                } catch (Throwable t) {
                    Throwable root = t;
                    while (root.getCause() != null) root = root.getCause();
                    failures.add(c.getSimpleName() + ": " + root);
                }
            }
        }
        // Comparing with an empty list makes a failure print every collected message.
        assertEquals(new ArrayList<String>(), failures);
        // More than 100 bindings must inflate, so a wrong directory or an empty build cannot pass.
        assertTrue("bindings found: " + inflated, inflated > 100);
    }
}
