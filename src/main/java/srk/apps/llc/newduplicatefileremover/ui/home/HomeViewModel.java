/*
 * Holds the home screen's live readings (progress, percent, storage percentage, status text and
 * message), each starting at zero or an empty string until the pollers fill it in. getData clears
 * any running pollers, then launches a one-off storage collection on the IO dispatcher and posts a
 * CPU poller and a RAM poller to two handlers on the main looper. stopData stops only those
 * handler pollers, so call it when the screen goes away.
 */
package srk.apps.llc.newduplicatefileremover.ui.home;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.home.CpuUsagePoller;
import app.home.HomeMemoryRefresher;
import app.home.StorageUsageCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HomeViewModel extends AndroidViewModel {
    public MutableLiveData<String> message;
    public MutableLiveData<Float> percent;
    public MutableLiveData<Float> progress;
    public MutableLiveData<Integer> storagePercent;
    public int count;
    public MutableLiveData<String> statusText;
    public String title;
    public String subtitle;
    /**
     * Both handlers use the main looper; keeping two lets the CPU and RAM pollers be queued
     * separately, though stopData clears both together.
     */
    public final Handler mainHandler;
    public final Handler uiHandler;

    public HomeViewModel(Application application) {
        super(application);
        this.title = "";
        this.subtitle = "";
        this.progress = new MutableLiveData<>(0.0f);
        this.storagePercent = new MutableLiveData<>(0);
        this.statusText = new MutableLiveData<>("");
        this.percent = new MutableLiveData<>(0.0f);
        this.message = new MutableLiveData<>("");
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    /** The application context, for the system services the readings use. */
    public Context getContext() {
        return getApplication();
    }

    /**
     * Starts the readings: storage once on IO; CPU on mainHandler and RAM on uiHandler, each
     * reposting itself every 2 s until its handler's callbacks are removed (stopData).
     */
    public void getData() {
        // Clearing first means calling getData again replaces the pollers rather than running a
        // second copy of each.
        stopData();
        // The job runs in a fresh scope that is not tied to this ViewModel, and stopData does not
        // cancel it; it always runs to completion.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new StorageUsageCollector(this, null));
        this.mainHandler.post(new CpuUsagePoller(this));
        this.uiHandler.post(new HomeMemoryRefresher(this));
    }

    /** Stops the CPU and RAM pollers. */
    public void stopData() {
        // A null token removes every pending callback and message on the handler, whatever the
        // poster.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.uiHandler.removeCallbacksAndMessages(null);
    }
}
