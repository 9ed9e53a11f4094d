package app.duplicates.ui;

import core.Unit;
import functions.Function0;
import collections2.Lambda;

/**
 * Reports the bound position to the adapter's listener, returning Unit because Function0 must
 * return a value.
 */
public final class FilterAction extends Lambda implements Function0 {
    public final LanguageAdapter adapter;
    public final int position;

    public FilterAction(LanguageAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        this.adapter.listener.onLanguageSelected(this.position);
        return Unit.INSTANCE;
    }
}
