package app.hilt;

/**
 * Abstract with no body. It only combines interfaces, and concrete subclasses supply the methods.
 */
public abstract class BaseActivityComponent implements dagger.hilt.android.internal.managers.f_2.a_2, w8.a_2,
        MainActivityCallback {
}
