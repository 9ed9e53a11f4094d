/*
 * Hashes non-media files, such as packages, archives, configuration, web and log files, throughout
 * a folder tree so that files with equal bytes can be shown together. scanDirectory visits each
 * entry once and bumps scannedFiles for it. It recurses into folders and, for a file accepted by
 * the suffix checks, digests its whole content. The resulting hex key selects a list in
 * hashGroups. A key's first file is also appended to duplicates and published as a copy through
 * duplicateGroups, and any later file with that key is added to the list with true as its last
 * argument. Counters and groups persist across calls, so one instance accumulates results over
 * several roots.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateOthers;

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

public final class OthersViewModel extends AndroidViewModel {
    /**
     * Each posted value is a snapshot of duplicates and never includes the files flagged as later
     * matches.
     */
    public MutableLiveData<ArrayList<VideoItem>> duplicateGroups = new MutableLiveData<>();
    public int counter;
    /**
     * Incremented for every directory and file visited, whether or not it is hashed, and never
     * reset.
     */
    public int scannedFiles;
    public ArrayList<VideoItem> duplicates = new ArrayList<>();
    /**
     * A HashMap keyed by the hex key. Each value list keeps the order in which matching files were
     * met, with the first entry built using false.
     */
    public final Map<String, List<VideoItem>> hashGroups = new HashMap();
    public String hashLabel;
    /**
     * Shares scannedFiles with the screen. It can be higher than the number of hashed files
     * because every visited entry adds one.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);


    public OthersViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        String string = getApplication().getResources().getString(R.string.fileshash);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…tring(R.string.fileshash)");
        this.hashLabel = string;
    }




    /**
     * Works depth first: a folder's subtree is finished before its next sibling is looked at. A
     * null listing, from a non-folder or an unreadable path, ends the call with no change. The
     * order of each listing comes from File.listFiles, which guarantees none, so the file that
     * heads a group and the others flagged after it can differ between runs.
     */
    public final void scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                        // Counted before the suffix test, so every file and folder counts once.
                        this.scannedFiles++;
                        if (child.isDirectory()) {
                            // The folder itself has already been counted, and its own children add
                            // to the same counter inside the recursive call.
                            scanDirectory(child);
                        } else if (!FilePaths.endsWith(child, "file.path", ".exo", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".apk", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".exi", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".dat", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".m4a", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".json", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".chck", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".config", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".json", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".browser", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".map", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".apk", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".nomedia", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".otf", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".ini", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pern", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".log", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".sav", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".res", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pak", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".js", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".zip", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".html", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".css", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".py", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pak", false, 2)

                                && !FilePaths.endsWith(child, "file.path", ".forf", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".blog", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".lck", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pem", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".svg", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".aspx", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pem", false, 2)) {
                        } else {
                            // On an open or read error the file is left out of every group, but
                            // its count stays; the stream is closed on every way out.
                            try (FileInputStream fileInputStream = new FileInputStream(child)) {
                                // Reads in 100000-byte blocks, so a 1000000-byte archive takes ten
                                // full reads and then -1. A file of 0 bytes is digested as empty
                                // input, and all such files land in one group.
                                byte[] buffer = new byte[100000];
                                MessageDigest instance = MessageDigest.getInstance("MD5");
                                int bytesRead = 0;
                                while (bytesRead != -1) {
                                    bytesRead = fileInputStream.read(buffer);
                                    if (bytesRead > 0) {
                                        instance.update(buffer, 0, bytesRead);
                                    }
                                }
                                // Files with the same content share a hash; every later one is flagged as a duplicate
                                String uniqueFileHash = new BigInteger(1, instance.digest(instance.digest())).toString(16);
                                // The hex text has no leading zeros, so a digest beginning 0x00
                                // 0x1f yields a key beginning "1f", and key lengths can vary.
                                List<VideoItem> list = this.hashGroups.get(uniqueFileHash);
                                if (list == null) {
                                    LinkedList linkedList = new LinkedList();
                                    String name = child.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = child.getAbsolutePath();
                                    long length = child.length();
                                    linkedList.add(new VideoItem(name, absolutePath, length, false));
                                    // Only a group's first file is added here, and a copy of the
                                    // duplicates list is passed on after each addition.
                                    duplicates.addAll(linkedList);
                                    duplicateGroups.postValue(new ArrayList<>(duplicates));
                                    // The new list becomes the group that the put below stores,
                                    // and any later match is appended to it.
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
                                // For an existing key this re-stores the same list object, so the
                                // entry stays as it was.
                                map.put(uniqueFileHash, list);

                                // Skipped and failed files never trigger a progress update.
                                progress.postValue(scannedFiles);
                            } catch (IOException | NoSuchAlgorithmException ignored) {
                                // unreadable files are skipped
                            }
                        }

            }
        }
    }

}
