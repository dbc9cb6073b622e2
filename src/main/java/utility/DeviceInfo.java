package utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.providers.ActivityLifeCycleInfoProvider;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Facts about the device and the app process, and the device actions the app needs: the HTTP user
 * agent, the device id, opening a link outside the app, the enforced locale.
 */
public class DeviceInfo {

    /**
     * The user agent of the device's web view, the one web pages of the app see too.
     */
    public String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(AppDep.getDep().getAppContext());
        } catch (RuntimeException e) {
            // Without a web view provider the system HTTP agent stands in.
            return System.getProperty("http.agent", "");
        }
    }

    public String getDeviceIdentifier() {
        return Settings.Secure.getString(AppDep.getDep().getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void openExternalUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppDep.getDep().getAppContext().startActivity(intent);
    }

    /**
     * Opens the link outside the app from the activity, which hears under the request code when the
     * user comes back (onActivityResult).
     */
    public void openExternalUrl(String url, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }

    /**
     * True while an activity of the app is started.
     */
    public boolean isAppInForeground() {
        ActivityLifeCycleInfoProvider activityLifeCycleInfoProvider = AppDep.getDep().getActivityLifeCycleInfoProvider();
        return activityLifeCycleInfoProvider != null && activityLifeCycleInfoProvider.isAppInForeground();
    }

    /**
     * A market with an enforced locale shows it whatever the device's locale is.
     */
    public void applyEnforcedLocaleToOverrideConfiguration(Configuration configuration) {
        Locale enforcedLocale = AppDep.getDep().getClientConstantsProvider().getEnforcedLocale();
        if (configuration != null && enforcedLocale != null) {
            configuration.setLocale(enforcedLocale);
        }
    }

    public boolean isPhoneDevice() {
        return isPhone();
    }

    /**
     * A phone is a device whose smallest screen width is under 600dp.
     */
    public static boolean isPhone() {
        Context context = AppDep.getDep().getAppContext();
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /**
     * The cache tags (the TAG of each event class) of the events the object's @Subscribe methods
     * take. Event classes without a TAG are left out.
     */
    public static List<String> getAnnotatedSubscribeEvent(Object subscriber) {
        List<String> tags = new ArrayList<>();
        for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    String tag = getTag(method.getParameterTypes()[0]);
                    if (tag != null && !tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            }
        }
        return tags;
    }

    private static String getTag(Class<?> eventClass) {
        try {
            Field field = eventClass.getDeclaredField("TAG");
            if (!Modifier.isStatic(field.getModifiers())) {
                return null;
            }
            field.setAccessible(true);
            Object tag = field.get(null);
            return tag instanceof String ? (String) tag : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
