package com.mc.cpyr.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A page over a view binding and its view model: the view from createBinding, initLayout once it
 * exists, onFirstResume on the first resume only.
 */
abstract class BaseVmFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B

    private var resumed = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun getViewModel2(): BaseViewModel

    abstract fun initLayout()

    open fun onFirstResume() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            onFirstResume()
        }
    }
}
