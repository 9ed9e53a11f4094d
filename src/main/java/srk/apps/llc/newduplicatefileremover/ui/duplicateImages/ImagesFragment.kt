/*
 * Shows duplicate images found by a storage scan as a selectable list, opens a tapped image in an
 * outside viewer and deletes the selected files. onCreateView builds the adapter over the shared
 * imageList, starts the scan through StartScanningImages on an IO coroutine, and sends the
 * loading, progress and duplicateGroups LiveData to DuplicateImagesObserver instances told apart
 * by 0, 1 and 2. The isLoading flag blocks the summary text, button text and item taps until it is
 * cleared. Back and delete taps go to ImagesBackButtonAction and ImagesDeleteAction, and the
 * companion's deleteSelectedFiles removes the files the adapter has selected.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateImages

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import databinding.ContactsBinding
import app.duplicate.images.HiltFragment
import app.duplicate.images.DuplicateImagesObserver
import app.duplicate.images.ImagesBackButtonAction
import app.duplicate.images.ImagesBackCallback
import app.duplicate.images.ImagesDeleteAction
import app.duplicate.images.MediaScanContinuation
import app.duplicate.images.StartScanningImages
import models.VideoItem
import app.duplicates.ui.DuplicateAdapter2
import app.callbacks.DuplicateCallback
import utils.ClickGuard
import utils.Permissions
import utils.SafeClickListener
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import java.io.File
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.MainActivity

class ImagesFragment : HiltFragment(), DuplicateCallback, NativeAdLoader.NativeAdCallback {


    val viewModel: ImagesViewModel by viewModels()
    lateinit var duplicateAdapter: DuplicateAdapter2

    @JvmField var binding: ContactsBinding? = null

    /**
     * The adapter is built over this same list instance, so anything added to or removed from it
     * is what the adapter sees.
     */
    @JvmField val imageList: ArrayList<VideoItem> = ArrayList<VideoItem>()

    /**
     * Starts true, so onResume, updateSummary and onItemClick do nothing with results until it is
     * set to false.
     */
    @JvmField var isLoading = true

    /**
     * Debounce flag for onItemClick: a tap clears it, and a posted task sets it again 500 ms
     * later.
     */
    var isClickAllowed = true

    lateinit var callback: OnBackPressedCallback


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactsBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.images_dark)
        callback = ImagesBackCallback(this)
        // Tied to this view's lifecycle, so a recreated view replaces it instead of stacking another.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        // The trailing 1 and this (the DuplicateCallback) are passed to the adapter, which calls
        // back into updateSummary and onItemClick.
        duplicateAdapter = DuplicateAdapter2(requireContext(), imageList, this, 1)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = duplicateAdapter

        // viewModelScope outlives the view, so the scan keeps running across view recreation, but
        // every onCreateView call launches another scan.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = { StartScanningImages(viewModel).run() })

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // binding becomes null.
        viewModel.loading.observe(viewLifecycleOwner, DuplicateImagesObserver(this, 0))

        viewModel.progress.observe(viewLifecycleOwner, DuplicateImagesObserver(this, 1))

        viewModel.duplicateGroups.observe(
            viewLifecycleOwner,
            DuplicateImagesObserver(this, 2)
        )
        binding!!.container.setBackgroundColor(resources.getColor(R.color.images, null))
        binding!!.title.text = getString(R.string.duplicate_images)
        binding!!.rvBottom.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.images, null))
        binding!!.rvBack.setOnClickListener(SafeClickListener(600L, ImagesBackButtonAction(this)))
        binding!!.rvBottom.setOnClickListener(SafeClickListener(600L, ImagesDeleteAction(this)))
        // The interstitial is requested on each view creation unless ClickGuard.adsDisabled is
        // set.
        if (!ClickGuard.adsDisabled) {
            InterstitialHelper.showAndLoadInterstitial(requireActivity() as MainActivity)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.blue)
        // Clearing binding lets the destroyed view hierarchy be collected; the status bar colour
        // is set back to blue first.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Leaves only when both storage permissions are denied; if either one is granted the
        // screen stays. The pop is limited to nav_images so it cannot pop some other screen.
        if ((requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[0]) != PackageManager.PERMISSION_GRANTED &&
            (requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[1]) != PackageManager.PERMISSION_GRANTED
        ) {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.id == R.id.nav_images) {
                navController.popBackStack()
            }
            return
        }

        // The text has the form "(3 <duplicatedfiles>, <size> <duplicatesize>)", with the count
        // and size taken from the adapter's current selection.
        if (viewModel.scannedFiles > 0 && !isLoading && isAdded && !isRemoving && !isDetached) {
            binding!!.countText.text = "(" + duplicateAdapter
                .countSelected() + ' ' + getString(R.string.duplicatedfiles) + ", " + duplicateAdapter
                .getSelectedSize() + ' ' + getString(R.string.duplicatesize) + ')'
        }

        // While loading, neither branch runs, so the button and empty view keep their layout
        // state.
        if (imageList.size > 0 && !isLoading && isAdded && !isRemoving && !isDetached) {
            binding!!.actionButton.setText(R.string.delete_selected)
            binding!!.emptyView.visibility = View.GONE
        } else if (imageList.size == 0 && !isLoading) {
            binding!!.actionButton.setText(R.string.scanned_successfully)
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns whether the summary was written, which is false while the scan is still loading.
     */
    override fun updateSummary(): Boolean {
        return if (!isLoading) {
            binding!!.countText.text = "(" + duplicateAdapter
                .countSelected() + ' ' + getString(R.string.duplicatedfiles) + ", " + duplicateAdapter
                .getSelectedSize() + ' ' + getString(R.string.duplicatesize) + ')'
            true
        } else false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!ClickGuard.adsDisabled) {
            if (!isAdded || isDetached) {
                return
            }

            // With ads enabled and a network, the native ad goes into adContainer and onLoaded is
            // called back; in every other case the container is hidden.
            if ((requireActivity() as MainActivity).isNetworkAvailable) {
                val nativeAdLoader = NativeAdLoader(requireActivity())
                nativeAdLoader.show(
                    binding!!.adContainer,
                    binding!!.adFrame,
                    binding!!.adText,
                    Permissions.nativeAdLayout,
                    2,
                    this
                )
            } else {
                binding!!.adContainer.visibility = View.GONE
            }
        } else {
            binding!!.adContainer.visibility = View.GONE
        }
    }

    override fun onItemClick(position: Int) {
        // The bounds check protects imageList[position] against stale positions from the adapter.
        if (!isLoading && position >= 0 && position < imageList.size) {
            if (isClickAllowed) {
                isClickAllowed = false

                // Allow clicks again after a short delay
                Handler(Looper.getMainLooper()).postDelayed({ isClickAllowed = true }, 500)

                val item = imageList[position]
                val photoPath = item.path
                if (photoPath != null) {
                    try {
                        // The authority must match a FileProvider declared in the manifest, and a
                        // path outside its configured roots throws, which the catch below handles.
                        val uriForFile = FileProvider.getUriForFile(
                            requireContext(),
                            "com.duplicatephotoremover.duplicatefileremover.filefixer",
                            File(photoPath)
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        val extensionFromMimeTypeOrNull =
                            MimeTypeMap.getFileExtensionFromUrl(uriForFile.toString())
                        val mimeTypeFromExtension =
                            MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(extensionFromMimeTypeOrNull)
                        if (!extensionFromMimeTypeOrNull.equals("", ignoreCase = true) && mimeTypeFromExtension != null) {
                            intent.setDataAndType(uriForFile, mimeTypeFromExtension)
                        } else {
                            intent.setDataAndType(uriForFile, "image/*")
                        }
                        // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // chosen viewer read the content URI.
                        intent.addFlags(1)
                        startActivity(Intent.createChooser(intent, "Choose an Application:"))
                    } catch (e: Exception) {
                        // Failures are only logged, so the tap does nothing visible.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The nativeAd argument is not used; populate is given the binding's ad views together with
     * false and 2.
     */
    override fun onLoaded(nativeAd: NativeAd?) {
        if (isAdded && !isDetached) {
            NativeAdLoader(requireActivity()).populate(
                binding!!.adContainer,
                binding!!.adFrame,
                binding!!.adText,
                false,
                2,
                this
            )
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0

        // Deletes the files selected in the adapter from storage
        @JvmStatic
        suspend fun deleteSelectedFiles(fragment: ImagesFragment) {
            val filesToDelete = ArrayList<VideoItem>()
            if (fragment.duplicateAdapter.countSelected() > 0) {
                val selectedFiles =
                    fragment.duplicateAdapter.getSelectedFiles()
                if (selectedFiles != null) {
                    filesToDelete.addAll(selectedFiles)
                    if (filesToDelete.size > 0) {
                        // The star-typed iterator is why each element is cast back to VideoItem
                        // below.
                        val iterator: Iterator<*> =
                            filesToDelete.iterator()
                        while (iterator.hasNext()) {
                            // A selected item with a null path throws here and stops the rest of
                            // the deletions.
                            val file = File((iterator.next() as VideoItem).path!!)
                            if (file.exists() && file.delete()) {
                                withContext(Dispatchers.Main, MediaScanContinuation(fragment, file))
                            }
                        }
                    }
                }
            }
        }
    }
}
