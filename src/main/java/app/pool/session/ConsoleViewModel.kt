package app.pool.session

import android.view.View
import androidx.lifecycle.MutableLiveData

/** The console dialog's state and buttons: the primary and secondary buttons close it with their result. */
class ConsoleViewModel(private val dialog: ConsoleDialog) {
    val viewAlive = MutableLiveData(true)

    fun onPrimaryClick() = dialog.close(ConsoleDialog.RESULT_PRIMARY)

    fun onSecondaryClick(view: View) = dialog.close(ConsoleDialog.RESULT_SECONDARY)
}
