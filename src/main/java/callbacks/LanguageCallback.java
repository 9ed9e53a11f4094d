/*
 * A one-method listener interface, so a lambda can implement it from Java or Kotlin.
 */
package callbacks;

/** Told which row of the language list was tapped (its position in the adapter's current list). */
public interface LanguageCallback {
    void onLanguageSelected(int position);
}
