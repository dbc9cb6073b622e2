package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.LoadingDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * A busy screen over the app with the message of the dialog model in its arguments. It stays until
 * it is removed by its tag.
 */
class LoadingDialog : BaseBindingFragment<LoadingDialogBinding>() {

    companion object {
        val TAG: String = LoadingDialog::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): LoadingDialogBinding =
        LoadingDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtViewMsg.text = DialogBuilder.getDialogModelFromBundle(arguments)?.dialogData?.getString(DialogBuilder.MESSAGE)
    }
}
