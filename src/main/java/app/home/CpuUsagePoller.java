/*
 * Repeats CPU load sampling every two seconds. Each run launches a new CpuUsageCalculator on the
 * IO dispatcher and then reposts itself on the view model's mainHandler. Polling continues until
 * this runnable is removed from that handler.
 */
package app.home;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel;

public final class CpuUsagePoller implements Runnable {
    public final HomeViewModel viewModel;

    public CpuUsagePoller(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The sampling runs in a new scope on the IO dispatcher, so the file reads stay off the
        // handler's thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CpuUsageCalculator(this.viewModel, null));
        // Re-posting itself sets up the next run 2000 ms later.
        this.viewModel.mainHandler.postDelayed(this, 2000L);
    }
}
