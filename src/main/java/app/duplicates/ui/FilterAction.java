/*
 * Zero-argument Kotlin function object that, when invoked, reports its stored position to the
 * language adapter's listener and returns Unit.
 */
package app.duplicates.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterAction extends Lambda implements Function0 {
    public final LanguageAdapter adapter;
    public final int position;

    public FilterAction(LanguageAdapter adapter, int position) {
        // Arity 0 matches Function0.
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
