/*
 * Lists language names for selection and highlights the part of each name that matches the current
 * search query. filter replaces the shown names and the query together and redraws everything, and
 * onBindViewHolder then uses that query for the highlight. Clicking a row runs a FilterAction,
 * wrapped in a SafeClickListener, which passes the row's position to the LanguageCallback.
 */
package app.duplicates.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callbacks.LanguageCallback;
import kotlin.text.StringsKt;
import utils.SafeClickListener;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LanguageCallback listener;
    public String query;

    public final class LanguageHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout itemLayout;
        public TextView nameText;

        public LanguageHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.language_item);
            this.itemLayout = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.language_name);
            this.nameText = (TextView) findViewById2;
        }
    }

    public ArrayList<String> languages;

    public LanguageAdapter(Context context, ArrayList<String> languageList, LanguageCallback listener) {
        this.languages = languageList;
        this.listener = listener;
        this.query = "";
    }

    /**
     * The held list is cleared before copying, so searchedList must not be that same list object
     * or the result is empty.
     */
    public final void filter(List<String> searchedList, String newQuery) {
        this.languages.clear();
        ArrayList<String> arrayList = this.languages;
        arrayList.addAll(searchedList);
        // The query is stored before notifyDataSetChanged so that rebound rows are highlighted
        // against the new text.
        this.query = newQuery;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i2) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return i2;
    }

    @Override
    public long getItemId(int i2) {
        return -1L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.languages_item, parent, false);
        return new LanguageHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageHolder languageHolder = (LanguageHolder) holder;
        String languageName = this.languages.get(position);
        String languageName2 = languageName;
        // Setting plain text first drops any highlight span left from an earlier bind.
        languageHolder.nameText.setText(languageName2);
        SafeClickListener clickListener = new SafeClickListener(600L, new FilterAction(this, position));
        languageHolder.itemLayout.setOnClickListener(clickListener);
        String lowerName = languageName2.toLowerCase(Locale.ROOT);
        // Highlight the part of the name that matches the current query
        if (StringsKt.contains(lowerName, this.query, false)) {
            int startInd = StringsKt.indexOf(lowerName, this.query, 0, false);
            // For name "English" and query "eng", startInd is 0 and end is 3, so "Eng" is
            // coloured.
            int end = this.query.length() + startInd;
            Spannable text = Spannable.Factory.getInstance().newSpannable(languageHolder.nameText.getText());
            text.setSpan(new ForegroundColorSpan(-65536), startInd, end, 33);
            languageHolder.nameText.setText(text);
        }
    }
}
