package fragments

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calbeza.component.interfaces.UiEventReceiver

/**
 * Puts the app's screens into fragment managers. Each screen adds itself to the transaction
 * (container, animations, tag); a preloaded screen is added hidden and shown later.
 */
class FragmentFactory {

    fun showFragment(fragment: UiEventReceiver, fm: FragmentManager, parameterBundle: Bundle?) {
        parameterBundle?.let { (fragment as Fragment).arguments = it }
        fragment.getShowFragmentTransaction(fm.beginTransaction()).commitAllowingStateLoss()
    }

    fun showDialogFragment(dialogFragment: DialogFragment, fm: FragmentManager, tag: String?, parameterBundle: Bundle?) {
        parameterBundle?.let { dialogFragment.arguments = it }
        dialogFragment.show(fm, tag)
    }

    /**
     * The first fragment of the class in the manager, or in the managers of its fragments.
     */
    fun findFragment(fragmentClass: Class<*>, fm: FragmentManager): Fragment? {
        for (fragment in fm.fragments) {
            if (fragmentClass.isInstance(fragment)) return fragment
            if (fragment.isAdded) findFragment(fragmentClass, fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    /**
     * tolerant: a missing fragment is expected, so it goes unreported.
     */
    fun removeFragmentByTag(tag: String?, fm: FragmentManager, tolerant: Boolean) {
        val fragment = fm.findFragmentByTag(tag)
        if (fragment == null) {
            if (!tolerant) Log.w(TAG, "No fragment to remove with tag $tag")
            return
        }
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun preloadFragment(fragment: UiEventReceiver, fm: FragmentManager, parameterBundle: Bundle?) {
        parameterBundle?.let { (fragment as Fragment).arguments = it }
        fragment.getShowFragmentTransaction(fm.beginTransaction()).hide(fragment as Fragment).commitAllowingStateLoss()
    }

    fun displayPreloadedFragment(fragment: Fragment, fm: FragmentManager) {
        fm.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "FragmentFactory"
    }
}
