package app.welterel.jobs;

import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;

/**
 * Injects the dependencies of a {@link VideosFragment}.
 */
public interface VideosFragmentEntryPoint {
    /**
     * Called once per fragment instance, from injectOnce when the fragment is attached.
     */
    void inject(VideosFragment fragment);
}
