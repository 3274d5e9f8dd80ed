/*
 * Drives the junk-clean screen. It shows JunkViewModel's junk size as a number and a unit, scans
 * for junk off the main thread, and then runs the task's steps in order, naming each step, until
 * one returns false. Once the steps end, it copies the cleaned size into the activity's
 * CleaningViewModel and asks a parent CleanFragment to show the cleaning screen.
 */
package app.junk

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.cleaner.CleanFragment
import app.cleaning.CleaningViewModel
import app.cleaning.CleaningViewModelFactory
import app.junk.viewmodel.JunkViewModel
import app.settings.junk.JunkCleaner
import app.ui.base2.BindingFragment
import app.ui.binding2.JunkCleanBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The junk clean: finds the junk, then runs JunkViewModel's steps, the shown size falling as each kind is deleted. */
class JunkCleanFragment : BindingFragment<JunkCleanBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(JunkViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): JunkCleanBinding =
        JunkCleanBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.junkSizeLiveData.observe(viewLifecycleOwner) { size ->
            val text = Formatter.formatShortFileSize(requireContext(), size)
            // formatShortFileSize gives text such as "12 MB", which splits into "12" and "MB";
            // text without a space stays whole, and the unit is left empty.
            binding.junkSizeTv.text = text.substringBeforeLast(' ')
            binding.junkUnitTv.text = text.substringAfterLast(' ', "")
        }
        val task = viewModel.getTaskData()
        binding.toolbarInclude.headerToolbar.title = task.title
        val stepView = TextView(requireContext())
        binding.taskLayout.addView(stepView)
        // The application context is captured here so the IO-thread scan does not touch the
        // fragment.
        val appContext = requireContext().applicationContext
        viewLifecycle.launch {
            viewModel.setJunkItems(withContext(Dispatchers.IO) { JunkCleaner.instance.scan(appContext) })
            for (step in task.steps) {
                stepView.text = step.name
                // A failed step skips the remaining steps, yet the screen still moves on to
                // cleaning.
                if (!step.action()) break
            }
            // The CleaningViewModel is scoped to the activity, so the cleaning screen reads the
            // same cleanedSize.
            ViewModelProvider(requireActivity(), CleaningViewModelFactory()).get(CleaningViewModel::class.java)
                .uiState.cleanedSize = viewModel.cleanedSize
            (parentFragment as? CleanFragment)?.showCleaning()
        }
    }
}
