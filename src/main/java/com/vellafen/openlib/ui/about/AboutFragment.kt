package com.vellafen.openlib.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BindingFragment
import app.ui.binding.AboutFragmentBaseBinding
import cn.bweandroidhvc.ldctspower.R
import com.alibaba.android.arouter.facade.annotation.Route

/** The About page, opened by the mine tab in the titled container: the app's name and its version. */
@Route(path = "/open/fragment/about")
class AboutFragment : BindingFragment<AboutFragmentBaseBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): AboutFragmentBaseBinding =
        DataBindingUtil.inflate(inflater, R.layout.open_fragment_about, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.setAboutInfo(AboutInfo(context.applicationInfo.loadLabel(context.packageManager).toString(), 1, version))
        binding.executePendingBindings()
    }

    /** What the page shows: a title (shown when [type] is 1) and a line below it. */
    class AboutInfo(val title: String?, val type: Int, val desc: CharSequence?)
}
