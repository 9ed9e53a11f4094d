/*
 * Dialog click handler that saves a language choice to the app's private preferences and restarts
 * the main activity in a fresh task, closing the current one.
 */
package language

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import srk.apps.llc.newduplicatefileremover.MainActivity
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment

/**
 * Allow in the change-language dialog: stores the chosen language's index in allLanguages (the row
 * position only indexes the adapter's list, which leaves out the current language and may be
 * filtered) and restarts MainActivity, which applies it.
 */
class AllowClickListener(val fragment: LanguageFragment, val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.requireActivity()
        // indexOf gives -1 when the adapter's entry is not in allLanguages, and that -1 is stored
        // as is.
        val index = fragment.allLanguages.indexOf(fragment.languageAdapter.languages[position])
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putInt("language", index).apply()
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity starts as its only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
