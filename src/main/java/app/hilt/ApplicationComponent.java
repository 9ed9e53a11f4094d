/*
 * Builds the dependency graph as a chain of components, each made by a builder that its parent
 * hands out. The application component makes retained builders, a retained component makes
 * activity builders, and an activity component makes fragment builders. A fragment component
 * returns a factory config that carries a view model builder. Each child keeps references to its
 * ancestors, so the application module reached through them supplies the Application given to
 * every view model. The retained lifecycle is memoized under a per-component lock, and view model
 * providers are cached per view model component.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import srk.apps.llc.newduplicatefileremover.MainActivity;
import srk.apps.llc.newduplicatefileremover.MyApplication;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosViewModel;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsViewModel;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsViewModel;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesViewModel;
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersFragment;
import srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersViewModel;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosFragment;
import srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosViewModel;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;
import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel;
import srk.apps.llc.newduplicatefileremover.ui.language.LanguageFragment;
import srk.apps.llc.newduplicatefileremover.ui.splash.SplashFragment;
import ui.viewmodel.ViewModelFactories;

/**
 * Hilt component graph of the application with its retained, activity, fragment and view model
 * components.
 */
@SuppressWarnings("all")
public final class ApplicationComponent extends BaseServiceComponent {

    /**
     * Builder handed out by retainedComponentBuilder. It keeps only the application component, and
     * each build gives a fresh ActivityRetainedComponent whose lifecycle holder starts empty.
     */
    public static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {

        public final ApplicationComponent applicationComponent;

        public ServiceComponentBuilder(
                ApplicationComponent applicationComponent
        ) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(applicationComponent);
        }
    }

    /**
     * Retained-level component that memoizes one ActivityRetainedLifecycle and creates activity
     * builders, which carry it and the application component down the chain.
     */
    public static final class ActivityRetainedComponent extends BaseFragmentComponent {

        /**
         * Passed to child builders, so every activity component made here points back to this same
         * retained component.
         */
        public final ActivityRetainedComponent self = this;
        /**
         * Holds a MemoizedSentinel until the lifecycle is made, then the lifecycle itself. Each
         * instance gets its own sentinel, which also serves as the lock, and volatile lets the
         * unlocked read see a fully stored value.
         */
        public volatile Object componentHolder = new MemoizedSentinel();
        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponent(
                ApplicationComponent applicationComponent
        ) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The volatile field is read once; after the first creation this is the only access,
            // and no lock is taken.
            Object result = componentHolder;
            if (result instanceof MemoizedSentinel) {
                // Locks on this component's own sentinel and reads again, because another thread
                // may have stored the lifecycle between the first read and getting the lock.
                synchronized (result) {
                    result = componentHolder;
                    if (result instanceof MemoizedSentinel) {
                        result = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                        // Throws if a recursive call during creation already stored a different
                        // lifecycle; a holder that still has the sentinel or holds the same object
                        // passes.
                        reentrantCheck(componentHolder, result);
                        // Once the lifecycle is stored, later calls take the unlocked path and
                        // return at once.
                        componentHolder = result;
                    }
                }
            }
            return (ActivityRetainedLifecycle) result;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Makes a new ActivityBuilder on each call; all of them share this retained component
            // and its memoized lifecycle.
            return new ActivityBuilder(applicationComponent, self);
        }

        /**
         * View-model-level component built by ViewModelLifecycleComponent. It supplies
         * KeyedViewModelFactory with a map from full class name to provider for the seven view
         * models.
         */
        public static final class ViewModelCImpl extends BaseReceiverComponent {

            /**
             * Each provider field stays null until the first getHiltViewModelMap call on this
             * component fills it.
             */
            public volatile Provider<AudiosViewModel> audiosViewModelProvider;

            public volatile Provider<ContactsViewModel> contactsViewModelProvider;

            public volatile Provider<DocumentsViewModel> documentsViewModelProvider;

            public volatile Provider<HomeViewModel> homeViewModelProvider;

            public volatile Provider<ImagesViewModel> imagesViewModelProvider;

            public volatile Provider<OthersViewModel> othersViewModelProvider;

            public volatile Provider<VideosViewModel> videosViewModelProvider;

            /**
             * Passed to each SwitchingProvider, so get can reach the application module through
             * this component.
             */
            public final ViewModelCImpl self = this;

            public final ApplicationComponent app;

            public final ActivityRetainedComponent activityRetained;

            public ViewModelCImpl(
                    ApplicationComponent app,
                    ActivityRetainedComponent retained,
                    SavedStateHandle savedStateHandle
            ) {
                this.app = app;
                this.activityRetained = retained;
            }

            /**
             * Builds a read-only map whose seven keys are the full class names that
             * KeyedViewModelFactory looks up with modelClass.getName(); a key must match the class
             * name exactly, or the lookup returns null.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Each provider is created on first use and then reused
                ProviderMap builder = new ProviderMap(7);
                // The volatile field is read into a local, so the null check and the put use the
                // same provider.
                Provider<AudiosViewModel> audios = audiosViewModelProvider;
                if (audios == null) {
                    // The last argument is the branch number in SwitchingProvider.get; each number
                    // from 0 to 6 here must stay paired with the class its key names.
                    audios = new SwitchingProvider<>(app, activityRetained, self, 0);
                    audiosViewModelProvider = audios;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosViewModel", audios);
                Provider<ContactsViewModel> contacts = contactsViewModelProvider;
                if (contacts == null) {
                    contacts = new SwitchingProvider<>(app, activityRetained, self, 1);
                    contactsViewModelProvider = contacts;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsViewModel", contacts);
                Provider<DocumentsViewModel> documents = documentsViewModelProvider;
                if (documents == null) {
                    documents = new SwitchingProvider<>(app, activityRetained, self, 2);
                    documentsViewModelProvider = documents;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsViewModel", documents);
                Provider<HomeViewModel> home = homeViewModelProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(app, activityRetained, self, 3);
                    homeViewModelProvider = home;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel", home);
                Provider<ImagesViewModel> images = imagesViewModelProvider;
                if (images == null) {
                    images = new SwitchingProvider<>(app, activityRetained, self, 4);
                    imagesViewModelProvider = images;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesViewModel", images);
                Provider<OthersViewModel> others = othersViewModelProvider;
                if (others == null) {
                    others = new SwitchingProvider<>(app, activityRetained, self, 5);
                    othersViewModelProvider = others;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersViewModel", others);
                Provider<VideosViewModel> videos = videosViewModelProvider;
                if (videos == null) {
                    videos = new SwitchingProvider<>(app, activityRetained, self, 6);
                    videosViewModelProvider = videos;
                }
                builder.a.put("srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosViewModel", videos);
                // The map holds the seven entries just added, so a read-only view over the
                // insertion-ordered map is returned, and callers cannot add or remove providers
                // through it.
                return builder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.a);
            }

            /**
             * One provider class serves all seven view models; the id picks which constructor get
             * calls.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {

                public final ViewModelCImpl component;

                /**
                 * Branch selector from 0 to 6, fixed at construction.
                 */
                public final int id;

                public SwitchingProvider(
                        ApplicationComponent app,
                        ActivityRetainedComponent activityRetained,
                        ViewModelCImpl component,
                        int id
                ) {
                    this.component = component;
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Every call builds a new view model and passes it the Application from the
                    // application module. For example, id 4 yields an ImagesViewModel, and an id
                    // outside 0 to 6 throws an AssertionError that holds the id.
                    return (T) (
                            switch (id) {
                                case 0 -> new AudiosViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 1 -> new ContactsViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 2 -> new DocumentsViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 3 -> new HomeViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 4 -> new ImagesViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 5 -> new OthersViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                case 6 -> new VideosViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                                component.app.provider
                                        )
                                );
                                default ->
                                        throw new AssertionError(id);
                            }
                    );
                }
            }
        }

        /**
         * Builder that KeyedViewModelFactory takes from the factory config. It must receive a
         * SavedStateHandle through savedStateHandle before build, and each build makes a new
         * ViewModelCImpl with fresh provider fields.
         */
        public static final class ViewModelLifecycleComponent implements ViewModelComponentBuilder {

            public SavedStateHandle viewModelLifecycle;

            public final ApplicationComponent app;

            public final ActivityRetainedComponent activityRetained;

            public ViewModelLifecycleComponent(
                    ApplicationComponent app,
                    ActivityRetainedComponent retained
            ) {
                this.app = app;
                this.activityRetained = retained;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // The handle is kept until build; returning this lets the caller chain
                // savedStateHandle and build, as KeyedViewModelFactory does.
                viewModelLifecycle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                return new ViewModelCImpl(app, activityRetained, viewModelLifecycle);
            }
        }

        /**
         * Activity-level component that links its fragment builders to the application and
         * retained components.
         */
        public static final class ActivityComponent extends BaseActivityComponent {

            public final ActivityComponent self = this;

            public final ApplicationComponent applicationComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public ActivityComponent(
                    ApplicationComponent applicationComponent,
                    ActivityRetainedComponent retained,
                    Activity activity
            ) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = retained;
            }

            @Override
            public void onMainActivityReady(MainActivity mainActivity) {

            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                // Makes a new FragmentBuilder on each call, carrying this activity component and
                // both of its ancestors.
                return new FragmentBuilder(applicationComponent, activityRetainedComponent, self);
            }

            /**
             * Fragment-level component whose main job is to return the factory config that
             * ViewModelFactories.createWithInitialData uses.
             */
            public static final class FragmentComponent extends FragmentComponentBase {

                public final ActivityComponent activityCImpl;

                public FragmentComponent(
                        ApplicationComponent applicationComponent,
                        ActivityRetainedComponent retained,
                        ActivityComponent activity,
                        Fragment fragment
                ) {
                    // Only the activity component is kept; getFactoryConfig reaches the
                    // application and retained components through it.
                    this.activityCImpl = activity;
                }

                /**
                 * Builds a new config on each call from three parts: the Application from the
                 * application module, the set of class names Hilt creates, and a fresh view model
                 * builder tied to the same application and retained components.
                 */
                @Override
                public ViewModelFactories.FactoryConfig getFactoryConfig() {
                    ActivityComponent activity = activityCImpl;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            activity.applicationComponent.provider);
                    // These names must match the keys of getHiltViewModelMap.
                    // KeyedViewModelFactory sends a class to Hilt only when its name is in this
                    // set, then looks that name up in the map.
                    ArrayList<String> list = new ArrayList<>(7);
                    list.add("srk.apps.llc.newduplicatefileremover.ui.duplicateAudios.AudiosViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.duplicateContacts.ContactsViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.duplicateDocuments.DocumentsViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.duplicateImages.ImagesViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.duplicateOthers.OthersViewModel");
                    list.add("srk.apps.llc.newduplicatefileremover.ui.welteRel.VideosViewModel");
                    // Chooses the set form by size: no names give the empty set, one name gives a
                    // singleton, and more give an unmodifiable copy. With the seven names here,
                    // the last form is taken.
                    Set<String> set = list.isEmpty() ? Collections.<String>emptySet()
                            : list.size() == 1 ? Collections.singleton(list.get(0))
                            : Collections.unmodifiableSet(new HashSet<>(list));
                    // A new builder per config, built from the activity component's stored
                    // ancestors.
                    ViewModelLifecycleComponent builder = new ViewModelLifecycleComponent(
                            activity.applicationComponent, activity.activityRetainedComponent);
                    return new ViewModelFactories.FactoryConfig(application, set, builder);
                }

                @Override
                public void inject(ImagesFragment fragment) {}

                @Override
                public void injectSplashFragment(SplashFragment fragment) {}

                @Override
                public void injectHomeFragment(HomeFragment fragment) {}

                @Override
                public void injectOthersFragment(OthersFragment fragment) {}

                @Override
                public void inject(DocumentsFragment fragment) {}

                @Override
                public void inject(VideosFragment fragment) {}

                @Override
                public void inject(AudiosFragment fragment) {}

                @Override
                public void inject(ContactsFragment fragment) {}

                @Override
                public void injectLanguageFragment(LanguageFragment fragment) {}
            }

            /**
             * Builder for fragment components; fragment must be set before build, otherwise the
             * component receives null.
             */
            public static final class FragmentBuilder implements FragmentComponentBuilder {

                public Fragment fragment;

                public final ApplicationComponent applicationComponent;

                public final ActivityRetainedComponent activityRetainedComponent;

                public final ActivityComponent activityComponent;

                public FragmentBuilder(
                        ApplicationComponent applicationComponent,
                        ActivityRetainedComponent retained,
                        ActivityComponent activity
                ) {
                    this.applicationComponent = applicationComponent;
                    this.activityRetainedComponent = retained;
                    this.activityComponent = activity;
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return new FragmentComponent(applicationComponent, activityRetainedComponent, activityComponent, fragment);
                }
            }
        }

        /**
         * Builder for activity components; activity must be set before build, otherwise the
         * component receives null.
         */
        public static final class ActivityBuilder implements ActivityComponentBuilder {

            public Activity activity;

            public final ApplicationComponent applicationComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public ActivityBuilder(
                    ApplicationComponent applicationComponent,
                    ActivityRetainedComponent retained
            ) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = retained;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(applicationComponent, activityRetainedComponent, activity);
            }
        }
    }

    /**
     * Marks a holder whose object is not created yet.
     */
    public static final class MemoizedSentinel {
    }

    /**
     * Throws when a holder already holds a different object than the one just created.
     */
    public static void reentrantCheck(Object currentInstance, Object newInstance) {
        // Passes when the holder still has the sentinel or already holds the very object just
        // made, compared by identity. Otherwise creation re-entered and produced a second object,
        // and an IllegalStateException naming both is thrown.
        if (!(currentInstance instanceof MemoizedSentinel) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
    }

    /**
     * Collects the view-model providers of getHiltViewModelMap by class name.
     */
    public static final class ProviderMap {
        public final Map a;

        public ProviderMap(int expectedSize) {
            // Insertion order is kept, so the map lists view models in the order
            // getHiltViewModelMap adds them; the argument is the initial capacity.
            a = new java.util.LinkedHashMap(expectedSize);
        }
    }

    /**
     * Handed to each retained builder, so children reach the application module.
     */
    public final ApplicationComponent self = this;
    /**
     * Application context module; every view model and factory config gets its Application from it
     * through provideApplication.
     */
    public final ApplicationContextModule provider;

    public ApplicationComponent(
            ApplicationContextModule provider
    ) {
        this.provider = provider;
    }

    @Override
    public void onApplicationReady(
            MyApplication app
    ) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Makes a new builder on each call; all builders share this application component.
        return new ServiceComponentBuilder(self);
    }
}
