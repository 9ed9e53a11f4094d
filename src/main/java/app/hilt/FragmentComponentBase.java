package app.hilt;

/**
 * Base of the fragment component: the fragment injectors and the view-model entry point listed
 * in BaseAppComponent.
 */
public abstract class FragmentComponentBase extends BaseAppComponent {
}
