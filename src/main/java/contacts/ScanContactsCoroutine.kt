/*
 * Reads every phone row from the Contacts provider and groups the rows by normalized number to
 * find duplicate contacts. It works on view-model state: counters, duplicateGroups, filesByHash
 * and several LiveData fields. That state is cleared on the main thread before the provider query
 * runs on the caller's dispatcher. While rows are read, first-seen rows are posted as progress. At
 * the end, back on the main thread, duplicateGroups is rebuilt as one header entry per number
 * followed by every row sharing it, and loading is switched off.
 */
package contacts

import android.app.Application
import android.database.Cursor
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsViewModel
import models.DuplicateContact
import java.util.HashSet
import java.util.LinkedList

suspend fun ContactsViewModel.scanContacts() {
    filesScanned = 0
    pendingCount = 0
    withContext(Dispatchers.Main) {
        duplicateGroups.clear()
        filesByHash.clear()
        loadingLiveData.value = true
    }
    // files holds whichever group list the current row belongs to and is reassigned for each row.
    var files: MutableList<DuplicateContact> = LinkedList()
    var cursor: Cursor? = null
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
    )
    try {
        // With no selection, every phone data row is returned, so a contact with two numbers
        // yields two rows; a SecurityException leaves cursor null and the scan finishes with no
        // groups.
        cursor = getApplication<Application>().applicationContext.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
            )
    } catch (e: SecurityException) {
    }

    if (cursor != null) {
        try {
            // The set holds normalized numbers seen so far.
            val existingNames: MutableSet<String> = HashSet()
            val normalizedNumberIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
            val displayNameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (cursor.moveToNext()) {
                val normalizedNumber = cursor.getString(normalizedNumberIdx)
                val displayName = cursor.getString(displayNameIdx)
                val number = cursor.getString(numberIdx)

                // For example, two rows with the same normalized number: the first takes the else
                // branch and starts [row1 with false], and the second fails add and is appended
                // with true. A null normalized number always takes the else branch, so each such
                // row replaces the list under the null key.
                if (!existingNames.add(normalizedNumber) && normalizedNumber != null) {
                    if (filesByHash[normalizedNumber] != null) {
                        files = filesByHash[normalizedNumber]!!
                        files.add(DuplicateContact(displayName, number, true))
                    }
                } else {
                    files = LinkedList<DuplicateContact>()
                    files.add(DuplicateContact(displayName, number, false))
                    // Each first-seen row is published at once as progress, as a copy that this
                    // thread no longer changes. The list is rebuilt from filesByHash when scanning ends.
                    duplicateGroups.addAll(files)
                    groupsLiveData.postValue(ArrayList(duplicateGroups))
                }
                // A first sighting stores the new list; a repeat stores the same list again.
                filesByHash.put(normalizedNumber, files)

                filesScanned++
                scannedCountLiveData.postValue(filesScanned)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor.close()
        }
    }

    withContext(Dispatchers.Main) {
        // Drops the progress entries added during the scan before rebuilding.
        duplicateGroups.clear()
        pendingCount = 0
        for (duplicates in filesByHash.values) {
            if (duplicates.size > 1) {
                ++pendingCount
                // A header entry with a null number is named from fileHashTitle and the group
                // count, for example "<title> 2" for the second group.
                duplicateGroups.add(DuplicateContact("$fileHashTitle $pendingCount", null, false))
                duplicates.forEach {
                    duplicateGroups.add(it)
                    groupsLiveData.postValue(duplicateGroups)
                }
            }
        }
        // The value is set directly on the main thread, so observers receive the full list before
        // loading is turned off.
        groupsLiveData.value = duplicateGroups
        loadingLiveData.value = false
    }
}
