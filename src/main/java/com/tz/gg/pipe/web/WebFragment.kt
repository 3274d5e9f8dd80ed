package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import com.app.core.common.ui.base.lookup.Hunter
import app.context.AppContext
import app.log.Logger
import com.module.pipe.sense.databinding.PiLayoutWebBinding
import com.pipe.ext.service.web.WebViewInterrupt
import com.module.pipe.sense.web.WebViewModel
import com.module.pipe.sense.web.hook.Listener
import kotlinx.coroutines.launch

/**
 * webview fragment
 *
 */
@Route(path = "/pipe/sense/web")
class WebFragment : BindingFragment<PiLayoutWebBinding>() {

    private var interruptServer: WebViewInterruptServer? = null

    // cleared in clearCache
    private var cacheMap: HashMap<Any, Any>? = null

    // handed to the view model setup
    var keepHistory: Boolean = false

    // page url
    var url: String = ""

    // title handed to the view model setup
    var title: String = ""

    // lock name for the interrupt state, falls back to "lock" when empty
    var lockName: String = "lock"

    // on back pressed callback for activity.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // if web is root so back activity or web goBack
            if (!viewModel.isRootUrl(binding.webView)) {
                viewModel.goBack(binding.webView)
            } else {
                // Disabling this callback means later back presses skip the fragment's handler and
                // reach the dispatcher's other callbacks.
                isEnabled = false
                Logger.log("web is root url back stack. so back activity")
                (activity as? BaseActivity)?.let { page ->
                    page.activityScope.launch {
                        page.finishPage()
                    }
                }
            }
        }
    }

    /**
     * The view model is scoped to the activity, so every fragment in the same activity shares one
     * WebViewModel instance and its state.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[WebViewModel::class.java]
    }

    private val viewModel by viewModelLazy

    override fun onFreshView(savedInstanceState: Bundle?) {
        super.onFreshView(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * create the binding for current fragment.
     *
     * @param inflater method inflater
     * @param container container
     * @return binding
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PiLayoutWebBinding {
        return PiLayoutWebBinding.inflate(inflater, container, false)
    }

    /**
     * clear the cache map; called when the view is destroyed.
     */
    override fun clearCache() {
        cacheMap?.clear()
    }

    /**
     * init view and processor
     *
     * @param savedInstanceState state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a registered "web.req2" listener the fragment stops here: no view model binding,
        // no back button handler and no page load happen.
        val listener = Hunter.get(AppContext.getApplication2(), "web.req2") as Listener? ?: return
        listener.attach(this)
        (ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as? WebViewInterruptServer)?.let {
            interruptServer = it
        }

        binding.bindViewModel(viewModel)

        // An empty lockName would be passed to createInterrupt, so it is reset to "lock" first.
        if (lockName.isEmpty()) lockName = "lock"
        // dislike controller
        val dislikeState: WebViewInterrupt? = interruptServer?.createInterrupt(lockName)
        // setup runs before attach and before loadUrl so the dislike state and history flag are in
        // place when the first page loads.
        viewModel.setup(binding.webView, title, dislikeState, keepHistory)
        dislikeState?.attach(requireActivity(), requireActivity(), binding.webView)
        viewModel.loadUrl(url)
        binding.backButton.setOnClickListener {
            viewModel.goBack(binding.webView)
        }
        binding.webView.loadUrl(url)
    }

    /**
     * call it when the view has destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Any exception from stopping or destroying the WebView is swallowed so clearCache still
        // runs.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (ignore: java.lang.Exception) {
        }
        clearCache()
    }
}
