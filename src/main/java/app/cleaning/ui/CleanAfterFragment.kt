package app.cleaning.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cleaner.CleanFragment
import app.cleaning.CleaningViewModel
import app.cleaning.CleaningViewModelFactory
import app.sdk.prepare.ViewClickKt
import app.ui.base2.BindingFragment
import app.ui.binding.CleanAfterContentBinding
import app.ui.binding.CleanAfterFragmentBinding
import app.lib.ad.dialog.api.AdManagerHolder
import cn.bweandroidhvc.ldctspower.R
import com.ads.core.sdk.api.target.AdTargetFactory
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
        // the ad frame: the ad card, its slot opened into the card's container; its close takes the card away
        val card = DataBindingUtil.inflate<CleanAfterContentBinding>(layoutInflater, R.layout.open_layout_clean_after_content, binding.container, true)
        AdManagerHolder.getInstance().showAd("clean_msg", AdTargetFactory.create(card.root.findViewById(R.id.ad_container))) {}
        ViewClickKt.setOnceClickAction(card.root.findViewById(R.id.close)) { binding.container.removeView(card.root) }
    }
}
