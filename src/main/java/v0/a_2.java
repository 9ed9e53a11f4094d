package v0;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class a_2 {

    /**
     * The owner must implement both LifecycleOwner and ViewModelStoreOwner. It is passed along with its own getViewModelStore().
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> a_2 b(T owner) {
        return new b_2(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void a(String prefix, FileDescriptor fd,
                           PrintWriter writer, String[] args);
}
