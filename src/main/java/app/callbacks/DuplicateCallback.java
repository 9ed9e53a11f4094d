package app.callbacks;

/** What DuplicateAdapter2 calls on its screen. */
public interface DuplicateCallback {
    /** Rewrites the selection summary; false while the screen is still scanning, which rejects the tick. */
    boolean updateSummary();

    /** Opens the file of row [position]. */
    void onItemClick(int position);
}
