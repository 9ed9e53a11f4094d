/*
 * Shows the duplicate-contacts screen and runs the contact scan behind it. onCreateView inflates
 * the binding, sets the status bar colour and registers the back handlers. It also wires a
 * DuplicateAdapter over selectedItems and launches scanContacts on the IO dispatcher in the view
 * model's scope. Three ContactsObserver instances then watch the view model's loading, count and
 * groups LiveData. onResume leaves the screen if storage permissions are missing, and otherwise
 * sets the count text, button label and empty view from the selection. onViewCreated and onLoaded
 * fill the native ad slot. The isScanning flag decides both whether selection is allowed and
 * whether onResume updates those texts.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateContacts;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import app.duplicates.ui.DuplicateAdapter;

import app.ads2.InterstitialHelper;
import app.ads2.NativeAdLoader;

import contacts.BackPressCallback;
import contacts.ContactsBackHandler;
import contacts.ContactsHiltFragment;
import contacts.ContactsObserver;
import contacts.DeleteClickHandler;
import contacts.ScanContactsCoroutineKt;

import androidx.lifecycle.ViewModelKt;

import databinding.ContactsBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import callbacks.SelectionCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import models.DuplicateContact;

import utils.ClickGuard;
import utils.Permissions;
import utils.SafeClickListener;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * Screen that lists duplicate contacts, with a delete button and a native ad. It acts as the
 * adapter's SelectionCallback.
 */
public final class ContactsFragment extends ContactsHiltFragment implements SelectionCallback, NativeAdLoader.NativeAdCallback{

    /**
     * The view model is created on the first getViewModel call and is stored in this fragment's
     * own ViewModelStore.
     */
    public final Lazy viewModelLazy;
    public ContactsBinding binding;
    public OnBackPressedCallback backCallback;
    /**
     * This list is passed to DuplicateAdapter. onResume reads its size to choose the button label
     * and whether the empty view is shown.
     */
    public ArrayList<DuplicateContact> selectedItems;
    public DuplicateAdapter contactsAdapter;
    public boolean isScanning;

    public ContactsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner chain is FragmentProvider, which returns this fragment, wrapped by
        // ViewModelStoreProvider, which returns that fragment's ViewModelStore. Creation extras
        // come from the fragment's defaults.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        selectedItems = new ArrayList<>();
        // isScanning starts true. While it stays true, selection is disabled and none of the status
        // texts are updated.
        isScanning = true;
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) viewModelLazy.getValue();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContactsBinding.inflate(inflater, container, false);

        MainActivity contactsActivity = (MainActivity) requireActivity();
        // The contacts colour is set here and switched back to blue in onDestroyView.
        contactsActivity.applyStatusBarColor(R.color.contacts_dark);

        // Registering with getViewLifecycleOwner removes the callback when the view is destroyed.
        backCallback = new BackPressCallback(this);
        // Tied to the view's lifecycle, so a recreated view replaces it instead of stacking another.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

        contactsAdapter = new DuplicateAdapter(selectedItems,this);

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(contactsAdapter);

        ContactsViewModel model = getViewModel();
        // The job runs in viewModelScope, so it keeps running while the view is recreated. Each
        // onCreateView call starts another scan against the same view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ScanContactsCoroutineKt.scanContacts(model, continuation));

        // These observers are bound to the view lifecycle, so they stop delivering once the view
        // is destroyed.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ContactsObserver(this, 0));
        getViewModel().scannedCountLiveData.observe(getViewLifecycleOwner(), new ContactsObserver(this, 1));
        getViewModel().groupsLiveData.observe(getViewLifecycleOwner(), new ContactsObserver(this, 2));


        binding.container.setBackgroundColor(getResources().getColor(R.color.contacts, null));
        binding.title.setText(getString(R.string.duplicate_contacts));
        binding.rvBottom.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.contacts, null)));

        ContactsBinding contactsBinding = binding;
        View view = contactsBinding.rvBack;
        ContactsBackHandler contactsBackHandler = new ContactsBackHandler(this);

        view.setOnClickListener(new SafeClickListener(600L, contactsBackHandler));


        ContactsBinding contactsBinding1 = binding;
        View view1 = contactsBinding1.rvBottom;
        DeleteClickHandler deleteClickHandler = new DeleteClickHandler(this);

        view1.setOnClickListener(new SafeClickListener(600L, deleteClickHandler));

        // The interstitial is requested only when ads are enabled.
        if (!ClickGuard.adsDisabled) {
            InterstitialHelper.INSTANCE.loadAd(requireActivity());
        }



        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainActivity contactsActivity = (MainActivity) requireActivity();
        contactsActivity.applyStatusBarColor(R.color.blue);
        // The binding is dropped so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = (MainActivity) requireActivity();

        // The screen is left only when both permissions are missing. If either one is granted, the
        // code goes on to the text updates.
        if (mainActivity.checkSelfPermission(Permissions.storagePermissions[0]) != PackageManager.PERMISSION_GRANTED && mainActivity.checkSelfPermission(Permissions.storagePermissions[1]) != PackageManager.PERMISSION_GRANTED) {
            NavController navController = NavHostFragment.findNavController(this);
            NavDestination destination = navController.getCurrentDestination();
            // navigateUp is called only while nav_contacts is the current destination. A null
            // destination compares as 0, which avoids popping some other screen.
            if ((destination != null ? destination.getId() : 0) == R.id.nav_contacts) {
                NavController res = NavHostFragment.findNavController(this);
                res.navigateUp();
                return;
            }
            return;
        }
        // The text is the adapter's selected count followed by a space and the string, for example
        // 3 gives "3 " plus the duplicated-files text.
        if (getViewModel().filesScanned > 0 && !isScanning && isAdded() && !isRemoving() && !isDetached()) {
            String duplicateFiles = contactsAdapter.getSelectedCount() + " "
                    + getString(R.string.duplicatedfiles);
            binding.countText.setText(duplicateFiles);
        }
        // A non-empty selection shows the delete label and hides the empty view.
        if (selectedItems.size() > 0 && !isScanning && isAdded() && !isRemoving() && !isDetached()) {
            binding.actionButton.setText(R.string.delete_selected);
            binding.emptyView.setVisibility(View.GONE);
            return;
        }
        // This case does not check isAdded, but isScanning must still be false.
        if (selectedItems.size() == 0 && !isScanning) {
            binding.actionButton.setText(R.string.scanned_successfully);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
    }
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView, so binding is already set when the ad container
        // is hidden.
        if (ClickGuard.adsDisabled) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // Without a network the slot is hidden rather than left empty.
        if (((MainActivity) requireActivity()).isNetworkAvailable()) {
            new NativeAdLoader(requireActivity()).show(binding.adContainer, binding.adFrame, binding.adText, Permissions.nativeAdLayout, 7, this);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
    @Override
    public void onItemClick(int pos) {
    }
    @Override
    public void onLoaded(NativeAd nativeAd) {
        // The ad can arrive after the fragment has left its activity. These checks skip
        // requireActivity in that case.
        if (!isAdded()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        new NativeAdLoader(requireActivity()).populate(binding.adContainer, binding.adFrame, binding.adText, false, 7, this);
    }

    @Override
    public boolean onSelectionChanged() {
        // Selection is allowed only once isScanning has been cleared.
        return !isScanning;
    }
}
