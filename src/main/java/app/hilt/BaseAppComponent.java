package app.hilt;

import app.audios.coroutines.AudiosInjector;
import app.welterel.jobs.VideosFragmentEntryPoint;
import app.entrypoints.ApplicationEntryPoint;
import app.home.HomeNavigation;
import app.services.ServiceInjector;
import contacts.ContactsInjector;
import documentsui.FragmentInjector;
import language.LanguageEntryPoint;

/**
 * Abstract with no body. It combines every injector and entry-point interface, so each one added
 * here needs its methods in concrete subclasses.
 */
public abstract class BaseAppComponent implements
        u8.a_2.a_3, w8.a_2, AudiosInjector, ContactsInjector, FragmentInjector,
        app.duplicate.images.FragmentInjector, ServiceInjector, VideosFragmentEntryPoint, HomeNavigation,
        LanguageEntryPoint, ApplicationEntryPoint {
}
