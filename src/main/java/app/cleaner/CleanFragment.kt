package app.cleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.menu.CleanMenuViewModel
import app.cleaning.ui.CleanAfterFragment
import app.cleaning.ui.CleaningFragment
import app.junk.JunkCleanFragment
import app.protocol.Callback
import app.scenes.adapter.FileMenuAdapter
import app.scenes.adapter.LandingGuideAdapter
import app.settings.scene.SceneRegistry
import app.ui.base2.BindingFragment
import app.ui.binding.CleanFragmentBinding
import cn.bweandroidhvc.ldctspower.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The clean tab: the clean menu; a menu item runs the junk clean, then the cleaning page and the
 * after-clean page, each in turn over the menu.
 */
@Route(path = "/v_cl/fragment/home")
class CleanFragment : BindingFragment<CleanFragmentBinding>() {

    private val menuViewModel by lazy { ViewModelProvider(this).get(CleanMenuViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CleanFragmentBinding =
        CleanFragmentBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuAdapter = FileMenuAdapter()
        menuAdapter.setOnItemClickListener { _, _, _ -> startJunkClean() }
        menuViewModel.menuItemsLive.observe(viewLifecycleOwner) { items ->
            menuAdapter.dataSource.list.clear()
            menuAdapter.dataSource.list.addAll(items)
            menuAdapter.notifyDataSetChanged()
        }
        // below the menu, the landing guide: the registry's scenes that can run here
        val guideAdapter = LandingGuideAdapter()
        guideAdapter.dataSource.list.addAll(SceneRegistry.companion.instance.getScenes().values.filter { it.isAvailable(requireContext()) })
        binding.container.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(menuAdapter, guideAdapter)
        })
    }

    fun startJunkClean() = show(JunkCleanFragment())

    /** After the junk clean's steps: the cleaning page, then the after-clean page. */
    fun showCleaning() = show(CleaningFragment().apply {
        callback = Callback { show(CleanAfterFragment()) }
    })

    /** Back to the menu. */
    fun closeClean() {
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun show(page: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.clean_container, page).addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
