/*
 * Deletes the contacts the user selected in the fragment's adapter from the Android Contacts
 * provider while a blocking progress dialog is shown. The dialog is set up on the main thread
 * first. Each selected entry's number is then looked up through PhoneLookup, and only a row whose
 * display name and number both match exactly is deleted. The dialog is switched to a success
 * message and dismissed after a delay. DeleteDuplicateContacts wraps the same suspend call as a
 * coroutine block that takes a scope.
 */
package contacts

import android.app.ProgressDialog
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment
import util.DismissDialogRunnable
import models.DuplicateContact
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlin.coroutines.Continuation

suspend fun ContactsFragment.deleteDuplicateContacts(dialog: ProgressDialog) {
    // Dialog calls must run on the main thread, so they are switched there explicitly; the lookups
    // and deletes below run on the caller's dispatcher.
    withContext(Dispatchers.Main){
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.deleting_contacts))
        dialog.show()
    }
    val files: MutableList<DuplicateContact> = ArrayList()
    if(contactsAdapter.selectedCount > 0) {
        if (contactsAdapter.getSelectedItems() != null) {
            // ArrayList.addAll copies the selected entries, so the loop walks a fixed list even if
            // the selection changes meanwhile.
            files.addAll(contactsAdapter.getSelectedItems()!!)
            // now delete all contacts from files list
            if (files.size > 0) {
                for (contactInfo in files) {
                    // Entries without a number are skipped; an entry with a number must also have
                    // a non-null name, or the line after next throws.
                    if (contactInfo.number != null) {
                        val context = this.requireContext()
                        val phoneNumber: String =  contactInfo.number!!
                        val name: String = contactInfo.name!!

                        var cursor: Cursor? = null
                        try {
                            val contactUri = Uri.withAppendedPath(
                                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                Uri.encode(phoneNumber)
                            )
                            // PhoneLookup matches the number loosely, so it can return several
                            // contacts; a SecurityException leaves cursor null and this entry is
                            // skipped.
                            cursor = context.contentResolver.query(contactUri, null, null, null, null)
                        } catch (e: SecurityException) {
                        }
                        if (cursor != null) {
                            try {
                                val displayNameIdx = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                                val numberIdx = cursor.getColumnIndex(ContactsContract.PhoneLookup.NUMBER)
                                val lookupKeyIdx = cursor.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY)
                                var contactFound = false
                                while (cursor.moveToNext()) {
                                    val currentDisplayName = cursor.getString(displayNameIdx)
                                    val currentNumber = cursor.getString(numberIdx)
                                    // The check is exact string equality, so a stored number
                                    // formatted differently from phoneNumber is never deleted.
                                    if (currentDisplayName == name && currentNumber == phoneNumber) {
                                        contactFound = true
                                        // Breaking out leaves the cursor on the matching row,
                                        // which is the row the lookup key is read from below.
                                        break
                                    }
                                }
                                if (contactFound) {
                                    val lookupKey = cursor.getString(lookupKeyIdx)

                                    val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                                    // Deleting by the lookup URI removes the whole aggregated
                                    // contact, not only this phone row.
                                    context.contentResolver.delete(uri, null, null)
                                }
                            } catch (ex: Exception) {
                                // A failure on one entry is logged and the loop moves on to the
                                // next entry.
                                ex.printStackTrace()
                            } finally {
                                cursor.close()
                            }
                        }
                    }
                }
            }
        }
    }

    withContext(Dispatchers.Main){
        dialog.setMessage(getString(R.string.deleted_successfully))
        // The success message stays up for 1000 ms before DismissDialogRunnable receives the
        // dialog and this fragment on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(DismissDialogRunnable(dialog, this@deleteDuplicateContacts), 1000)
    }
}

/** The form DeleteClickListener launches: the delete above as a coroutine block. */
class DeleteDuplicateContacts(
    private val fragment: ContactsFragment,
    private val dialog: ProgressDialog,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the delete runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.deleteDuplicateContacts(dialog)
}
