package app.hilt;

/**
 * Abstract with no body. It only combines interfaces, and concrete subclasses supply the methods.
 */
public abstract class BaseServiceComponent implements dagger.hilt.android.internal.managers.c_2.a_2, w8.a_2,
        ApplicationCallback {
}
