package com.calbeza.component.interfaces;

import androidx.fragment.app.FragmentTransaction;

/**
 * A screen the presentation layer shows: it adds itself to the given transaction (where, with
 * which animations and tag) and returns it.
 */
public interface UiEventReceiver {

    FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft);
}
