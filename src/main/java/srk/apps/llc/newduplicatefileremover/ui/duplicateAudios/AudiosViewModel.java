/*
 * Walks a directory tree and groups audio files by a hash of their content, so that files with
 * identical bytes fall into one group. Each file ending in .mp3, .flac, .wav or .ogg is read fully
 * and hashed. filesByHash maps each hash to every file that has it. Only the first file of each
 * hash goes into duplicateGroups, and a copy of that list is posted to groupsLiveData.
 * scannedCountLiveData gets the running count of visited entries. Results are sent with postValue,
 * so scanDirectory can run off the main thread. The maps and counters are never reset, so a second
 * scan adds to the first.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateAudios;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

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

import kotlin.text.StringsKt;

import models.VideoItem;

public final class AudiosViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<VideoItem>> groupsLiveData = new MutableLiveData<>();
    /**
     * Holds one entry per distinct hash, namely the first file found with it. The later matches
     * are kept only in filesByHash.
     */
    public ArrayList<VideoItem> duplicateGroups = new ArrayList<>();
    public final Map<String, List<VideoItem>> filesByHash = new HashMap<>();
    public MutableLiveData<Integer> scannedCountLiveData = new MutableLiveData<>(0);
    /**
     * Counts every entry visited, directories and non-audio files included.
     */
    public int filesScanned;
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(Boolean.TRUE);
    public String fileHashTitle;
    public int counter;

    public AudiosViewModel(Application application) {
        super(application);

        String string = getApplication().getResources().getString(R.string.fileshash);
        fileHashTitle = string;
    }

    /**
     * listFiles returns null for a path that is not a readable directory, and then nothing
     * happens. Subdirectories are handled by recursion, so the call depth follows the tree depth.
     */
    public final void scanDirectory(File directory) {
        File[] filesArray = directory.listFiles();
        if (filesArray != null) {
            for (File file : filesArray) {
                filesScanned++;
                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    String fileName = file.getName();
                    // The false argument makes the match case-sensitive. For example, "song.mp3"
                    // is hashed but "SONG.MP3" is skipped.
                    if (StringsKt.endsWith(fileName, ".mp3", false) || StringsKt.endsWith(fileName, ".flac", false) || StringsKt.endsWith(fileName, ".wav", false) || StringsKt.endsWith(fileName, ".ogg", false)) {
                        // The stream is closed on every way out, a read error included.
                        try (FileInputStream input = new FileInputStream(file)) {
                            // The file is read in chunks of 100,000 bytes. A read that returns 0
                            // adds nothing, and -1 ends the loop.
                            byte[] buffer = new byte[100000];
                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            int numRead = 0;
                            while (numRead != -1) {
                                numRead = input.read(buffer);
                                if (numRead > 0) {
                                    digest.update(buffer, 0, numRead);
                                }
                            }

                            // The key is the MD5 of the file's MD5 digest.
                            byte[] digestBytes = digest.digest();
                            // digest() resets the MessageDigest, so this call hashes only the 16
                            // bytes of the first digest.
                            byte[] secondHashedBytes = digest.digest(digestBytes);
                            BigInteger bigInt = new BigInteger(1, secondHashedBytes);
                            // toString(16) drops leading zeros, so a key can be shorter than 32
                            // characters. Every file goes through the same steps, so equal
                            // contents still give equal keys.
                            String uniqueFileHash = bigInt.toString(16);

                            List<VideoItem> fileList = filesByHash.get(uniqueFileHash);
                            // The first file with this hash is flagged false and becomes the
                            // visible entry for its group.
                            if (fileList == null) {
                                fileList = new LinkedList<>();
                                String absolutePath = file.getAbsolutePath();
                                long length = file.length();
                                fileList.add(new VideoItem(fileName, absolutePath, length, false));
                                duplicateGroups.addAll(fileList);
                                // A copy is posted, so the main thread never reads the list this
                                // thread goes on changing.
                                groupsLiveData.postValue(new ArrayList<>(duplicateGroups));
                            } else {
                                String absolutePath = file.getAbsolutePath();
                                long length = file.length();
                                // Each later file with the same hash is flagged true and added
                                // only to the existing group list, with nothing posted.
                                fileList.add(new VideoItem(fileName, absolutePath, length, true));
                            }
                            // This put is what stores a new group. For an existing key it puts
                            // back the same list.
                            filesByHash.put(uniqueFileHash, fileList);
                            // Already counted once when visited above.
                            scannedCountLiveData.postValue(filesScanned);
                        } catch (IOException | NoSuchAlgorithmException exception) {
                        }
                    }
                }
            }
        }
    }
}
