package app.cleaning.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cleaner.CleanFragment
import app.cleaning.CleaningViewModel
import app.cleaning.CleaningViewModelFactory
import app.sdk.prepare.ViewClickKt
import app.ui.base2.BindingFragment
import app.ui.binding.CleanAfterFragmentBinding
import app.ui.open.page.clean.CleanAfterViewModel

/** The after-clean page: what was cleaned, the ad slot below it, and a close button back to the menu. */
class CleanAfterFragment : BindingFragment<CleanAfterFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CleanAfterFragmentBinding =
        CleanAfterFragmentBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = ViewModelProvider(requireActivity(), CleaningViewModelFactory())
            .get(CleaningViewModel::class.java).uiState.endInfo()
        binding.setModel(CleanAfterViewModel(result.description))
        binding.executePendingBindings()
        ViewClickKt.setOnceClickAction(binding.leftIcon) { (parentFragment as? CleanFragment)?.closeClean() }
    }
}
