/*
 * Zero-argument function that invokes the wrapped provider, casts its result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore. If the provider returns anything
 * else, the cast throws ClassCastException.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateContacts;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
