/*
 * Shows duplicate audio files found by a view-model scan, lets the user select entries, open one
 * in an external app, and delete the selected files. onCreateView inflates the binding, builds the
 * adapter over the shared audiolist, starts the scan and attaches three observers, each given this
 * fragment and a distinct index. The loading flag gates summary updates, item clicks and the
 * resume-time button and empty-view state, so those paths do nothing until it is cleared.
 * deleteFiles is a suspend function that removes the selected files and asks the media scanner to
 * re-index each removed path on the main thread.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateAudios

import app.duplicates.ui.DuplicateAdapter2
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.audios.coroutines.AudiosFragmentBase
import app.audios.coroutines.AudiosObserver
import app.audios.coroutines.BackButtonHandler
import app.audios.coroutines.BackPressCallback
import app.audios.coroutines.DeleteButtonHandler
import app.audios.coroutines.startScanning
import com.google.android.gms.ads.nativead.NativeAd
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import databinding.ContactsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callbacks.DuplicateCallback
import models.VideoItem
import srk.apps.llc.newduplicatefileremover.MainActivity
import utils.Permissions
import utils.ClickGuard
import utils.SafeClickListener
import java.io.File

class AudiosFragment : AudiosFragmentBase(), DuplicateCallback, NativeAdLoader.NativeAdCallback {
    var binding: ContactsBinding? = null
    lateinit var duplicateAdapter: DuplicateAdapter2
    lateinit var callback: OnBackPressedCallback
    val viewModel: AudiosViewModel by viewModels()

    /**
     * The same list instance is handed to the adapter in onCreateView, and onResume and
     * onItemClick read its size and entries directly.
     */
    var audiolist = ArrayList<VideoItem>()

    /**
     * Starts true, so summaries, clicks and the resume-time empty or delete state stay inert until
     * something sets it false.
     */
    @JvmField var loading = true
    /**
     * Debounce for opening files: after one open it stays false for 500 ms, dropping further taps.
     */
    private var canOpen = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactsBinding.inflate(inflater, container, false)

        (requireActivity() as MainActivity).applyStatusBarColor(R.color.audios_dark)
        callback = BackPressCallback(this)

        // The callback is tied to the view's lifecycle, so a recreated view replaces it instead of
        // stacking another.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        duplicateAdapter = DuplicateAdapter2(requireContext(), audiolist, this, 2)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = duplicateAdapter

        // The scan starts on every view creation, before the observers attach. LiveData delivers
        // its latest value once an observer becomes active, so results posted early are not
        // missed.
        viewModel.startScanning()

        viewModel.loadingLiveData.observe(viewLifecycleOwner, AudiosObserver(this, 0))
        viewModel.scannedCountLiveData.observe(viewLifecycleOwner, AudiosObserver(this, 1))
        viewModel.groupsLiveData.observe(viewLifecycleOwner, AudiosObserver(this, 2))


        // The same colour resource fills the container background and tints the bottom button.
        R.color.audios.also { resId ->
            binding!!.container.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    resId,
                    null
                )
            )

            binding!!.title.text = getString(R.string.duplicate_audios)

            binding!!.rvBottom.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(resId, null)
            )


            binding!!.rvBack.setOnClickListener(SafeClickListener(600L, BackButtonHandler(this)))
            binding!!.rvBottom.setOnClickListener(SafeClickListener(600L, DeleteButtonHandler(this)))


        }

        // The interstitial is only requested when ads are not disabled.
        if (!ClickGuard.adsDisabled) {
            InterstitialHelper.showAndLoadInterstitial(requireActivity() as MainActivity)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.blue)
        // Dropping the binding releases the destroyed view. Any later binding!! access before the
        // next onCreateView would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Leaves only when both storage permissions are denied; either one being granted keeps the
        // screen open.
        if ((requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[0]) != PackageManager.PERMISSION_GRANTED &&
            (requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[1]) != PackageManager.PERMISSION_GRANTED
        ) {
            // Checking the current destination avoids navigating up from some other screen if
            // navigation has already moved on.
            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.nav_audios) {
                NavHostFragment.findNavController(this).navigateUp()
            }
            return
        }


        if (viewModel.filesScanned > 0 && !loading && isAdded && !isRemoving && !isDetached) {
            // Built as "(count text, size text)", for example 3 selected files give "(3
            // <duplicatedfiles>, <size> <duplicatesize>)".
            val summary = "(" + duplicateAdapter.countSelected() + " " + getString(R.string.duplicatedfiles) + ", " + duplicateAdapter.getSelectedSize() + " " + getString(R.string.duplicatesize) + ")"
            binding!!.countText.text = summary
        }

        if (audiolist.size > 0 && !loading && isAdded && !isRemoving && !isDetached) {
            binding!!.actionButton.setText(R.string.delete_selected)
            binding!!.emptyView.visibility = View.GONE
        } else if (audiolist.size == 0 && !loading) {
            binding!!.actionButton.setText(R.string.scanned_successfully)
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }


    /**
     * Returns false while loading, when the count text is left untouched.
     */
    override fun updateSummary(): Boolean {
        var updated = false
        if (!loading) {
            val summary = "(" + duplicateAdapter.countSelected() + " " + getString(R.string.duplicatedfiles) + ", " + duplicateAdapter.getSelectedSize() + " " + getString(R.string.duplicatesize) + ")"
            binding!!.countText.text = summary
            updated = true
        }
        return updated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!ClickGuard.adsDisabled) {
            // This early return skips hiding the ad container, leaving it as inflated.
            if (!isAdded || isDetached) return

            if ((requireActivity() as MainActivity).isNetworkAvailable) {
                // The ad is requested only with ads enabled, the fragment attached and a network;
                // every other path hides the container below.
                NativeAdLoader(requireActivity()).show(binding!!.adContainer, binding!!.adFrame, binding!!.adText, Permissions.nativeAdLayout, 4, this)
                return
            }
        }
        binding!!.adContainer.visibility = View.GONE
    }

    override fun onItemClick(position: Int) {
        if (loading) return
        // Rejects positions outside the current list, for example a click arriving after the list
        // has shrunk.
        if (position < 0 || position >= audiolist.size) return

        if (!canOpen) {
            return
        }
        canOpen = false

        // Re-enables opening 500 ms later on the main thread.
        Handler(Looper.getMainLooper())
            .postDelayed({ canOpen = true }, 500)


        val item = audiolist[position]

        item.path?.let { currentPath ->
            try {

                // The authority must match a FileProvider declared for the app; a path outside its
                // configured roots throws, which the catch below absorbs.
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.duplicatephotoremover.duplicatefileremover.filefixer",
                    File(currentPath)
                )

                val intent = Intent(Intent.ACTION_VIEW)
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (extension.equals("", true) || mimeType == null) {
                    intent.setDataAndType(fileUri, "audio/*")
                } else {
                    intent.setDataAndType(fileUri, mimeType)
                }
                // The receiving app needs this grant to read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Choose an Application:"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Fills the ad views once loading finishes, unless the fragment has left its activity
     * meanwhile.
     */
    override fun onLoaded(nativeAd: NativeAd) {
        if (!isAdded || isDetached) return

        NativeAdLoader(requireActivity()).populate(binding!!.adContainer, binding!!.adFrame, binding!!.adText, false, 4, this)
    }

    /**
     * Exits early when nothing is selected. Otherwise copies the adapter's selection into a local
     * list before iterating, so the loop works on that snapshot.
     */
    suspend fun deleteFiles() {
        val currentFiles = ArrayList<VideoItem>()

        if (duplicateAdapter.countSelected() <= 0) return

        if (duplicateAdapter.getSelectedFiles() == null) return

        currentFiles.addAll(duplicateAdapter.getSelectedFiles()!!)

        if (currentFiles.size <= 0) return

        for (item in currentFiles) {
            val file = File(item.path!!)
            // Missing files and failed deletes are skipped silently; the adapter and audiolist are
            // not updated here.
            if (file.exists() && file.delete()) {
                // The scan request runs on the main dispatcher. Null MIME types and a null
                // callback let the scanner infer the type and report nothing back.
                withContext(Dispatchers.Main) {
                    // Send it to media scanner
                    MediaScannerConnection.scanFile(requireContext(), arrayOf(file.absolutePath), null, null)
                }
            }

        }


    }
}
