/*
 * Declares the single inject hook that the generated component is cast to, so AudiosFragment
 * receives its dependencies.
 */
package app.audios.coroutines;

import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;

public interface AudiosInjector {
    void inject(AudiosFragment fragment);
}
