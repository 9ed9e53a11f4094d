/*
 * Shows duplicate document files found by a background scan, lets the user open one or delete the
 * selected ones, and shows interstitial and native ads. onCreateView wires the adapter to docList,
 * launches ScanDocumentsJob on the IO dispatcher in viewModelScope, and observes three LiveData
 * streams through DocumentsObserver instances told apart by an int. The isBusy flag gates the
 * summary, item taps and onResume updates. deleteSelectedFiles is a suspend entry point that
 * deletes the selected files and passes each deleted one to scanFile on the main thread.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.InterstitialHelper
import app.ads2.NativeAdLoader
import utils.ClickGuard
import utils.Permissions
import utils.SafeClickListener
import app.callbacks.DuplicateCallback
import app.duplicates.ui.DuplicateAdapter2
import models.VideoItem
import databinding.ContactsBinding
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import documentsui.BackCallback
import documentsui.BackPressedAction
import documentsui.BaseHiltFragment
import documentsui.DeleteClickAction
import documentsui.DocumentsObserver
import documentsui.ScanFileSuspendLambda.scanFile
import documentsui.ScanDocumentsJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.MainActivity
import java.io.File

class DocumentsFragment : BaseHiltFragment(), DuplicateCallback, NativeAdLoader.NativeAdCallback {

    val viewModel: DocumentsViewModel by viewModels()
    @JvmField
    var docList = ArrayList<VideoItem>()
    lateinit var duplicateAdapter: DuplicateAdapter2
    @JvmField
    var binding: ContactsBinding? = null
    @JvmField
    var isBusy = true
    lateinit var callback: OnBackPressedCallback
    /**
     * Blocks further opens once a file has been opened, until it is set true again; the tap path
     * posts ClickDelayRunnable with a 500 ms delay.
     */
    var canOpen = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactsBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.docs_dark)

        // Registered with the activity as lifecycle owner, so it is not tied to the fragment view;
        // onPause disables and removes it.
        callback = BackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            callback
        )

        duplicateAdapter = DuplicateAdapter2(requireContext(), docList, this, 4)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = duplicateAdapter

        // Launched in viewModelScope rather than the view lifecycle, so the scan keeps running if
        // the view is destroyed, and each new view starts another scan.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ScanDocumentsJob(viewModel).run()
        }

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed; the
        // trailing 0, 1 and 2 tell the three observers apart.
        viewModel.loading.observe(viewLifecycleOwner, DocumentsObserver(this, 0))
        viewModel.progress.observe(viewLifecycleOwner, DocumentsObserver(this, 1))
        viewModel.duplicateGroups.observe(viewLifecycleOwner, DocumentsObserver(this, 2))

        binding!!.container.setBackgroundColor(
            resources.getColor(
                R.color.docs,
                null
            )
        )
        binding!!.title.setText(getString(R.string.duplicate_docs))
        binding!!.rvBottom.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(R.color.docs, null)
        )

        binding!!.rvBack.setOnClickListener(SafeClickListener(600, BackPressedAction(this)))
        binding!!.rvBottom.setOnClickListener(SafeClickListener(600, DeleteClickAction(this)))

        // The interstitial is only requested when ads are not disabled.
        if (!ClickGuard.adsDisabled)
            InterstitialHelper.showAndLoadInterstitial((requireActivity() as MainActivity))

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids an UninitializedPropertyAccessException if the fragment pauses without
        // onCreateView having assigned the callback.
        if (::callback.isInitialized) {
            callback.apply {
                isEnabled = false
                remove()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).applyStatusBarColor(R.color.blue)
        // Every later binding!! access throws once this is null, so it must come after all view
        // work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Leaves the screen only when both storage permissions are denied. If either one is
        // granted, the else branch runs.
        if(!(requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[0]).let { it == PackageManager.PERMISSION_GRANTED }
            && !(requireActivity() as MainActivity).checkSelfPermission(Permissions.storagePermissions[1]).let { it == PackageManager.PERMISSION_GRANTED }){
            val navController: NavController = NavHostFragment.findNavController(this)
            // The destination check keeps navigateUp from popping some other screen if this one is
            // no longer current.
            if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.nav_documents) {
                navController.navigateUp()
            }
        } else {
            if (viewModel.scannedFiles > 0 && !isBusy && isAdded && !isRemoving && !isDetached) updateSummary()
            // Example: 3 found files with the scan done gives "delete selected" and hides the
            // empty view. 0 files gives the success text and shows the empty view.
            if (docList.size > 0 && !isBusy && isAdded && !isRemoving && !isDetached) {
                binding!!.actionButton.setText(R.string.delete_selected)
                binding!!.emptyView.visibility = View.GONE
            } else if (docList.size == 0 && !isBusy) {
                binding!!.actionButton.setText(R.string.scanned_successfully)
                binding!!.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun updateSummary(): Boolean {
        if (isBusy) return false
        // Builds text such as "(2 <files label>, <size> <size label>)" from the adapter's selected
        // count and the value getSelectedSize returns.
        binding!!.countText.text = "(" + duplicateAdapter.countSelected() + " " + getString(R.string.duplicatedfiles) + ", " + duplicateAdapter.getSelectedSize() + " " + getString(R.string.duplicatesize) + ")"
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Display Ads.
        if (ClickGuard.adsDisabled) {
            binding!!.adContainer.visibility = View.GONE
            return
        }

        if (!isAdded || (isDetached)){
            return
        }
        if((requireActivity() as MainActivity).isNetworkAvailable){
            val nativeAdLoader = NativeAdLoader(requireActivity())
            nativeAdLoader.show(
                binding!!.adContainer,
                binding!!.adFrame,
                binding!!.adText,
                Permissions.nativeAdLayout,
                5,
                this
            )
        } else {
            binding!!.adContainer.visibility = View.GONE
        }
    }

    override fun onItemClick(index: Int) {
        if (isBusy) return
        // Rejects stale or out-of-range adapter positions before docList is indexed.
        if (index < 0 || index >= docList.size) return

        if (canOpen) {
            canOpen = false
            Handler(Looper.getMainLooper()).postDelayed(ClickDelayRunnable(this), 500)

            val notDuplicate = docList[index]
            if (notDuplicate.path != null) {
                try {
                    // getUriForFile throws IllegalArgumentException for a path outside the
                    // provider's configured roots; the catch below absorbs it.
                    val url =
                        FileProvider.getUriForFile(
                            requireContext(), "com.duplicatephotoremover.duplicatefileremover.filefixer", File(
                                notDuplicate.path!!
                            )
                        )
                    val intent = Intent(Intent.ACTION_VIEW)

                    // The extension comes from the content URI string. For example,
                    // ".../report.pdf" gives "pdf", which maps to "application/pdf".
                    val getExtension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
                    val mimetype = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(getExtension)
                    Log.d("DOCMIME", " MIMETYPE $mimetype")

                    if (getExtension.equals("", ignoreCase = true) || mimetype == null) {
                        intent.setDataAndType(url, "text/*")
                    } else {
                        intent.setDataAndType(url, mimetype)
                    }
                    // Without this flag the receiving app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "Choose an Application:"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onLoaded(nativeAd: NativeAd) {
        // Populates the ad views only while the fragment is still attached, because the load may
        // finish after the user has left.
        if (isAdded && (!isDetached)){
            val nativeAdLoader = NativeAdLoader(requireActivity())
            nativeAdLoader.populate(
                binding!!.adContainer,
                binding!!.adFrame,
                binding!!.adText,
                false,
                5,
                this
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        suspend fun deleteSelectedFiles(fg: DocumentsFragment) {
            val list: MutableList<VideoItem> = ArrayList()
            if (fg.duplicateAdapter.countSelected() <= 0) {
                return
            }
            if (fg.duplicateAdapter.getSelectedFiles() == null) {
                return
            }
            // Copies the selection first, so the loop below works on a fixed snapshot.
            list.addAll(fg.duplicateAdapter.getSelectedFiles()!!)
            if (list.size <= 0) {
                return
            }
            for (notDuplicate in list) {

                val file_delete = File(notDuplicate.path!!)
                // scanFile runs only for files that existed and were actually deleted. Files that
                // are missing or fail to delete are skipped without notice.
                if (file_delete.exists() && file_delete.delete()) {

                    withContext(Dispatchers.Main) {
                        scanFile(fg, file_delete)
                    }
                }
            }

        }
    }
}
