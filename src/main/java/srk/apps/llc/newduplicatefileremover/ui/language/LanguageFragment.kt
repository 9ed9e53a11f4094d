/*
 * Shows a language picker: the current language, read as an index from shared preferences, is
 * displayed on its own, and the other languages are listed in a RecyclerView that a search field
 * filters by case-insensitive substring. Tapping a different language opens a non-cancelable
 * dialog whose Allow button passes the tapped position to AllowClickListener. A back-press
 * callback is added on each resume and removed on each pause. The binding is nulled in
 * onDestroyView, so it may only be used between onCreateView and that call.
 */
package srk.apps.llc.newduplicatefileremover.ui.language

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import app.duplicates.ui.LanguageAdapter
import app.home.TouchListener
import contacts.DismissClickListener
import utils.SafeClickListener
import language.AllowClickListener
import language.BackListener
import language.BackPressedCallback
import language.BaseFragment
import language.SearchClickListener
import databinding.LanguageBinding
import callbacks.LanguageCallback as OnLanguageSelectedListener

class LanguageFragment : BaseFragment(), OnLanguageSelectedListener {
    var _binding: LanguageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var languageAdapter: LanguageAdapter
    var searchActive = false
    var allLanguages = arrayListOf<String>()
    /**
     * All languages except the current one, which is the list the adapter shows at first.
     */
    var otherLanguages = arrayListOf<String>()
    /**
     * Reused for every non-empty query and cleared before each rebuild.
     */
    val filteredLanguages = arrayListOf<String>()
    /**
     * Debounce flag for onLanguageSelected.
     */
    var canSelect = true

    companion object {
        /** Read (and unused) by TouchListener's search-field branch. */
        @JvmField
        var selectedPosition = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LanguageBinding.inflate(inflater, container, false)
        // The order of this list defines the saved indices, so reordering or inserting entries
        // changes which language a stored index means.
        allLanguages = arrayListOf(
            "English",
            "French",
            "Hindi",
            "Spanish",
            "Arabic",
            "Bengali",
            "Czech",
            "German",
            "Persian",
            "Indonesian",
            "Italian",
            "Japanese",
            "Korean",
            "Malay",
            "Dutch",
            "Polish",
            "Portuguese",
            "Russian",
            "Swedish",
            "Thai",
            "Turkish",
            "Ukrainian",
            "Urdu",
            "Vietnamese",
            "Chinese",
            "Tamil"
        )
        // A copy is needed so that removing the current language leaves allLanguages intact, e.g.
        // saved index 2 removes Hindi and leaves 25 entries starting English, French, Spanish.
        otherLanguages.addAll(allLanguages)
        // The saved preference holds the index of the current language in allLanguages
        binding.selectedlanguage.text =
            allLanguages[requireContext().run { getSharedPreferences(packageName, Context.MODE_PRIVATE) }.getInt("language", 0)]
        // Uses the same preference index as the line above, so the displayed language is the one
        // left out of the list.
        otherLanguages.removeAt(requireContext().run { getSharedPreferences(packageName, Context.MODE_PRIVATE) }.getInt("language", 0))

        // The fragment is passed as the selection callback, which lands in onLanguageSelected.
        languageAdapter = LanguageAdapter(requireContext(), otherLanguages, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.languageRv.layoutManager = layoutManager
        binding.languageRv.adapter = languageAdapter

        binding.languageback.setOnClickListener(SafeClickListener(600L, BackListener(this)))

        binding.searchLanguage.setText("")
        binding.searchLanguage.clearFocus()
        binding.languageSearchIcon.setOnClickListener(SearchClickListener(this, 0))
        binding.searchLanguage.setOnClickListener(SearchClickListener(this, 1))
        binding.searchLanguage.setOnTouchListener(TouchListener(this))
        binding.searchLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field while searchActive is set gives the adapter all of
                // allLanguages, including the current language, not just otherLanguages.
                if (s.isNullOrEmpty()) {
                    if (searchActive) {
                        languageAdapter.filter(allLanguages, "")
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty query only clears this list; restoring the adapter is left to
                // onTextChanged above.
                filteredLanguages.clear()
                if (s!!.isNotEmpty()) {

                    allLanguages.forEach {
                        // Both sides are lowercased, so typing "Ger" keeps only German.
                        if (it.lowercase().contains(s.toString().lowercase())) {
                            filteredLanguages.add(it)
                        }
                    }
                    // The adapter receives the matches together with the lowercased query.
                    languageAdapter.filter(filteredLanguages, s.toString().lowercase())
                }
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden so that it does not stay open after the fragment leaves the
            // screen.
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The callback is removed here because onResume always adds a new one, and keeping the old
        // one would stack callbacks.
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback = BackPressedCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressedCallback)
    }

    override fun onLanguageSelected(position: Int) {
        // The position is checked against the adapter's current list, which may be a filtered one.
        if (position >= 0 && position < languageAdapter.languages.size && canSelect) {
            // Ignore further taps until the delay has passed
            canSelect = false
            // Taps are accepted again after 700 ms on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({ canSelect = true }, 700)

            // Maps the tapped name back to its allLanguages index, e.g. filtered list ["German"]
            // with position 0 gives 7, and the dialog opens only if that differs from the saved
            // index.
            if (allLanguages.indexOf(languageAdapter.languages[position]) != requireContext().run {
                    getSharedPreferences(packageName, Context.MODE_PRIVATE)
                }.getInt("language", 0)
            ) {
                val alertDialogBuilder =
                    AlertDialog.Builder(requireContext(), R.style.my_alert_theme)
                        .setTitle(getString(R.string.changinglanguage))
                        .setMessage(getString(R.string.restarttochangelanguage))
                        .setPositiveButton(getString(R.string.allow), AllowClickListener(this, position))
                        .setNegativeButton(R.string.cancel, DismissClickListener.DISMISS)

                val alertDialog = alertDialogBuilder.create()
                alertDialog.setCancelable(false)
                // Showing the dialog only while the fragment is added and not being removed avoids
                // attaching it to a departing host.
                if (isAdded && !isRemoving) {
                    alertDialog.show()
                }

                // The dialog buttons are created when the dialog is shown, so they are coloured
                // only after show.
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
            }
        }
    }
}
