/*
 * Holds the state of a contact scan for ContactsFragment. The fragment hands this model to
 * scanContacts and observes its loading flag, scanned count and groups LiveData, while the plain
 * fields hold the backing list, hash map and counters.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateContacts;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.DuplicateContact;

public final class ContactsViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<DuplicateContact>> groupsLiveData = new MutableLiveData<>();
    public ArrayList<DuplicateContact> duplicateGroups = new ArrayList<>();
    public final Map<String, List<DuplicateContact>> filesByHash = new HashMap<>();
    public MutableLiveData<Integer> scannedCountLiveData = new MutableLiveData<>(0);
    public int filesScanned;
    /**
     * Loading starts as TRUE, so the first observer sees the scan as running before any result is
     * posted.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(Boolean.TRUE);
    public String fileHashTitle;
    public int pendingCount;
    public ContactsViewModel(Application application) {
        super(application);
        String string = getApplication().getResources().getString(R.string.fileshash);
        fileHashTitle = string;
    }
}
