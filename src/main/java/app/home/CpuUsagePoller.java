package app.home;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel;

public final class CpuUsagePoller implements Runnable {
    public final HomeViewModel viewModel;

    public CpuUsagePoller(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run starts one calculation and posts itself again after 2000 ms, so polling
        // repeats.
        q8.a_2.e(p9.i_2.a(p9.i0_2.c), null, null, new CpuUsageCalculator(this.viewModel, null), 3, null);
        this.viewModel.mainHandler.postDelayed(this, 2000L);
    }
}
