/*
 * Binds the splash screen differently from its sibling bindings: inflate finds the views itself
 * and passes them to a public constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

/** View binding for res/layout/fragment_splash.xml, the splash screen. */
public final class FragmentSplashBinding {
    public final ConstraintLayout root;
    public final Guideline guideline;
    public final LottieAnimationView recoveringlottie;
    public final TextView textView;

    /**
     * Public, so a binding can also be assembled from views obtained elsewhere; no argument is
     * checked.
     */
    public FragmentSplashBinding(ConstraintLayout root, Guideline guideline,
                                 LottieAnimationView recoveringlottie, TextView textView) {
        this.root = root;
        this.guideline = guideline;
        this.recoveringlottie = recoveringlottie;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the return value is the layout's own ConstraintLayout root; it
        // is added to parent afterwards only when asked, which then requires a non-null parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSplashBinding(root, root.findViewById(R.id.guideline),
                root.findViewById(R.id.recoveringlottie), root.findViewById(R.id.textView));
    }
}
