package com.calbeza.component;

/**
 * Drawable resource ids: the fields of {@code R.drawable} that the code reads under this name.
 */
public final class ComponentResources {
    private ComponentResources() {
    }

    public static final int pod_border = R.drawable.pod_border;
}
