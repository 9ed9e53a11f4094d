/*
 * Lists duplicate files found by OthersViewModel, opens any listed file in an outside app, and
 * deletes the selected ones before rescanning. The view model's loading, progress and
 * duplicateGroups LiveData drive the screen. isActive mirrors loading and blocks clicks, deletion
 * and summary updates while a scan runs. otherList is the list the adapter holds, so each change
 * to it is followed by notifyDataSetChanged. The bottom button deletes on an IO coroutine and then
 * rescans, or only rescans, while back handling, ads and status bar colour are set up on creation
 * and undone on destruction.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateOthers

import app.duplicates.ui.DuplicateAdapter2
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import others.startScan
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import databinding.ContactsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks.DuplicateCallback
import models.VideoItem
import srk.apps.llc.newduplicatefileremover.MainActivity
import utils.ClickGuard
import utils.Permissions
import utils.SafeClickListener
import java.io.File

class OthersFragment : BaseFragment(), DuplicateCallback, NativeAdLoader.NativeAdCallback {

    /**
     * The same instance is passed to DuplicateAdapter2, so it is changed in place with clear,
     * addAll and removeAll; assigning a new list would leave the adapter showing the old one.
     */
    private var otherList = ArrayList<VideoItem>()
    lateinit var duplicateAdapter: DuplicateAdapter2
    private val viewModel: OthersViewModel by viewModels()
    /**
     * True while a scan runs, and true from the start, so item clicks and the bottom button do
     * nothing until the first loading update reports false.
     */
    private var isActive = true
    /**
     * Debounce flag for onItemClick: a click clears it and a delayed post sets it back after 500
     * ms.
     */
    private var clickGuard = true
    private var binding: ContactsBinding? = null
    private lateinit var callback: OnBackPressedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactsBinding.inflate(inflater, container, false)

        (requireActivity() as MainActivity).applyStatusBarColor(R.color.others_dark)

        // The callback disables and removes itself before popping, so it does not catch the next
        // back press on the destination shown after this one.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                remove()
                findNavController().popBackStack()
            }
        }
        // Registered with the activity as lifecycle owner, so it outlives this view; onDestroyView
        // removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

        duplicateAdapter = DuplicateAdapter2(
            requireContext(),
            otherList,
            this,
            5
        )

        binding!!.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = duplicateAdapter
        }

        // A new scan starts every time the view is created.
        viewModel.startScan()

        // While loading is true the list is emptied and the button shows the scanning title; once
        // false, the summary and buttons are rebuilt from whatever duplicateGroups last delivered.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            isActive = loading
            if (isAdded && !isDetached && !isRemoving) {
                if (loading) {
                    otherList.clear()
                    duplicateAdapter.notifyDataSetChanged()
                    binding?.actionButton?.text = getString(R.string.scanning_title)
                } else {
                    updateSummary()
                    updateActionViews()
                }
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            if (isActive && isAdded && !isDetached && !isRemoving) {
                binding?.countText?.text = progress.toString()
            }
        }

        // Replaces the list contents instead of appending, so each emission from the view model is
        // the full set of groups.
        viewModel.duplicateGroups.observe(viewLifecycleOwner) { groups ->
            otherList.clear()
            otherList.addAll(groups)
            duplicateAdapter.notifyDataSetChanged()
        }

        binding!!.container.setBackgroundColor(resources.getColor(R.color.others, null))
        binding!!.title.text = getString(R.string.duplicate_files)
        binding!!.rvBottom.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.others, null))

        // Does the same as the back callback, so the toolbar arrow and system back leave in the
        // same way.
        binding!!.rvBack.setOnClickListener(SafeClickListener(600, {
            callback.isEnabled = false
            callback.remove()
            findNavController().popBackStack()
        }))

        binding!!.rvBottom.setOnClickListener(SafeClickListener(600, {
            if (isActive) return@SafeClickListener Unit

            // Deletes only when the scan counted files and at least one item is selected;
            // otherwise, for example after an empty result, the button simply starts a new scan.
            if (viewModel.scannedFiles > 0 && duplicateAdapter.countSelected() > 0) {
                // Runs off the main thread; deleteSelectedFiles switches to Main for each list
                // change, and the rescan starts only after every deletion has been tried.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteSelectedFiles()
                    viewModel.startScan()
                }
            } else {
                viewModel.startScan()
            }
        }))

        if(!ClickGuard.adsDisabled){
            InterstitialHelper.showAndLoadInterstitial(requireActivity() as MainActivity)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // callback is lateinit, so it is checked before use in case onCreateView never assigned
        // it.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.blue)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // When neither storage permission is granted, the screen pops itself, but only while
        // nav_others is the current destination, so no other screen is popped.
        if ((requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[0]) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
            (requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[1]) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            val navController = NavHostFragment.findNavController(this@OthersFragment)
            if (navController.currentDestination?.id == R.id.nav_others) {
                NavHostFragment.findNavController(this@OthersFragment).popBackStack()
            }
        } else {
            // On return, for example from a viewer app, the selection summary is rewritten, but
            // only after a finished scan.
            if (viewModel.scannedFiles > 0 && !isActive && isAdded && !isRemoving && !isDetached) {
                val selectedCount = duplicateAdapter.countSelected()
                val selectedSize = duplicateAdapter.getSelectedSize()
                binding!!.countText.text = "(${selectedCount} ${getString(R.string.duplicatedfiles)}, ${selectedSize} ${getString(R.string.duplicatesize)})"
            }
            updateActionViews()
        }
    }

    private fun updateActionViews() {
            // A non-empty list after a scan offers deletion; an empty one shows the empty view.
            // While scanning, neither branch runs and the scanning title stays.
            if (otherList.size > 0 && !isActive && isAdded && !isRemoving && !isDetached) {
                binding!!.actionButton.setText(R.string.delete_selected)
                binding!!.emptyView.visibility = View.GONE
            } else if (otherList.size == 0 && !isActive) {
                binding!!.actionButton.setText(R.string.scanned_successfully)
                binding!!.emptyView.visibility = View.VISIBLE
            }
    }

    /**
     * Returns true only when no scan is running and the count and size text was rewritten from the
     * adapter's current selection.
     */
    override fun updateSummary(): Boolean {
        if (!isActive) {
            val selectedCount = duplicateAdapter.countSelected()
            val selectedSize = duplicateAdapter.getSelectedSize()
            binding!!.countText.text = "(${selectedCount} ${getString(R.string.duplicatedfiles)}, ${selectedSize} ${getString(R.string.duplicatesize)})"
            return true
        }
        return false
    }

    // Deletes every selected file from storage, updating the list on the main thread after each removal
    suspend fun deleteSelectedFiles() {
        val selectedFiles = ArrayList<VideoItem>()
        // Stops early when nothing is selected or the adapter returns no selection, so no IO work
        // or main-thread switch happens.
        if (duplicateAdapter.countSelected() <= 0) return
        if (duplicateAdapter.getSelectedFiles() == null) return
        selectedFiles.addAll(duplicateAdapter.getSelectedFiles()!!)
        if (selectedFiles.size <= 0) return

        selectedFiles.forEachIndexed { _, videoItem ->
            val file = File(videoItem.path!!)
            // A row leaves otherList only when its file existed and delete returned true, so a
            // file that could not be deleted stays listed.
            if (file.exists() && file.delete()) {
                withContext(Dispatchers.Main) {
                    // Rows are matched by path string against File(path).path, so every entry
                    // sharing that path is removed at once.
                    otherList.removeAll { it.path == file.path }
                    duplicateAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The native ad is requested only when ads are enabled and the network is available; in
        // every other case the ad container is hidden.
        if(!ClickGuard.adsDisabled){
            if (!isAdded || isRemoving) return
            if ((requireActivity() as MainActivity).isNetworkAvailable) {
                NativeAdLoader(requireActivity()).show(
                    binding!!.adContainer,
                    binding!!.adFrame,
                    binding!!.adText,
                    Permissions.nativeAdLayout,
                    6,
                    this
                )
            }else{
                binding!!.adContainer.visibility = View.GONE
            }
        }else{
            binding!!.adContainer.visibility = View.GONE
        }
    }

    override fun onItemClick(position: Int) {
        // Ignores clicks during a scan, positions outside otherList, and a second click within 500
        // ms of the last.
        if (isActive || position < 0 || position >= otherList.size || !clickGuard) return
        clickGuard = false

        Handler(Looper.getMainLooper()).postDelayed({ clickGuard = true }, 500)

        val videoItem = otherList[position]
        videoItem.path?.let { path ->
            try {
                // A FileProvider content URI is built so the receiving app reads the file through
                // the read permission added below.
                val fileUri: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.duplicatephotoremover.duplicatefileremover.filefixer",
                    File(path)
                )
                val intent = Intent(Intent.ACTION_VIEW)
                val ext = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                if (ext.equals("", ignoreCase = true) || mime == null) {
                    intent.setDataAndType(fileUri, "*/*")
                } else {
                    intent.setDataAndType(fileUri, mime)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Choose an Application:"))
            } catch (e: Exception) {
                e.message
            }
        }
    }

    override fun onLoaded(ad: NativeAd) {
        // The ad views are filled only while the fragment is still attached and not being removed.
        if (!isAdded || isRemoving) return
        NativeAdLoader(requireActivity()).populate(
            binding!!.adContainer,
            binding!!.adFrame,
            binding!!.adText,
            false,
            6,
            this
        )
    }
}
