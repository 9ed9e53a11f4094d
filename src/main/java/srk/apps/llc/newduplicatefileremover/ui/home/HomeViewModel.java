package srk.apps.llc.newduplicatefileremover.ui.home;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class HomeViewModel extends AndroidViewModel {
    public MutableLiveData<String> message;
    public MutableLiveData<Float> percent;
    public MutableLiveData<Float> progress;
    public MutableLiveData<Integer> itemCount;
    public int count;
    public MutableLiveData<String> statusText;
    public String title;
    public String subtitle;
    public final Handler mainHandler;
    public final Handler uiHandler;

    /**
     * Every LiveData starts at zero or an empty string, so an observer gets a value at once. Both
     * handlers use the main looper, so anything posted runs on the UI thread.
     */
    public HomeViewModel(Application application) {
        super(application);
        this.title = "";
        this.subtitle = "";
        this.progress = new MutableLiveData<>(0.0f);
        this.itemCount = new MutableLiveData<>(0);
        this.statusText = new MutableLiveData<>("");
        this.percent = new MutableLiveData<>(0.0f);
        this.message = new MutableLiveData<>("");
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.uiHandler = new Handler(Looper.getMainLooper());
    }
}
