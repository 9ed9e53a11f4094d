/*
 * Loader manager base class with a factory that builds a LoaderManagerImpl for an owner.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    /**
     * The owner must implement both LifecycleOwner and ViewModelStoreOwner. It is passed along with its own getViewModelStore().
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
        // The owner's own ViewModelStore goes to the impl, so the manager is tied to that owner.
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    /**
     * Prints debug state to writer; each line starts with prefix.
     */
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd,
                           PrintWriter writer, String[] args);
}
