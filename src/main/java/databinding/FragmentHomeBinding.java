/*
 * Holds direct references to every view of the home screen, so the fragment can update the status
 * texts, the two donut gauges with their percent and detail labels, the rocket animation and
 * button, and the six feature cards without calling findViewById again. The private constructor
 * resolves all ids in one pass over the inflated root, and inflate is the only way to obtain an
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/** View binding for res/layout/fragment_home.xml, the home screen. */
public final class FragmentHomeBinding {
    public final ScrollView root;
    public final TextView statusTitle;
    public final TextView statusSubtitle;
    public final TextView statusCount;
    public final TextView cleaningView;
    public final ImageView appIconView;
    public final LottieAnimationView rocketAnimation;
    public final Button rocketButton;
    /** The six cards: images, videos, audios, documents, others, contacts. */
    public final View firstFeatureButton;
    public final View secondFeatureButton;
    public final View thirdFeatureButton;
    public final View fourthFeatureButton;
    public final View fifthFeatureButton;
    public final View sixthFeatureButton;
    /** CPU */
    public final DonutProgress primaryDonut;
    public final TextView primaryPercent;
    /** storage "used / total GB" */
    public final TextView primaryDetail;
    /** RAM */
    public final DonutProgress secondaryDonut;
    public final TextView secondaryPercent;
    public final TextView secondaryDetail;

    private FragmentHomeBinding(View view) {
        // The layout's root must be a ScrollView, or this cast throws.
        root = (ScrollView) view;
        // findViewById is generic, so each assignment casts to the field's type; a layout view of
        // another class throws ClassCastException during construction.
        statusTitle = view.findViewById(R.id.statusTitle);
        statusSubtitle = view.findViewById(R.id.statusSubtitle);
        statusCount = view.findViewById(R.id.statusCount);
        cleaningView = view.findViewById(R.id.cleaningView);
        appIconView = view.findViewById(R.id.appIconView);
        rocketAnimation = view.findViewById(R.id.rocketAnimation);
        rocketButton = view.findViewById(R.id.rocketButton);
        // The six cards are typed as plain View, so any view class in the layout fits and these
        // lookups cannot fail on type.
        firstFeatureButton = view.findViewById(R.id.firstFeatureButton);
        secondFeatureButton = view.findViewById(R.id.secondFeatureButton);
        thirdFeatureButton = view.findViewById(R.id.thirdFeatureButton);
        fourthFeatureButton = view.findViewById(R.id.fourthFeatureButton);
        fifthFeatureButton = view.findViewById(R.id.fifthFeatureButton);
        sixthFeatureButton = view.findViewById(R.id.sixthFeatureButton);
        primaryDonut = view.findViewById(R.id.primaryDonut);
        primaryPercent = view.findViewById(R.id.primaryPercent);
        primaryDetail = view.findViewById(R.id.primaryDetail);
        secondaryDonut = view.findViewById(R.id.secondaryDonut);
        secondaryPercent = view.findViewById(R.id.secondaryPercent);
        secondaryDetail = view.findViewById(R.id.secondaryDetail);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
