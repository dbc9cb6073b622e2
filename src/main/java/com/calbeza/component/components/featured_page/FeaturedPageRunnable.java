/*
 * When run, calls the featured page's scheduled work for type 0 or the redesigned search view's
 * scheduled work for any other type; both calls take no arguments, so the runnable holds only its
 * type.
 */
package com.calbeza.component.components.featured_page;

import com.calbeza.component.components.search.redesign.RedesignSearchView;

public final class FeaturedPageRunnable implements Runnable {
    public final int type;

    public FeaturedPageRunnable(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FeaturedPageActions.runScheduled();
                return;
            default:
                RedesignSearchView.runScheduled();
                return;
        }
    }
}
