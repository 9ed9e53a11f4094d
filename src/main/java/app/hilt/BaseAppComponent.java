/*
 * Empty abstract type that gathers the app's injector and entry-point interfaces, a view-model
 * entry point and Hilt's FragmentComponent into one supertype.
 */
package app.hilt;

import app.audios.coroutines.AudiosInjector;
import app.welterel.jobs.VideosFragmentEntryPoint;
import app.entrypoints.ApplicationEntryPoint;
import app.home.HomeFragmentInjector;
import app.services.ServiceInjector;
import contacts.ContactsInjector;
import documentsui.FragmentInjector;
import language.LanguageEntryPoint;

/**
 * It declares no members, so every method a subclass must provide comes from the interfaces listed
 * here.
 */
public abstract class BaseAppComponent implements
        ui.viewmodel.ViewModelFactories.ViewModelEntryPoint, dagger.hilt.internal.GeneratedComponent, AudiosInjector, ContactsInjector, FragmentInjector,
        app.duplicate.images.FragmentInjector, ServiceInjector, VideosFragmentEntryPoint, HomeFragmentInjector,
        LanguageEntryPoint, ApplicationEntryPoint, dagger.hilt.android.components.FragmentComponent {
}
