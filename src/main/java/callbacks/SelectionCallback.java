/*
 * A two-method listener, so unlike a one-method interface it needs a full implementing class
 * rather than a lambda.
 */
package callbacks;

/** What DuplicateAdapter (the contacts list) calls on its screen. */
public interface SelectionCallback {
    void onItemClick(int position);

    /** Rewrites the selection summary; false while the screen is still scanning. */
    boolean onSelectionChanged();
}
