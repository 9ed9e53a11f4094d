/*
 * Finds documents whose contents match anywhere under a folder tree and publishes them through
 * LiveData. scanDirectory walks the tree depth first, counts every entry in scannedFiles, and
 * hashes only files that pass one of the document suffix checks. Each hash keys a list in
 * hashGroups. The first file with a given content starts that list and is also appended to
 * duplicates, whose copy is posted to duplicateGroups. Later files with the same content only join
 * the list. Nothing is reset between calls, so scanning the same tree twice files every entry as a
 * later match.
 */
package srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments;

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

public final class DocumentsViewModel extends AndroidViewModel {
    /**
     * Holds one entry per distinct content found so far, each built with false as its last
     * argument. Files that match an earlier content appear only in hashGroups.
     */
    public MutableLiveData<ArrayList<VideoItem>> duplicateGroups = new MutableLiveData<>();
    public int counter;
    public int scannedFiles;
    public ArrayList<VideoItem> duplicates = new ArrayList<>();
    /**
     * Keyed by the hex text of a file's hash. Each list begins with the first file seen and grows
     * in listing order, and the entries after the first carry true as their last VideoItem
     * argument.
     */
    public final Map<String, List<VideoItem>> hashGroups = new HashMap();
    public String hashLabel;
    /**
     * Fed from scannedFiles, so the value includes folders and files that were never hashed.
     */
    public MutableLiveData<Integer> progress = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);


    public DocumentsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Android resolves the fileshash resource against the app's configuration when the view
        // model is created.
        String string = getApplication().getResources().getString(R.string.fileshash);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…tring(R.string.fileshash)");
        this.hashLabel = string;
    }




    /**
     * Descends into a subfolder as soon as it is met, so that folder's contents are counted and
     * grouped before the rest of the current listing. A null listFiles result (not a folder, or
     * not readable) leaves all state unchanged. File.listFiles fixes no order, so which copy of a
     * document heads its group can vary from run to run.
     */
    public final void scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                        // Counts every entry once, including directories and skipped files, so
                        // a folder holding one .pdf and one .png ends at 3.
                        this.scannedFiles++;
                        if (child.isDirectory()) {
                            scanDirectory(child);
                        } else if (!FilePaths.endsWith(child, "file.path", ".pdf", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".txt", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".doc", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".ppt", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".docx", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".pptx", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".xlsx", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".xls", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".html", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".xml", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".odt", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".ods", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".odp", false, 2)
                                && !FilePaths.endsWith(child, "file.path", ".rtf", false, 2)) {
                        } else {
                            // If opening or reading fails, the file joins no group and progress is
                            // not updated, although it was already counted above. The stream is
                            // closed on every way out.
                            try (FileInputStream fileInputStream = new FileInputStream(child)) {
                                byte[] buffer = new byte[100000];
                                MessageDigest instance = MessageDigest.getInstance("MD5");
                                int bytesRead = 0;
                                // A 250000-byte file arrives as reads of 100000, 100000 and 50000
                                // bytes, and then -1 stops the loop. An empty file stops on the
                                // first read, so all empty matching files share one key.
                                while (bytesRead != -1) {
                                    bytesRead = fileInputStream.read(buffer);
                                    if (bytesRead > 0) {
                                        instance.update(buffer, 0, bytesRead);
                                    }
                                }
                                // Files with the same content share a hash; every later one is flagged as a duplicate
                                String uniqueFileHash = new BigInteger(1, instance.digest(instance.digest())).toString(16);
                                // The key is the MD5 of the content's MD5, which is still equal
                                // for equal content. BigInteger drops leading zeros, so a digest
                                // starting 0x0a gives a key starting "a" that is 31 characters
                                // long.
                                List<VideoItem> list = this.hashGroups.get(uniqueFileHash);
                                if (list == null) {
                                    LinkedList linkedList = new LinkedList();
                                    String name = child.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = child.getAbsolutePath();
                                    long length = child.length();
                                    linkedList.add(new VideoItem(name, absolutePath, length, false));
                                    // Only this first entry reaches duplicates, and a copy of the
                                    // growing duplicates list is passed on each time a new content
                                    // is found.
                                    duplicates.addAll(linkedList);
                                    // postValue hands the copy to the main thread, and if several
                                    // copies are posted before it runs, only the latest is
                                    // delivered.
                                    duplicateGroups.postValue(new ArrayList<>(duplicates));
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
                                // For a new list this put is what adds the group; for an existing
                                // one it stores the same list again.
                                map.put(uniqueFileHash, list);

                                // Progress is posted only after a file is hashed, so the shown
                                // value can jump, for example from 0 straight to 7 when six other
                                // entries come before the first matching document.
                                progress.postValue(scannedFiles);
                            } catch (IOException | NoSuchAlgorithmException ignored) {
                                // unreadable files are skipped
                            }
                        }

            }
        }
    }

}
