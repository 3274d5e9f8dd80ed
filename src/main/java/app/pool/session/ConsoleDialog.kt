/*
 * Dialog fragment that shows the console above two buttons and reports which button closed it.
 * showForResult shows the dialog and returns a Maybe backed by a subject. close records the code
 * and dismisses, and onDismiss emits the recorded code. Any other way of dismissing therefore
 * emits RESULT_SECONDARY, the default.
 */
package app.pool.session

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.pool.R
import app.pool.binding.ConsoleToggleBindingBase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/** The console dialog: the online-config console under its buttons; it ends with the result of the button that closed it. */
class ConsoleDialog : DialogFragment() {
    /**
     * A MaybeSubject terminates on its first onSuccess, so any later onSuccess calls are ignored.
     */
    private val result = MaybeSubject.create<Int>()
    private var resultCode = RESULT_SECONDARY

    /** Shows the dialog; emits its result when it closes. */
    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConsoleToggleBindingBase.inflate(inflater, container, false)
        binding.setViewModel(ConsoleViewModel(this))
        if (savedInstanceState == null) {
            // Only on first creation. After recreation, the child fragment manager restores the
            // console page itself, and adding it again would stack a second page.
            childFragmentManager.beginTransaction().add(R.id.tables, OlConsoleFragment.newInstance()).commit()
        }
        return binding.root
    }

    fun close(code: Int) {
        // Must be set before dismissing, because onDismiss reads it to emit the result.
        resultCode = code
        // Allows state loss, so a close that comes after the state is saved still dismisses.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        result.onSuccess(resultCode)
    }

    companion object {
        const val RESULT_SECONDARY = 0
        const val RESULT_PRIMARY = 1
    }
}
