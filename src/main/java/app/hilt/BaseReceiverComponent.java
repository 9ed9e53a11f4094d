/*
 * Empty abstract type that pairs Hilt's ViewModelComponent with a view-model map provider.
 */
package app.hilt;

public abstract class BaseReceiverComponent implements ui.viewmodel.KeyedViewModelFactory.ViewModelMapProvider, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent {
}
