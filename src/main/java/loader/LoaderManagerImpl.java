/*
 * Loader manager that keeps its owner and the owner's ViewModelStore and, on dump, prints one line
 * naming the owner.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The loader manager of one owner, kept with the owner's ViewModelStore.
 */
public class LoaderManagerImpl extends LoaderManager {

    /**
     * Passed in by LoaderManager.getInstance; its toString appears in dump output.
     */
    public final LifecycleOwner owner;
    public final ViewModelStore viewModelStore;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore viewModelStore) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
    }

    /**
     * Prints one line naming the owner; this manager holds no loaders.
     */
    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        // The owner's toString fills the braces, e.g. prefix "  " gives "  LoaderManager{...}".
        writer.println("LoaderManager{" + owner + "}");
    }
}
