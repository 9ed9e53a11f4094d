/*
 * Binds the language screen's back and selected-language texts, its search field and icon, and its
 * list, looking each up once by id in the private constructor; inflate is the only factory.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

/** View binding for res/layout/fragment_language.xml, the language screen. */
public final class LanguageBinding {
    public final LinearLayout root;
    public final TextView languageback;
    public final TextView selectedlanguage;
    public final EditText searchLanguage;
    public final TextView languageSearchIcon;
    public final RecyclerView languageRv;

    private LanguageBinding(View view) {
        // The layout's root must be a LinearLayout, or this cast throws.
        root = (LinearLayout) view;
        languageback = view.findViewById(R.id.languageback);
        selectedlanguage = view.findViewById(R.id.selectedlanguage);
        // Java field names follow the ids in camel case, so search_language becomes
        // searchLanguage.
        searchLanguage = view.findViewById(R.id.search_language);
        languageSearchIcon = view.findViewById(R.id.language_search_icon);
        languageRv = view.findViewById(R.id.language_rv);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LanguageBinding(inflater.inflate(R.layout.fragment_language, parent, attachToParent));
    }
}
