/*
 * Shows the application-error screen as a binding-backed fragment. The base class inflates it
 * through injectLayout and shows it through getShowFragmentTransaction; this class only picks the
 * layout and the container.
 */
package apperror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.ApplicationErrorBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment

/**
 * The application-error screen: the app cannot go on, so it covers everything and the back key
 * does not leave it.
 */
class ApplicationErrorDialog : BaseBindingFragment<ApplicationErrorBinding>() {

    companion object {
        val TAG: String = ApplicationErrorDialog::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ApplicationErrorBinding =
        ApplicationErrorBinding.inflate(inflater, container, false)

    /**
     * add, not replace, keeps what is already in mainContainer underneath this screen, and TAG
     * lets the fragment be found again by tag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.add(ViewIds.mainContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so views beneath it in the container do not react to
        // them.
        binding.root.isClickable = true
    }

    override fun onBackKeyPressed(): Boolean = true
}
