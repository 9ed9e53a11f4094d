/*
 * Shows the splash layout and decides whether the app may continue, based on which package
 * installed it. onCreateView binds the three required child views, then either schedules
 * ToHomeRunnable five seconds later or shows a toast and closes the app. onPause and onResume
 * together make a return to the foreground jump straight to home when the splash is still the
 * current destination. onDestroyView cancels the pending runnable and undoes the
 * MainActivity.firstRun change that onCreateView made.
 */
package srk.apps.llc.newduplicatefileremover.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

import java.util.Arrays;

import java.util.ArrayList;

import databinding.FragmentSplashBinding;

import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class SplashFragment extends BaseFragment {
    public static final int NONE = 0;
    public FragmentSplashBinding binding;
    public boolean resumed;
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_splash, container, false);
        // i always holds the ID being looked up, so the exception below names whichever child was
        // missing.
        int i = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, i);
        if (guideline != null) {
            i = R.id.recoveringlottie;
            LottieAnimationView rl = (LottieAnimationView) ViewBindings.findChildViewById(inflate, i);
            if (rl != null) {
                i = R.id.textView;
                TextView tv = (TextView) ViewBindings.findChildViewById(inflate, i);

                if (tv != null) {
                    binding = new FragmentSplashBinding((ConstraintLayout) inflate, guideline, rl, tv);


                    // This flag stays false while this view exists; onDestroyView sets it back to
                    // true.
                    MainActivity.firstRun = false;

                    Context context = requireContext();
                    // The only installer packages accepted; any other installer goes to the else
                    // branch.
                    ArrayList arrayList = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending", "com.google.android.feedback"}));
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());

                    // A null installer name, where the package manager reports none, is also
                    // treated as unauthorized.
                    if (installerPackageName != null && arrayList.contains(installerPackageName)) {
                        handler = new Handler(Looper.getMainLooper());
                        // ToHomeRunnable runs 5000 ms later on the main thread.
                        handler.postDelayed(new ToHomeRunnable(this), 5000);
                    } else {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(requireActivity(), getString(R.string.unautherizedsource), 1).show();
                        // finishAffinity closes the activity stack, but this method still goes on
                        // to return the root view.
                        requireActivity().finishAffinity();
                    }
                    // This local copy shadows the field; the null check guards the later field
                    // reads.
                    FragmentSplashBinding binding = this.binding;

                    Intrinsics.checkNotNull(binding);

                    ConstraintLayout root = (ConstraintLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when one of guideline, recoveringlottie or textView is absent from the
        // inflated layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.handler;
        if (handler != null) {
            // This drops a still-pending ToHomeRunnable so it cannot navigate after the view is
            // gone; handler is null on the unauthorized path.
            handler.removeCallbacksAndMessages(null);
        }
        this.binding = null;
        MainActivity.firstRun = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set on pause, not on resume. So the first onResume after creation does not
        // navigate, but any later resume does.
        this.resumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Navigation happens only after onResume has set resumed, and only while the destination is
        // nav_splash. This keeps the splash-to-home action from firing on another screen.
        if (this.resumed) {
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            NavDestination destination = navController.getCurrentDestination();
            // Without this check, navigate would fail when the current destination has no such
            // action, for example when home is already showing.
            if (destination != null && destination.getId() == R.id.nav_splash) {
                Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                NavController navController2 = NavHostFragment.findNavController(this);
                Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                navController2.navigate(R.id.action_nav_splash_to_nav_home);
            }
        }
    }
}
