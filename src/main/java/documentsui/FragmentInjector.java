/*
 * Hilt injector that DocumentsFragment's generated component is cast to in
 * BaseHiltFragment.inject.
 */
package documentsui;

import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;

public interface FragmentInjector {


    void inject(DocumentsFragment documentsFragment);
}
