/*
 * Home screen fragment: onCreateView gathers system services and the installed-app list, then
 * wires five view model streams to HomeObserver, starts getData and sets throttled click handlers.
 * The handlers and observers reach this fragment's public fields, so those fields are filled
 * before listeners runs. The static resumeEnabled gate is shared with other classes, such as the
 * menu runnables, and onResume sets it again. Two main-looper handlers carry delayed work; both
 * are cleared in onDestroyView, after stopData and before the binding is dropped.
 */
package srk.apps.llc.newduplicatefileremover.ui.home;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.home.AudiosClickHandler;
import app.home.HomeContactsNavigator;
import app.home.HomeDocumentsNavigator;
import app.home.HomeObserver;
import app.home.HomeOthersNavigator;
import app.home.HomeVideosNavigator;
import app.home.ImagesClickHandler;
import app.home.InjectableFragment;
import app.home.RocketClickHandler;
import app.home.TouchListener;
import databinding.FragmentHomeBinding;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import utils.SafeClickListener;

/**
 * Home: CPU, storage and RAM readings, the rocket that kills background apps, and the six cards
 * that open the duplicate screens.
 */
public class HomeFragment extends InjectableFragment {
    /**
     * Gate against double taps for every home control and menu item: each clears it while its
     * action runs. True whenever home is idle, so it is set again each time home resumes.
     */
    public static boolean resumeEnabled = true;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentHomeBinding binding;
    public HomeViewModel viewModel;
    public Vibrator vibrator;
    public PackageManager packageManager;
    public ActivityManager activityManager;
    /** The apps the rocket works on; null until read, and then the rocket does nothing. */
    public List<ApplicationInfo> installedApps;
    /** Icons of the apps the rocket went through, filled on IO and shown in turn on main. */
    public final List<Drawable> cachedIcons = Collections.synchronizedList(new ArrayList<>());
    /** Index of the icon frame the rocket animation shows next. */
    public int iconIndex;
    /**
     * Kept apart from adHandler so disableResumeAd can clear ad work alone while other posted work
     * stays.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler adHandler = new Handler(Looper.getMainLooper());

    /** Called just before home navigates away: drops the ad load still pending on home. */
    public static void disableResumeAd(HomeFragment fragment) {
        // The null token removes every callback and message on adHandler only; mainHandler keeps
        // its work.
        fragment.adHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false: the fragment framework attaches the returned root to container.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        Context context = requireContext();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = context.getPackageManager();
        // Read once per view creation on the main thread, so apps installed later are missed until
        // the view is made again.
        installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        // Scoped to the fragment, not its view, so the same view model serves each new view after
        // a view is destroyed.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Observing with the view lifecycle owner removes the observers with the view, so the next
        // onCreateView does not stack duplicates.
        viewModel.progress.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        viewModel.storagePercent.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        viewModel.statusText.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
        viewModel.percent.observe(getViewLifecycleOwner(), new HomeObserver(this, 3));
        viewModel.message.observe(getViewLifecycleOwner(), new HomeObserver(this, 4));
        // Started after the five observers are attached; onDestroyView stops it with stopData.
        viewModel.getData();

        listeners();
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void listeners() {
        // Each control gets its own SafeClickListener, so the 600 ms window is per control: rocket
        // taps at 0 and 400 ms run once, but a feature card tapped at 400 ms still runs.
        binding.rocketButton.setOnClickListener(new SafeClickListener(600L, new RocketClickHandler(this)));
        // Press and hold on the rocket itself; the click stays on rocketButton.
        binding.rocketAnimation.setOnTouchListener(new TouchListener(this));
        binding.firstFeatureButton.setOnClickListener(new SafeClickListener(600L, new ImagesClickHandler(this)));
        binding.secondFeatureButton.setOnClickListener(new SafeClickListener(600L, new HomeVideosNavigator(this)));
        binding.thirdFeatureButton.setOnClickListener(new SafeClickListener(600L, new AudiosClickHandler(this)));
        binding.fourthFeatureButton.setOnClickListener(new SafeClickListener(600L, new HomeDocumentsNavigator(this)));
        binding.fifthFeatureButton.setOnClickListener(new SafeClickListener(600L, new HomeOthersNavigator(this)));
        binding.sixthFeatureButton.setOnClickListener(new SafeClickListener(600L, new HomeContactsNavigator(this)));
    }

    /** The confirm button of a home dialog (DialogClickListener kind 0): asks for the storage permissions. */
    public void onDialogConfirmed() {
        ((MainActivity) requireActivity()).hasStoragePermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any action that cleared the gate and then left home has it open again on return.
        resumeEnabled = true;
    }

    @Override
    public void onDestroyView() {
        // The pollers and the rocket's runnables touch the views, so they stop before the binding goes.
        viewModel.stopData();
        mainHandler.removeCallbacksAndMessages(null);
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Nulled last, so nothing cancelled above can still reach a binding that was set to null.
        binding = null;
    }
}
