package app.hilt;

/**
 * Abstract with no body. It only combines interfaces, and concrete subclasses supply the methods.
 */
public abstract class BaseFragmentComponent implements s8.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, w8.a_2 {
}
