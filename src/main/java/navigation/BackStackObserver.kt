package navigation

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider

/**
 * Logs each change of an activity's back stack (the entries, bottom first), when the BackStack
 * logcat feature is on.
 */
object BackStackObserver {

    private const val TAG = "BackStack"

    @JvmStatic
    fun addBackStackChangedListener(fm: FragmentManager) {
        fm.addOnBackStackChangedListener {
            if (LogcatProvider.Features.BackStack.isEnabled()) {
                Log.d(TAG, (0 until fm.backStackEntryCount).joinToString(" > ") { fm.getBackStackEntryAt(it).name ?: "-" })
            }
        }
    }
}
