/*
 * Scans a folder tree for image files and groups them by a hash of their bytes, so that files with
 * the same content end up together. Each call to scanDirectory walks the listing, descends into
 * subfolders at once, and counts every entry in scannedFiles. It hashes a file only when one of
 * the image suffix checks passes. The first file of each content goes into duplicates and is
 * published through duplicateGroups, while later matches are appended only to that content's list
 * in hashGroups. The counters and maps carry over between calls.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateImages;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import files.FilePaths;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import kotlin.jvm.internal.Intrinsics;

import models.VideoItem;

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

public final class ImagesViewModel extends AndroidViewModel {
    /**
     * Receives a fresh ArrayList after each new content, listing only the first file found for
     * every content.
     */
    public MutableLiveData<ArrayList<VideoItem>> duplicateGroups = new MutableLiveData<>();
    public int counter;
    public int scannedFiles;
    public ArrayList<VideoItem> duplicates = new ArrayList<>();
    /**
     * Maps each key string to its files in the order they were met. A list holds at least one
     * entry once it is stored.
     */
    public final Map<String, List<VideoItem>> hashGroups = new HashMap();
    public String hashLabel;
    /**
     * Tracks scannedFiles, which counts directories and non-image files as well as hashed ones.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);


    public ImagesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        String string = getApplication().getResources().getString(R.string.fileshash);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…tring(R.string.fileshash)");
        this.hashLabel = string;
    }




    /**
     * Recursion is depth first, so a nested image is grouped before the later siblings of its
     * parent folder. If listFiles yields null, the call does nothing. The order of a listing is
     * not defined by File, so the file marked first in a group depends on the file system.
     */
    public final void scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                        // Every entry bumps the count here, once.
                        this.scannedFiles++;
                        if (child.isDirectory()) {
                            // A subfolder is counted once above and then contributes its own
                            // entries through the recursive call.
                            scanDirectory(child);
                        } else if (!FilePaths.endsWith(child, "file.path", ".png", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".jpg", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".jpeg", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".gif", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".bmp", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".webp", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".cnt", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".tiff", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".ico", false, 2)) {
                        } else {
                            // Any read failure drops the file from grouping without posting
                            // progress.
                            // The stream is closed on every way out, a read error included.
                            try (FileInputStream fileInputStream = new FileInputStream(child)) {
                                byte[] buffer = new byte[100000];
                                MessageDigest instance = MessageDigest.getInstance("MD5");
                                int bytesRead = 0;
                                // Reads 100000 bytes at a time, so a 120000-byte picture takes two
                                // reads before -1 ends the loop. A zero-length read adds nothing
                                // to the digest.
                                while (bytesRead != -1) {
                                    bytesRead = fileInputStream.read(buffer);
                                    if (bytesRead > 0) {
                                        instance.update(buffer, 0, bytesRead);
                                    }
                                }
                                // Files with the same content share a hash; every later one is flagged as a duplicate
                                String uniqueFileHash = new BigInteger(1, instance.digest(instance.digest())).toString(16);
                                // Same content gives the same key even though it is MD5 applied to
                                // the first MD5. toString(16) drops leading zeros, so keys can be
                                // under 32 characters.
                                List<VideoItem> list = this.hashGroups.get(uniqueFileHash);
                                if (list == null) {
                                    LinkedList linkedList = new LinkedList();
                                    String name = child.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = child.getAbsolutePath();
                                    long length = child.length();
                                    linkedList.add(new VideoItem(name, absolutePath, length, false));
                                    duplicates.addAll(linkedList);
                                    // A copy is posted, so the main thread never reads the list
                                    // this thread goes on changing.
                                    duplicateGroups.postValue(new ArrayList<>(duplicates));
                                    // This single-entry list becomes the group, and later matches
                                    // are appended to it.
                                    list = linkedList;
                                } else {
                                    String name2 = child.getName();
                                    Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                                    String absolutePath2 = child.getAbsolutePath();
                                    long length2 = child.length();
                                    list.add(new VideoItem(name2, absolutePath2, length2, true));
                                }
                                Map<String, List<VideoItem>> map = this.hashGroups;
                                Intrinsics.checkNotNullExpressionValue(uniqueFileHash, "uniqueFileHash");
                                // On the first sighting this put creates the group; afterwards it
                                // stores the same list again.
                                map.put(uniqueFileHash, list);

                                // Only hashed images post progress, so the value the screen sees
                                // skips the counts reached by folders and other files.
                                progress.postValue(scannedFiles);
                            } catch (IOException | NoSuchAlgorithmException ignored) {
                                // unreadable files are skipped
                            }
                        }

            }
        }
    }

}
