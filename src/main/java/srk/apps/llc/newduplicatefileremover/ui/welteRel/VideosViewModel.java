/*
 * Walks a directory tree and finds video files that share content. It picks videos by seven file
 * extensions and MD5-hashes each file in chunks. Files are grouped by the hex form of that hash.
 * The first file seen for each hash is published through videoList, while later matches are
 * flagged as duplicates and kept only in hashGroups. scanCount reports how many directory entries
 * have been visited so far. All state builds up across calls, so a second scan of the same folder
 * marks every file as a duplicate.
 */
package srk.apps.llc.newduplicatefileremover.ui.welteRel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import files.FilePaths;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import models.VideoItem;

public final class VideosViewModel extends AndroidViewModel {
    public String fileHashLabel;
    public int counter;
    public MutableLiveData<ArrayList<VideoItem>> videoList;
    public ArrayList<VideoItem> welteRel;
    /**
     * Maps the hex hash key to every file with that content, in the order found; the first entry
     * is the one flagged false.
     */
    public final Map<String, List<VideoItem>> hashGroups;
    public MutableLiveData<Integer> scanCount;
    public int scannedCount;
    public MutableLiveData<Boolean> loading;

    public VideosViewModel(Application application) {
        super(application);
        videoList = new MutableLiveData<>();
        welteRel = new ArrayList<>();
        hashGroups = new HashMap<>();
        scanCount = new MutableLiveData<>(0);
        loading = new MutableLiveData<>(true);

        String string = getApplication().getResources().getString(R.string.fileshash);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…tring(R.string.fileshash)");
        fileHashLabel = string;
    }

    /**
     * Recursive, and it runs on the caller's thread; results go out only through postValue, so it
     * can be called off the main thread.
     */
    public final void scanDirectory(File file) {
        int i2;
        // listFiles returns null when file is not a directory or cannot be listed; such a folder
        // is silently skipped.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                // Every entry counts, directories and non-video files included.
                scannedCount++;
                if (file2.isDirectory()) {
                    scanDirectory(file2);
                } else if (FilePaths.endsWith(file2, "file.path", ".mp4", false, 2) || FilePaths.endsWith(file2, "file.path", ".3gp", false, 2) || FilePaths.endsWith(file2, "file.path", ".mkv", false, 2) || FilePaths.endsWith(file2, "file.path", ".webm", false, 2) || FilePaths.endsWith(file2, "file.path", ".avi", false, 2) || FilePaths.endsWith(file2, "file.path", ".mov", false, 2) || FilePaths.endsWith(file2, "file.path", ".wmv", false, 2)) {
                    // The stream is closed on every way out, a read error included.
                    try (FileInputStream fileInputStream = new FileInputStream(file2)) {
                        i2 = 0;
                        // A fixed 100000-byte buffer keeps memory use the same for any file size;
                        // a 250000-byte file takes three reads before -1.
                        byte[] buffer = new byte[100000];
                        MessageDigest instance = MessageDigest.getInstance("MD5");

                        while (true) {
                            int read = fileInputStream.read(buffer);
                            i2 = read;
                            if (read == -1) {
                                break;
                            }
                            if (i2 > 0) {
                                instance.update(buffer, 0, i2);
                            }
                        }
                        // the key is the MD5 of the file's MD5 digest; equal contents give equal keys
                        byte[] digest = instance.digest(instance.digest());
                        // Signum 1 keeps the value positive, and toString(16) drops leading zeros,
                        // so a digest starting 0x0a gives a key starting with "a". Keys can
                        // therefore be shorter than 32 characters.
                        BigInteger bigInteger = new BigInteger(1, digest);
                        String str = bigInteger.toString(16);
                        List<VideoItem> list = hashGroups.get(str);
                        // The first file seen with a key is flagged false, and only that file is
                        // added to welteRel and posted. Later matches are flagged true and
                        // go only into the group.
                        if (list == null) {
                            list = new LinkedList<>();
                            String name = file2.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            list.add(new VideoItem(name, file2.getAbsolutePath(), file2.length(), false));
                            // The list holds only the new item here, so exactly one VideoItem is
                            // appended.
                            welteRel.addAll(list);
                            // A copy is posted, so the main thread never reads the list this
                            // thread goes on changing.
                            videoList.postValue(new ArrayList<>(welteRel));
                        } else {
                            String name = file2.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            list.add(new VideoItem(name, file2.getAbsolutePath(), file2.length(), true));
                        }
                        Map<String, List<VideoItem>> hashMap = hashGroups;
                        String str2 = str;
                        Intrinsics.checkNotNullExpressionValue(str, "uniqueFileHash");
                        hashMap.put(str2, list);
                        // Already counted once when visited above.
                        scanCount.postValue(scannedCount);
                    } catch (IOException | NoSuchAlgorithmException e) {
                        // files that cannot be read or hashed are skipped
                    }
                }
            }
        }

    }
}
