/*
 * Handles clicks for the language search field, choosing behaviour by mode.
 */
package language

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment

class SearchClickListener(val fragment: LanguageFragment, val mode: Int) :View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 forces the soft keyboard open, then clicks the field. A keyboard failure is
            // only logged, so the click still happens.
            0 -> {
                try {
                    val inputMethodManager = fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                fragment.binding!!.searchLanguage.performClick()
            }
            else -> {
                fragment.binding!!.searchLanguage.requestFocusFromTouch()
                if (fragment.binding!!.searchLanguage.text.isBlank()) {
                    fragment.searchActive = true
                }
            }
        }
    }
}
