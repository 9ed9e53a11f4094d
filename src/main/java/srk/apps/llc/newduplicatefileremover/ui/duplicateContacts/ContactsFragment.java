package srk.apps.llc.newduplicatefileremover.ui.duplicateContacts;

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
import contacts.ScanContactsCoroutine;

import d.a_2;

import databinding.ContactsBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import listeners.ItemActionListener;

import m4.b_2;

import models.DuplicateContact;

import utils.ClickGuard;
import utils.Permissions;
import utils.SafeClickListener;

import java.util.ArrayList;

import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * Screen that lists duplicate contacts, with a delete button and a native ad. It acts as the
 * adapter's ItemActionListener.
 */
public final class ContactsFragment extends ContactsHiltFragment implements ItemActionListener, NativeAdLoader.NativeAdCallback{

    public final Lazy viewModelLazy;
    public ContactsBinding binding;
    public OnBackPressedCallback backCallback;
    public ArrayList<DuplicateContact> selectedItems;
    public DuplicateAdapter contactsAdapter;
    public boolean isIdle;

    public ContactsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment itself through FragmentProvider, so the view model is
        // scoped to this fragment, not the activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(ContactsViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        selectedItems = new ArrayList<>();
        // isIdle starts true. While it stays true, selection is disabled and none of the status
        // texts are updated.
        isIdle = true;
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) viewModelLazy.getValue();
    }

    @Override
    public android.view.View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContactsBinding.inflate(inflater, container, false);

        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        MainActivity contactsActivity = (MainActivity) l0();
        contactsActivity.applyStatusBarColor(R.color.contacts_dark);

        backCallback = new BackPressCallback(this);
        l0().r.addCallback(l0(), backCallback);

        contactsAdapter = new DuplicateAdapter(selectedItems,this);

        binding.recyclerView.setHasFixedSize(true);
        m0();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(contactsAdapter);

        ContactsViewModel model = getViewModel();
        q8.a_2.e(a_2.m(model), p9.i0_2.c, null, new ScanContactsCoroutine(model, null), 2, null);

        // Each ContactsObserver gets an index (0, 1, 2) that must stay paired with the LiveData it
        // observes.
        getViewModel().loadingLiveData.observe(J(), new ContactsObserver(this, 0));
        getViewModel().scannedCountLiveData.observe(J(), new ContactsObserver(this, 1));
        getViewModel().groupsLiveData.observe(J(), new ContactsObserver(this, 2));


        binding.toolbar.setBackgroundColor(E().getColor(R.color.contacts, null));
        binding.titleText.setText(I(R.string.duplicate_contacts));
        binding.rvBottom.setBackgroundTintList(ColorStateList.valueOf(E().getColor(R.color.contacts, null)));

        ContactsBinding contactsBinding = binding;
        View view = contactsBinding.rvBack;
        ContactsBackHandler contactsBackHandler = new ContactsBackHandler(this);

        view.setOnClickListener(new SafeClickListener(600L, contactsBackHandler));


        ContactsBinding contactsBinding1 = binding;
        View view1 = contactsBinding1.rvBottom;
        DeleteClickHandler deleteClickHandler = new DeleteClickHandler(this);

        view1.setOnClickListener(new SafeClickListener(600L, deleteClickHandler));

        // The interstitial is requested only while ads are enabled.
        if (!ClickGuard.adsDisabled) {
            InterstitialHelper.loadAd((MainActivity) l0());
        }



        return binding.root;
    }

    @Override
    public void U() {
        O = true;
        if (backCallback != null) {
            backCallback.a = false;
            backCallback.b();
        }
    }

    @Override
    public void V() {
        O = true;
        MainActivity contactsActivity = (MainActivity) l0();
        // Puts back the blue status bar that the contacts_dark colour replaced. Once binding is
        // null here, no later callback may use it.
        contactsActivity.applyStatusBarColor(R.color.blue);
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        MainActivity mainActivity = (MainActivity) l0();

        // 0 is PERMISSION_GRANTED. The screen is left only when both required permissions are
        // missing; with either one granted, execution continues.
        if (mainActivity.checkSelfPermission(Permissions.required[0]) != 0 && ((MainActivity) l0()).checkSelfPermission(Permissions.required[1]) != 0) {
            NavController navController = NavHostFragment.findNavController(this);
            NavDestination destination = navController.c();
            // A null destination gives 0, which never equals R.id.nav_contacts.
            if ((destination != null ? destination.o_4 : 0) == R.id.nav_contacts) {
                NavController res = NavHostFragment.findNavController(this);
                res.f();
                return;
            }
            return;
        }
        if ((getViewModel()).filesScanned > 0 && !isIdle && N() && !x && !L) {
            String duplicateFiles = contactsAdapter.g() + " "
                    + I(R.string.duplicatedfiles);
            binding.countText.setText(duplicateFiles);
        }
        // While items are selected, the prompt becomes delete_selected and the empty view is
        // hidden.
        if (selectedItems.size() > 0 && !isIdle && N() && !x && !L) {
            binding.statusText.setText(R.string.delete_selected);
            binding.emptyView.setVisibility(View.GONE);
            return;
        }
        // A finished scan with nothing selected shows scanned_successfully and the empty view.
        if (selectedItems.size() == 0 && !isIdle) {
            binding.statusText.setText(R.string.scanned_successfully);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
    }
    @Override
    public void f0(android.view.View view, Bundle savedInstanceState) {
        // With ads disabled, the container is hidden and no native ad is requested.
        if (ClickGuard.adsDisabled) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        if (!N()) {
            return;
        }
        if (L) {
            return;
        }
        // Without a network connection the ad container is hidden rather than left as an empty
        // space.
        if (((MainActivity) l0()).isNetworkAvailable()) {
            new NativeAdLoader(l0()).show(binding.adContainer, binding.adFrame, binding.adPlaceholder, Permissions.nativeAdOption, 7, this);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
    @Override
    public void onItemClick(int pos) {
    }
    @Override
    public void onLoaded(b_2 nativeAd) {
        if (!N()) {
            return;
        }
        if (L) {
            return;
        }
        // Uses the same three views and the same 7 that the show call passes. Keep the two calls
        // in step.
        new NativeAdLoader(l0()).populate(binding.adContainer, binding.adFrame, binding.adPlaceholder, false, 7, this);
    }

    @Override
    public boolean isSelectionEnabled() {
        // Selection is allowed only once isIdle has been cleared.
        return !isIdle;
    }
}
