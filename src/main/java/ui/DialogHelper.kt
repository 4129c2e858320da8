/*
 * Shows one-button alert dialogs from a message resource.
 */
package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * onOk runs only on OK; closing the dialog with back skips it.
     */
    fun showRationale(activity: Activity, messageRes: Int, onOk: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .show()
    }

    /**
     * The null listener makes OK just close the dialog.
     */
    fun showReminder(activity: Activity, messageRes: Int) {
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
