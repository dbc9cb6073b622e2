/*
 * When run, triggers the categories games fragment's delayed refresh for type 0 or the categories
 * refresher for any other type; it holds no target, because both calls are static.
 */
package com.calbeza.component.components.categories;

import refresh.CategoriesRefresher;

public final class CategoriesRunnable implements Runnable {
    public final int type;

    public CategoriesRunnable(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CategoriesGamesFragment.onDelayedRefresh();
                return;
            default:
                CategoriesRefresher.refresh();
                return;
        }
    }
}
