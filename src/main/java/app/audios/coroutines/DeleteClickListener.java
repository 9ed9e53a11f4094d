/*
 * Starts the background deletion job for whichever duplicates screen opened the confirmation
 * dialog. Each constructor overload records a kind number together with its fragment, and onClick
 * switches on that kind to cast the fragment back and pick the matching job. It launches the job
 * only when the fragment's adapter still reports a selection. The job receives the fragment and a
 * new ProgressDialog.
 */
package app.audios.coroutines;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import contacts.DeleteDuplicateContacts;
import documentsui.DeleteDocumentsJob;
import app.duplicate.images.DeleteImagesJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import others.DeleteFilesCoroutine;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import app.welterel.jobs.DeleteVideosJob;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * Always matches the fragment's class, since every constructor sets both fields together: 0
     * audios, 1 contacts, 2 documents, 3 images, 4 others, 5 videos.
     */
    public final int kind;
    /**
     * Held as Object so one listener type can serve all six screens; each branch casts it back
     * using kind.
     */
    public final Object fragment;

    public DeleteClickListener(AudiosFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public DeleteClickListener(ContactsFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public DeleteClickListener(DocumentsFragment fragment) {
        this.kind = 2;
        this.fragment = fragment;
    }

    public DeleteClickListener(ImagesFragment fragment) {
        this.kind = 3;
        this.fragment = fragment;
    }

    public DeleteClickListener(OthersFragment fragment) {
        this.kind = 4;
        this.fragment = fragment;
    }

    public DeleteClickListener(VideosFragment fragment) {
        this.kind = 5;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The default branch handles kind 5. No constructor sets any other value, so the videos
        // cast cannot receive another fragment type.
        switch (this.kind) {
            case 0: {
                AudiosFragment audiosFragment = (AudiosFragment) this.fragment;
                // The selection is checked again at click time, so confirming with nothing
                // selected starts no job.
                if (audiosFragment.duplicateAdapter.countSelected() > 0) {
                    // The dialog is built here on the main thread, with the fragment's context,
                    // and handed to the job.
                    ProgressDialog progressDialog = new ProgressDialog(audiosFragment.getContext());
                    // Launches on a new scope backed by the IO dispatcher, so the file work runs
                    // off the main thread. The default start runs it at once, and null is the
                    // job's completion continuation.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAudiosCoroutine(audiosFragment, progressDialog, null));
                }
                return;
            }
            case 1: {
                ContactsFragment contactsFragment = (ContactsFragment) this.fragment;
                // The contacts adapter exposes its selection count as getSelectedCount rather than
                // countSelected.
                if (contactsFragment.contactsAdapter.getSelectedCount() > 0) {
                    ProgressDialog progressDialog = new ProgressDialog(contactsFragment.getContext());
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDuplicateContacts(contactsFragment, progressDialog, null));
                }
                return;
            }
            case 2: {
                DocumentsFragment documentsFragment = (DocumentsFragment) this.fragment;
                if (documentsFragment.duplicateAdapter.countSelected() > 0) {
                    ProgressDialog progressDialog = new ProgressDialog(documentsFragment.getContext());
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDocumentsJob(documentsFragment, progressDialog, null));
                }
                return;
            }
            case 3: {
                ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
                if (imagesFragment.duplicateAdapter.countSelected() > 0) {
                    ProgressDialog progressDialog = new ProgressDialog(imagesFragment.getContext());
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteImagesJob(imagesFragment, progressDialog, null));
                }
                return;
            }
            case 4: {
                OthersFragment othersFragment = (OthersFragment) this.fragment;
                if (othersFragment.duplicateAdapter.countSelected() > 0) {
                    ProgressDialog progressDialog = new ProgressDialog(othersFragment.getContext());
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesCoroutine(othersFragment, progressDialog, null));
                }
                return;
            }
            default: {
                VideosFragment videosFragment = (VideosFragment) this.fragment;
                if (videosFragment.duplicateAdapter.countSelected() > 0) {
                    ProgressDialog progressDialog = new ProgressDialog(videosFragment.getContext());
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteVideosJob(videosFragment, progressDialog, null));
                }
                return;
            }
        }
    }
}
