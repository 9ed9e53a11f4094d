/*
 * Shows a list of duplicate videos and lets the user open or delete them. onCreateView builds the
 * list from videoList and a DuplicateAdapter2, starts ScanVideosJob on an IO coroutine in the view
 * model's scope, and subscribes three VideosObserver instances to the view model's loading,
 * scanCount and videoList data. onResume and updateSummary rebuild the selected count and size
 * text from the adapter. Deletion runs in the companion's suspend function, which removes selected
 * files from disk and runs ScanFileBroadcast on the main thread for each one removed. Unless ads
 * are disabled, an interstitial is shown on view creation and a native ad is requested when the
 * network is available.
 */
package srk.apps.llc.newduplicatefileremover.ui.welteRel

import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welterel.jobs.BackButtonAction
import app.welterel.jobs.BackPressCallback
import app.welterel.jobs.DeleteButtonAction
import app.welterel.jobs.HiltFragmentBase
import app.welterel.jobs.ScanFileBroadcast
import app.welterel.jobs.ScanVideosJob
import app.welterel.jobs.VideosObserver
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import app.duplicates.ui.DuplicateAdapter2
import app.callbacks.DuplicateCallback
import databinding.ContactsBinding
import models.VideoItem
import utils.ClickGuard
import utils.Permissions
import utils.SafeClickListener
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.MainActivity
import java.io.File

/**
 * Acts as the adapter's DuplicateCallback through onItemClick and updateSummary, and as the native
 * ad callback through onLoaded.
 */
class VideosFragment : HiltFragmentBase(), DuplicateCallback, NativeAdLoader.NativeAdCallback {


    /**
     * Set in onCreateView and cleared in onDestroyView, so the views can be reached only while the
     * fragment's view exists.
     */
    @JvmField var binding: ContactsBinding? = null
    /**
     * Assigned in onCreateView; updateSummary, onResume and deleteSelectedVideos read the
     * selection from it, so they need a view to have been created first.
     */
    lateinit var duplicateAdapter: DuplicateAdapter2
    private lateinit var backPressedCallback: OnBackPressedCallback
    val viewModel by viewModels<VideosViewModel>()
    /**
     * Passed to the adapter when it is built, and read by onItemClick by position and by onResume
     * to choose between the list and the empty view.
     */
    @JvmField val videoList = ArrayList<VideoItem>()
    /**
     * Starts true, so onItemClick, updateSummary and the status updates in onResume do nothing
     * until it is cleared.
     */
    @JvmField var isBusy = true
    /**
     * Debounce flag for onItemClick; reset 500 ms after each accepted tap.
     */
    private var canClick = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactsBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.videos_dark)
        // Registered with the view as lifecycle owner, so a recreated view replaces it instead of
        // stacking another.
        backPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        val context = requireContext()
        duplicateAdapter =
            DuplicateAdapter2(context, videoList, this, 3)
        binding!!.recyclerView.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.setAdapter(duplicateAdapter)
        // Runs in the view model's scope, not the view's, so the scan is not cancelled when only
        // the view is destroyed; each new view starts another scan.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { ScanVideosJob(viewModel) }
        )
        // The three observers share one class and differ only by the index passed in
        // (defaultIndex, 1 and 2). They are tied to the view lifecycle, so they stop when the view
        // is destroyed.
        viewModel.loading.observe(
            getViewLifecycleOwner(),
            VideosObserver(
                this,
                defaultIndex
            )
        )
        viewModel.scanCount.observe(
            getViewLifecycleOwner(),
            VideosObserver(
                this,
                1
            )
        )
        viewModel.videoList.observe(
            getViewLifecycleOwner(),
            VideosObserver(
                this,
                2
            )
        )
        binding!!.container.setBackgroundColor(resources.getColor(R.color.videos, null))
        binding!!.title.setText(getString(R.string.duplicate_videos))
        binding!!.rvBottom.setBackgroundTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.videos,
                    null
                )
            )
        )
        binding!!.rvBack.setOnClickListener(SafeClickListener(600, BackButtonAction(this)))
        binding!!.rvBottom.setOnClickListener(SafeClickListener(600, DeleteButtonAction(this)))
        // The interstitial is requested each time the view is created, not once per fragment
        // instance.
        if (!ClickGuard.adsDisabled) {
            InterstitialHelper.showAndLoadInterstitial(requireActivity() as MainActivity)
        }
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.blue)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Leave this screen when storage access has been revoked
        if ((requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[0]) != PackageManager.PERMISSION_GRANTED &&
            (requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[1]) != PackageManager.PERMISSION_GRANTED
        ) {
            val navController = NavHostFragment.findNavController(this)
            val navDestination = navController.currentDestination
            if (navDestination != null) {
                // navigateUp is called only while this screen is the current destination, so it
                // never pops a different screen.
                if (navDestination.id == R.id.nav_videos) {
                    navController.navigateUp()
                }
            }
        } else {
            if (viewModel.scannedCount > 0 && !isBusy && isAdded() && !isRemoving() && !isDetached()) {
                // Produces text such as "(2 <duplicatedfiles>, <size> <duplicatesize>)" when two
                // items are selected, where the size is whatever getSelectedSize returns.
                val summary = StringBuilder().append('(').append(duplicateAdapter.countSelected()).append(' ')
                    .append(getString(R.string.duplicatedfiles)).append(", ")
                    .append(duplicateAdapter.getSelectedSize()).append(' ')
                    .append(getString(R.string.duplicatesize)).append(')').toString()
                binding!!.countText.setText(summary)
            }
            if (videoList.size > 0 && !isBusy && isAdded() && !isRemoving() && !isDetached()) {
                binding!!.actionButton.setText(R.string.delete_selected)
                binding!!.emptyView.setVisibility(View.GONE)
            } else if (videoList.size == 0 && !isBusy) {
                binding!!.actionButton.setText(R.string.scanned_successfully)
                binding!!.emptyView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Returns true only when the summary text was rewritten; while busy it changes nothing and
     * returns false.
     */
    override fun updateSummary(): Boolean {
        if (!isBusy) {
            val summary = StringBuilder().append('(').append(duplicateAdapter.countSelected()).append(' ')
                .append(getString(R.string.duplicatedfiles)).append(", ")
                .append(duplicateAdapter.getSelectedSize()).append(' ')
                .append(getString(R.string.duplicatesize)).append(')').toString()
            binding!!.countText.setText(summary)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!ClickGuard.adsDisabled) {
            // Returns without hiding the ad container, so it stays as laid out.
            if (!isAdded || isDetached) return
            if ((requireActivity() as MainActivity).isNetworkAvailable) {
                val adLoader = NativeAdLoader(requireActivity())
                adLoader.show(
                    binding!!.adContainer, binding!!.adFrame, binding!!.adText,
                    Permissions.nativeAdLayout, 3, this
                )
                // Returns so that the container stays visible for the ad; the container is hidden
                // only when ads are disabled or there is no network.
                return
            }
        }
        binding!!.adContainer.setVisibility(View.GONE)
    }

    override fun onItemClick(position: Int) {
        if (!isBusy && position >= 0 && position < videoList.size && canClick) {
            canClick = false
            // The handler posts to the main looper, so canClick is set back on the main thread 500
            // ms later even if the tap opens another app.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ canClick = true }, 500)
            val item = videoList[position]
            if (item.path != null) {
                try {
                    val fileUri: Uri = FileProvider
                        .getUriForFile(
                            requireContext(),
                            "com.duplicatephotoremover.duplicatefileremover.filefixer",
                            File(item.path!!)
                        )
                    val intent = Intent(Intent.ACTION_VIEW)
                    val ofType = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    val mtype = mimeTypeMap.getMimeTypeFromExtension(ofType)
                    if (!ofType.equals("", true) && mtype != null) {
                        intent.setDataAndType(fileUri, mtype)
                    } else {
                        intent.setDataAndType(fileUri, "video/*")
                    }
                    // Without this flag, the app that opens the video could not read the content
                    // URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "Choose an Application:"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onLoaded(ad: NativeAd) {
        // The ad may arrive after the fragment has left; in that case it is not placed.
        if (isAdded && !isDetached) {
            val adLoader = NativeAdLoader(requireActivity())
            adLoader.populate(
                binding!!.adContainer, binding!!.adFrame, binding!!.adText,
                false, 3, this
            )
        }
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        suspend fun deleteSelectedVideos(fragment: VideosFragment) {
            // Nothing happens unless at least one item is selected, and a null list of selected
            // files is also ignored.
            if (fragment.duplicateAdapter.countSelected() > 0) {
                val selectedFiles: List<VideoItem>? =
                    fragment.duplicateAdapter.getSelectedFiles()
                if (selectedFiles != null) {
                    // The loop runs over a copy of the selected items, not over the list the
                    // adapter returned.
                    val dupList: MutableList<VideoItem> = ArrayList()
                    dupList.addAll(selectedFiles)
                    if (dupList.size > 0) {
                        for (item in dupList) {
                            val file = File(item.path!!)
                            // delete the file
                            if (file.exists() && file.delete()) {
                                // Switches to the main thread for each deleted file, so
                                // ScanFileBroadcast can work with the fragment's views. The
                                // suspending function returns only after every selected item has
                                // been handled.
                                withContext(
                                    Dispatchers.Main,
                                    ScanFileBroadcast(
                                        fragment, file
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
