/*
 * Hook through which the fragment's generated component injects the dependencies of an
 * ImagesFragment.
 */
package app.duplicate.images;

import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;

public interface FragmentInjector {
    void inject(ImagesFragment fragment);
}
