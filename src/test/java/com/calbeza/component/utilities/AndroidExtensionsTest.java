/*
 * Checks two helpers from AndroidExtensionsKt on the Robolectric application context:
 * filterLocale, which forces a locale onto a context, and fromDpToPxInt, which turns dp into whole
 * pixels.
 */
package com.calbeza.component.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.app.Application;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class AndroidExtensionsTest {
    @Test
    public void enforcedLocaleWrapsTheContextAndNoLocaleKeepsIt() {
        Context base = RuntimeEnvironment.getApplication();
        Context wrapped = AndroidExtensionsKt.filterLocale(base, Locale.GERMANY);
        assertEquals(Locale.GERMANY, wrapped.getResources().getConfiguration().getLocales().get(0));
        // filterLocale is expected to change the JVM default locale as well as the wrapped
        // context's configuration. That setting persists for later code in the same process.
        assertEquals(Locale.GERMANY, Locale.getDefault());
        // With a null locale the same context object comes back, not a wrapper around it.
        assertSame(base, AndroidExtensionsKt.filterLocale(base, null));
    }

    @Test
    public void dpToPxTruncates() {
        Context base = RuntimeEnvironment.getApplication();
        float density = base.getResources().getDisplayMetrics().density;
        // The expected value is cast to int, so it truncates. At a density of 1.5, for example, 3
        // dp is 4.5 and is expected as 4, not rounded up to 5.
        assertEquals((int) (3 * density), AndroidExtensionsKt.fromDpToPxInt(base.getResources(), 3));
    }
}
