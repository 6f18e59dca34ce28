/*
 * Wires the app's object graph. initialize creates the app-wide providers, and each activity class
 * maps to a factory whose subcomponent, built when that activity is injected, adds its own
 * providers on top. Injecting the application installs a dispatching injector that picks the
 * factory by the class of the injected object; the subcomponent's inject then sets a view-model
 * factory or members. DoubleCheck providers keep one instance per owning component, so app-level
 * ones are shared by every screen and a subcomponent's ones only within that screen.
 * MainActivity's subcomponent holds a second map, for its menu fragments.
 */
package com.cylara.nbctvapp.di;

import android.app.Application;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.commonui.components.ui.devsettings.DevSettings_MembersInjector;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics.NetworkNotIncludedAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor.NetworkNotIncludedInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router.NetworkNotIncludedRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;
import com.cylara.commonui.di.AppModule;
import com.cylara.commonui.di.NetworkModule;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.nbctvapp.NBCTVApplication;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.di.fragment.FragmentSubcomponent;
import com.cylara.nbctvapp.home.browse.HomeFragment;
import com.cylara.nbctvapp.home.browse.HomeFragmentInjector;
import com.cylara.nbctvapp.home.di.HomeSubcomponent;
import com.cylara.nbctvapp.language.di.LanguageSubcomponent;
import com.cylara.nbctvapp.language.ui.LanguageFragment2;
import com.cylara.nbctvapp.live.di.LivePlayerSubcomponent;
import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment;
import com.cylara.nbctvapp.networks.di.NetworksFragmentSubcomponent;
import com.cylara.nbctvapp.networks.ui.NetworksFragment2;
import com.cylara.nbctvapp.profile.di.ProfileFragmentSubcomponent;
import com.cylara.nbctvapp.profile.ui.MyProfileFragment;
import com.cylara.nbctvapp.search.di.TVSearchFragmentSubcomponent;
import com.cylara.nbctvapp.settings.SettingsTvFragment;
import com.cylara.nbctvapp.settings.about.AboutFragment;
import com.cylara.nbctvapp.settings.di.AboutFragmentSubcomponent;
import com.cylara.nbctvapp.settings.di2.SettingsFragmentSubcomponent;
import com.cylara.nbctvapp.settings.di3.SettingsSubcomponent;
import com.cylara.nbctvapp.settings.ui.SettingsFragment2;
import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivityMembersInjector;
import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivityMembersInjector;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application graph, in the shape dagger-compiler gives it, joined through the factories and
 * injectors of the modules. App level: the Application and the commonui AppModule, NetworkModule
 * and ImageModule bindings (repositories, configuration, network, preview coordinator). Each
 * screen activity has its subcomponent; the menu fragments are children of MainActivity's, so
 * they share its menu state, key events and background gradient.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements NBCTVApplicationSubcomponent {
  // appModule is kept because the splash and developer-settings graphs call its resource and
  // config methods after initialize has finished. application is read again by the
  // network-not-included graph for its analytics.
  private final AppModule appModule;

  private final NetworkModule networkModule;

  private final Application application;

  // Providers held in fields are the ones the subcomponents read after initialize. Anything used
  // only while wiring stays a local variable in initialize.
  private Provider<Application> applicationProvider;

  // A single instance built from the Application. The preferences, HTTP cache, asset reader, app
  // name, preview chain, search client, live player data and config resources are all built from
  // it.
  private Provider contextProvider;

  // The one app configuration, built from AppModule alone. The log level, the three API providers
  // and the preview coordinator read it.
  private Provider appConfigProvider;

  // The app's one user repository. Screen interactors, the language presenter and the
  // out-of-package view models build on it.
  private Provider userRepositoryProvider;

  private Provider searchRepositoryProvider;

  // Yields the PreviewCoordinator that screens cast it to. As a DoubleCheck provider it is one
  // instance for the whole app, so the home fragment and its presenter, or the show details
  // activity and its presenter, hold the same coordinator.
  private Provider previewCoordinatorProvider;

  // Read by the preference-store chain in initialize, and again by the config graphs for their
  // config path and local repository.
  private Provider sharedPreferencesProvider;

  // Kept so the config graphs can build their API services on the same client the app's APIs use.
  private Provider okHttpClientProvider;

  // Each activity factory provider returns a new factory on every get, and each factory's create
  // returns a new subcomponent. Every injected activity instance therefore gets its own graph and
  // its own scoped objects.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashScreenSubcomponent.Factory> splashScreenSubcomponentFactoryProvider;

  private Provider<ShowDetailsSubcomponent.Factory> showDetailsSubcomponentFactoryProvider;

  private Provider<MovieDetailsSubcomponent.Factory> movieDetailsSubcomponentFactoryProvider;

  private Provider<BrandLandingActivitySubcomponent.Factory> brandLandingActivitySubcomponentFactoryProvider;

  private Provider<NetworkNotIncludedSubcomponent.Factory> networkNotIncludedSubcomponentFactoryProvider;

  private Provider<OutOfPackageNbcAuthSubcomponent.Factory> outOfPackageNbcAuthSubcomponentFactoryProvider;

  private Provider<OutOfPackageNoCreditsSubcomponent.Factory> outOfPackageNoCreditsSubcomponentFactoryProvider;

  private Provider<OutOfPackageUseCreditSubcomponent.Factory> outOfPackageUseCreditSubcomponentFactoryProvider;

  private Provider<DevSettingsSubcomponent.Factory> devSettingsSubcomponentFactoryProvider;

  /**
   * The player's and the credit screen's fragments take nothing from the graph: their injector
   * injects no members.
   */
  private final Provider<AndroidInjector.Factory<?>> noMembersInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) target -> { };

  // Stores the inputs, then wires every app-level provider. Nothing may be injected before
  // initialize returns, because the subcomponents read the fields it assigns.
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      Application applicationParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    initialize();
  }

  // Entry point: set the application, then call build, which supplies fresh AppModule and
  // NetworkModule instances itself.
  public static NBCTVApplicationSubcomponent.Builder builder() {
    return new Builder();
  }

  // Fourteen entries: the ten activities map to their subcomponent factories and the four
  // fragments map to the injector that injects nothing. The map is rebuilt on each call, but its
  // values are the same provider fields, so rebuilding it creates no new scoped objects.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SplashScreen.class, (Provider) splashScreenSubcomponentFactoryProvider)
        .put(ShowDetailsActivity.class, (Provider) showDetailsSubcomponentFactoryProvider)
        .put(MovieDetailsActivity.class, (Provider) movieDetailsSubcomponentFactoryProvider)
        .put(BrandLandingActivity.class, (Provider) brandLandingActivitySubcomponentFactoryProvider)
        .put(NetworkNotIncludedActivity.class, (Provider) networkNotIncludedSubcomponentFactoryProvider)
        .put(OutOfPackageNbcAuthActivity.class, (Provider) outOfPackageNbcAuthSubcomponentFactoryProvider)
        .put(OutOfPackageNoCreditsActivity.class, (Provider) outOfPackageNoCreditsSubcomponentFactoryProvider)
        .put(OutOfPackageUseCreditActivity.class, (Provider) outOfPackageUseCreditSubcomponentFactoryProvider)
        .put(DevSettings.class, (Provider) devSettingsSubcomponentFactoryProvider)
        .put(com.cylara.commonui.ui.videoplayer.view.VideoContainerFragment.class, noMembersInjectorFactoryProvider)
        .put(com.cylara.nbctvapp.player.EndFrameFragment.class, noMembersInjectorFactoryProvider)
        .put(com.cylara.commonui.ui.usecredit.view.CreditConfirmationFragment.class, noMembersInjectorFactoryProvider)
        .put(com.cylara.nbctvapp.ui.usecredit.UseCreditConfirmationFragment.class, noMembersInjectorFactoryProvider)
        .build();
  }

  // Pairs the class-keyed map with an empty name-keyed one. The dispatching injector looks up the
  // class of the object being injected and throws IllegalArgumentException when no factory is
  // registered for it.
  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private void initialize() {
    // InstanceFactory hands back this same Application on every get. The context provider and the
    // screens' analytics factories are built on it.
    this.applicationProvider = InstanceFactory.create(application);
    // Order matters throughout this method. Each factory keeps the provider objects it is given at
    // creation, so a provider must be assigned before any line that passes it on. Moving
    // contextProvider below sharedPreferencesProvider, for example, would give that factory a
    // null.
    this.contextProvider = DoubleCheck.provider(com.cylara.commonui.di.ContextFactory.create(appModule, applicationProvider));
    this.appConfigProvider = DoubleCheck.provider(com.cylara.commonui.di.DataManagerFactory.create(appModule));
    // Kept local because only graphQlRepositoryProvider below uses it; DoubleCheck keeps it to one
    // instance.
    var deviceTypeProvider = DoubleCheck.provider(com.cylara.commonui.di.ManagerFactory.create(appModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(com.cylara.commonui.di.SharedPreferencesFactory.create(appModule, contextProvider));
    // The store itself is not memoized. The DoubleCheck on the next line is what gives the app one
    // preference store, which the user repository receives.
    var sharedPreferenceStoreProvider = app.prefs.SharedPreferenceStoreFactory.create(sharedPreferencesProvider);
    var preferenceStoreProvider = DoubleCheck.provider(com.cylara.commonui.di.AnalyticsBindingFactory.create(appModule, sharedPreferenceStoreProvider));
    // The asset reader is not memoized. Two consumers use it: the remote data source and
    // graphQlRepositoryProvider.
    var assetStringReaderProvider = com.cylara.logic.managers.AssetStringReaderFactory.create(contextProvider);
    // Gson: the adapter-registering one parses the content back end; the plain one the rest.
    var adapterGsonProvider = DoubleCheck.provider(com.cylara.commonui.di.AdapterGsonFactory.create(networkModule));
    var plainGsonProvider = DoubleCheck.provider(com.cylara.commonui.di.PlainGsonFactory.create(networkModule));
    // The third Gson, also one per app, feeds only the third converter and so only
    // restApiProvider.
    var gsonProvider = DoubleCheck.provider(com.cylara.commonui.di.GsonFactory.create(networkModule));
    // The remote data source parses with the plain Gson and reads assets. EventBindingFactory
    // wraps it into remoteModuleProvider, which the user repository takes.
    var remoteDataSourceProvider = app.remote.RemoteDataSourceFactory.create(assetStringReaderProvider, plainGsonProvider);
    var remoteModuleProvider = com.cylara.commonui.di.EventBindingFactory.create(networkModule, remoteDataSourceProvider);
    // The log level is derived from appConfigProvider, so the logging interceptor follows the app
    // configuration. Neither of these is memoized, but the client built from them is.
    var logLevelProvider = com.cylara.commonui.di.LogLevelFactory.create(networkModule, appConfigProvider);
    var interceptorProvider = com.cylara.commonui.di.LoggingInterceptorFactory.create(networkModule, logLevelProvider);
    var cacheProvider = DoubleCheck.provider(com.cylara.commonui.di.HttpCacheFactory.create(networkModule, contextProvider));
    // One client and one cache for the app. Every API below and the config screens' API services
    // run on this same client.
    this.okHttpClientProvider = DoubleCheck.provider(com.cylara.commonui.di.HttpClientFactory.create(networkModule, interceptorProvider, cacheProvider));
    // Three converters, one per Gson, are each paired below with one API provider: the adapter
    // Gson with graphQlApiProvider, the plain Gson with graphQlQueryProvider, and the third with
    // restApiProvider. All three APIs share the single client and the app configuration.
    var primaryConverterProvider = com.cylara.commonui.di.RetrofitFactory.create(networkModule, adapterGsonProvider);
    var secondaryConverterProvider = com.cylara.commonui.di.SecondaryRetrofitFactory.create(networkModule, plainGsonProvider);
    var tertiaryConverterProvider = com.cylara.commonui.di.RetrofitServiceFactory.create(networkModule, gsonProvider);
    var graphQlApiProvider = DoubleCheck.provider(com.cylara.commonui.di.PrimaryApiFactory.create(networkModule, okHttpClientProvider, appConfigProvider, primaryConverterProvider));
    var graphQlQueryProvider = DoubleCheck.provider(com.cylara.commonui.di.SecondaryApiFactory.create(networkModule, okHttpClientProvider, appConfigProvider, secondaryConverterProvider));
    var restApiProvider = DoubleCheck.provider(com.cylara.commonui.di.RepositoryFactory.create(networkModule, okHttpClientProvider, appConfigProvider, tertiaryConverterProvider));
    var appNameProvider = com.cylara.commonui.di.AppNameFactory.create(networkModule, contextProvider);
    // One repository over all three APIs. It also takes the device type, the adapter Gson, the
    // asset reader, the app name and a base URL whose factory is created inline here.
    var graphQlRepositoryProvider = DoubleCheck.provider(app.data.repo.remote.GraphQlRepositoryFactory.create(graphQlApiProvider, restApiProvider, graphQlQueryProvider, deviceTypeProvider, adapterGsonProvider, assetStringReaderProvider, appNameProvider, com.cylara.commonui.di.BaseUrlFactory.create(networkModule)));
    var graphQlServiceProvider = com.cylara.commonui.di.RepositoryBindingFactory2.create(networkModule, graphQlRepositoryProvider);
    var defaultUserRepositoryProvider = app.data.repo.DefaultUserRepositoryFactory.create(graphQlServiceProvider, preferenceStoreProvider, remoteModuleProvider);
    // defaultUserRepositoryProvider is not memoized, but the DoubleCheck around its binding is.
    // userRepositoryProvider therefore yields one user repository for the app, and every screen
    // that takes the user repository shares it.
    this.userRepositoryProvider = DoubleCheck.provider(com.cylara.commonui.di.RepositoryBindingFactory.create(appModule, defaultUserRepositoryProvider));
    // Built from AppModule alone. Many screens' interactors pair it with the user repository.
    this.searchRepositoryProvider = DoubleCheck.provider(com.cylara.commonui.di.CacheFactory.create(appModule));
    // Three single instances in a chain. The first takes the context, the second wraps the first,
    // and the third combines the context, the app configuration and the second into the app's
    // PreviewCoordinator.
    var playerProviderProvider = DoubleCheck.provider(com.cylara.commonui.di.ImageLoaderFactory.create(contextProvider));
    var playerStateHolderProvider = DoubleCheck.provider(com.cylara.commonui.di.ImageCacheFactory.create(playerProviderProvider));
    this.previewCoordinatorProvider = DoubleCheck.provider(com.cylara.commonui.di.ImageManagerFactory.create(contextProvider, appConfigProvider, playerStateHolderProvider));
    // These factory providers capture no inputs. Their factories reach the fields above through
    // the enclosing component only when an activity is injected, so nothing for a screen is built
    // before then.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.splashScreenSubcomponentFactoryProvider = new Provider<SplashScreenSubcomponent.Factory>() {
      @Override
      public SplashScreenSubcomponent.Factory get() {
        return new SplashScreenSubcomponentFactory();
      }
    };
    this.showDetailsSubcomponentFactoryProvider = new Provider<ShowDetailsSubcomponent.Factory>() {
      @Override
      public ShowDetailsSubcomponent.Factory get() {
        return new ShowDetailsSubcomponentFactory();
      }
    };
    this.movieDetailsSubcomponentFactoryProvider = new Provider<MovieDetailsSubcomponent.Factory>() {
      @Override
      public MovieDetailsSubcomponent.Factory get() {
        return new MovieDetailsSubcomponentFactory();
      }
    };
    this.brandLandingActivitySubcomponentFactoryProvider = new Provider<BrandLandingActivitySubcomponent.Factory>() {
      @Override
      public BrandLandingActivitySubcomponent.Factory get() {
        return new BrandLandingActivitySubcomponentFactory();
      }
    };
    // The same pattern in lambda form: each get returns a new factory.
    this.networkNotIncludedSubcomponentFactoryProvider = () -> new NetworkNotIncludedSubcomponentFactory();
    this.outOfPackageNbcAuthSubcomponentFactoryProvider = () -> new OutOfPackageNbcAuthSubcomponentFactory();
    this.outOfPackageNoCreditsSubcomponentFactoryProvider = () -> new OutOfPackageNoCreditsSubcomponentFactory();
    this.outOfPackageUseCreditSubcomponentFactoryProvider = () -> new OutOfPackageUseCreditSubcomponentFactory();
    this.devSettingsSubcomponentFactoryProvider = () -> new DevSettingsSubcomponentFactory();
  }

  @Override
  public void inject(NBCTVApplication arg0) {
    // Called once the application exists, after build. The application receives no other member
    // here.
    injectNBCTVApplication(arg0);
  }

  private NBCTVApplication injectNBCTVApplication(NBCTVApplication instance) {
    // The activities and the player and credit fragments; the menu fragments are injected
    // through MainActivity's injector.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.<Object>getDispatchingAndroidInjector(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()));
    return instance;
  }

  // application(null) fails at once with a NullPointerException, and build without an application
  // fails with an IllegalStateException. A component therefore never exists without its
  // Application.
  private static final class Builder implements NBCTVApplicationSubcomponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public NBCTVApplicationSubcomponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules are created here, so each built component has its own AppModule, NetworkModule
      // and app-level singletons. Building twice gives two independent graphs.
      return new DaggerAppComponent(new AppModule(), new NetworkModule(), application);
    }
  }

  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      // The activity is only null-checked. Every create starts from a new MainModule, so each
      // MainActivity instance gets its own menu state, selection state, key event and gradient.
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(new com.cylara.nbctvapp.main.di.MainModule(), arg0);
    }
  }

  /**
   * MainActivity and its menu sections: one menu state controller, selection state, key event
   * relay and background gradient for the activity and all its fragments.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final com.cylara.nbctvapp.main.di.MainModule mainModule;

    /**
     * These four are DoubleCheck providers kept as fields, because the fragment subcomponents read
     * them from their constructors and must get this activity's instances.
     */
    private Provider keyDownPressedEventProvider;

    private Provider menuStateControllerProvider;

    private Provider menuSelectionStateProvider;

    private Provider gradientBackgroundEventProvider;

    /**
     * Not memoized here. Whatever the wrapper factory returns on a get is what injectMainActivity
     * hands the activity.
     */
    private Provider mainWrapperProvider;

    /**
     * Fragment factory providers, one set per MainActivity graph. Each inner factory reaches this
     * graph's fields through its enclosing instance.
     */
    private Provider<HomeSubcomponent.HomeSubcomponentBuilder> homeSubcomponentFactoryProvider;

    private Provider<FragmentSubcomponent.Factory> fragmentSubcomponentFactoryProvider;

    private Provider<NetworksFragmentSubcomponent.Builder> networksFragmentSubcomponentFactoryProvider;

    private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentFactoryProvider;

    private Provider<TVSearchFragmentSubcomponent.Factory> tVSearchFragmentSubcomponentFactoryProvider;

    private Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder> settingsFragmentSubcomponentFactoryProvider;

    private Provider<SettingsSubcomponent.Factory> settingsSubcomponentFactoryProvider;

    private Provider<LivePlayerSubcomponent.Builder> livePlayerSubcomponentFactoryProvider;

    private Provider<LanguageSubcomponent.LanguageSubcomponentBuilder> languageSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(com.cylara.nbctvapp.main.di.MainModule mainModuleParam,
        MainActivity arg0) {
      this.mainModule = mainModuleParam;
      // initialize must run in the constructor, before inject, because inject and the fragment
      // factories read the providers it sets.
      initialize(arg0);
    }

    /**
     * Ten fragment classes, each mapped to its subcomponent factory. MainActivity's injector
     * dispatches on this map, so a menu fragment missing from it fails to inject through the
     * activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(HomeFragment.class, (Provider) homeSubcomponentFactoryProvider)
          .put(ShowsFragment.class, (Provider) fragmentSubcomponentFactoryProvider)
          .put(NetworksFragment2.class, (Provider) networksFragmentSubcomponentFactoryProvider)
          .put(MyProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
          .put(TVSearchFragment.class, (Provider) tVSearchFragmentSubcomponentFactoryProvider)
          .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment2.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(SettingsTvFragment.class, (Provider) settingsSubcomponentFactoryProvider)
          .put(LivePlayerFragment.class, (Provider) livePlayerSubcomponentFactoryProvider)
          .put(LanguageFragment2.class, (Provider) languageSubcomponentFactoryProvider)
          .build();
    }

    private void initialize(final MainActivity arg0) {
      // The scoped state comes first because the presenter factory below captures these providers.
      // Each is one instance per MainActivity graph.
      this.keyDownPressedEventProvider = DoubleCheck.provider(com.cylara.nbctvapp.main.di.KeyDownEventFactory.create(mainModule));
      this.menuStateControllerProvider = DoubleCheck.provider(com.cylara.nbctvapp.main.di.MainMenuStateFactory.create(mainModule));
      this.menuSelectionStateProvider = DoubleCheck.provider(com.cylara.nbctvapp.main.di.MainSelectionStateFactory.create(mainModule));
      this.gradientBackgroundEventProvider = DoubleCheck.provider(com.cylara.nbctvapp.main.di.MainGradientEventFactory.create(mainModule));
      // The interactor takes the app's user and search repositories, and the analytics takes the
      // Application. None of these three is memoized.
      var mainInteractorProvider = com.cylara.nbctvapp.main.di.MainInteractorFactory.create(mainModule, userRepositoryProvider, searchRepositoryProvider);
      var mainRouterProvider = com.cylara.nbctvapp.main.di.MainRouterFactory.create(mainModule);
      var mainAnalyticsProvider = com.cylara.nbctvapp.main.di.MainAnalyticsFactory.create(mainModule, applicationProvider);
      // The presenter receives the same gradient, menu-state and selection provider objects that
      // the menu fragments' presenters get, so the activity and its sections share one set of menu
      // state.
      var mainPresenterProvider = com.cylara.nbctvapp.main.di.MainPresenterFactory.create(mainModule, mainInteractorProvider, mainRouterProvider, mainAnalyticsProvider, gradientBackgroundEventProvider, menuStateControllerProvider, menuSelectionStateProvider);
      // This wrapper around the presenter is what the activity receives as its view-model factory.
      this.mainWrapperProvider = com.cylara.nbctvapp.main.di.MainWrapperFactory.create(mainModule, mainPresenterProvider);
      this.homeSubcomponentFactoryProvider = new Provider<HomeSubcomponent.HomeSubcomponentBuilder>() {
        @Override
        public HomeSubcomponent.HomeSubcomponentBuilder get() {
          return new HomeSubcomponentFactory();
        }
      };
      this.fragmentSubcomponentFactoryProvider = new Provider<FragmentSubcomponent.Factory>() {
        @Override
        public FragmentSubcomponent.Factory get() {
          return new FragmentSubcomponentFactory();
        }
      };
      this.networksFragmentSubcomponentFactoryProvider = new Provider<NetworksFragmentSubcomponent.Builder>() {
        @Override
        public NetworksFragmentSubcomponent.Builder get() {
          return new NetworksFragmentSubcomponentFactory();
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Builder>() {
        @Override
        public ProfileFragmentSubcomponent.Builder get() {
          return new ProfileFragmentSubcomponentFactory();
        }
      };
      this.tVSearchFragmentSubcomponentFactoryProvider = new Provider<TVSearchFragmentSubcomponent.Factory>() {
        @Override
        public TVSearchFragmentSubcomponent.Factory get() {
          return new TVSearchFragmentSubcomponentFactory();
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentSubcomponent.Builder>() {
        @Override
        public AboutFragmentSubcomponent.Builder get() {
          return new AboutFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>() {
        @Override
        public SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      this.settingsSubcomponentFactoryProvider = new Provider<SettingsSubcomponent.Factory>() {
        @Override
        public SettingsSubcomponent.Factory get() {
          return new SettingsSubcomponentFactory();
        }
      };
      this.livePlayerSubcomponentFactoryProvider = new Provider<LivePlayerSubcomponent.Builder>() {
        @Override
        public LivePlayerSubcomponent.Builder get() {
          return new LivePlayerSubcomponentFactory();
        }
      };
      this.languageSubcomponentFactoryProvider = new Provider<LanguageSubcomponent.LanguageSubcomponentBuilder>() {
        @Override
        public LanguageSubcomponent.LanguageSubcomponentBuilder get() {
          return new LanguageSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Sets three things: the view-model factory from the wrapper, the shared key-down event, and
     * an injector built from this graph's fragment map, which gives the activity's fragments their
     * subcomponents.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ((BaseBindingActivity) instance).setViewModelFactory((InstanceViewModelFactory) mainWrapperProvider.get());
      // DoubleCheck makes this the same KeyDownPressedEvent that HomeFragment and the live player
      // presenter receive from this graph.
      MainActivityMembersInjector.injectKeyDownPressedEvent(instance, (com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent) keyDownPressedEventProvider.get());
      // The outer component's helper builds this injector. Only the map, taken from this graph,
      // differs from the application-level one.
      MainActivityMembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>getDispatchingAndroidInjector(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()));
      return instance;
    }

    /**
     * Ignores the fragment beyond a null check and starts each home graph from a new HomeModule.
     */
    private final class HomeSubcomponentFactory implements HomeSubcomponent.HomeSubcomponentBuilder {
      @Override
      public HomeSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeSubcomponentImpl(new com.cylara.nbctvapp.home.di.HomeModule());
      }
    }

    private final class HomeSubcomponentImpl implements HomeSubcomponent {
      private final Provider homeControllerProvider;

      /**
       * Wires an interactor, a router, analytics and a tracker over that analytics. The presenter
       * adds the app's preview coordinator and the activity's gradient, menu state and selection,
       * and the controller wraps the presenter. Nothing here is memoized.
       */
      private HomeSubcomponentImpl(com.cylara.nbctvapp.home.di.HomeModule homeModule) {
        var homeInteractorProvider = com.cylara.nbctvapp.home.di.HomeInteractorFactory.create(homeModule, userRepositoryProvider, searchRepositoryProvider);
        var homeRouterProvider = com.cylara.nbctvapp.home.di.HomeRouterFactory.create(homeModule);
        var homeAnalyticsProvider = com.cylara.nbctvapp.home.di.HomeAnalyticsFactory.create(homeModule, applicationProvider);
        var homeTrackerProvider = com.cylara.nbctvapp.home.di.HomeTrackerFactory.create(homeModule, homeAnalyticsProvider);
        var homePresenterProvider = new com.cylara.nbctvapp.home.di.HomePresenterFactory(homeModule, homeInteractorProvider, homeRouterProvider, homeAnalyticsProvider, previewCoordinatorProvider, gradientBackgroundEventProvider, menuStateControllerProvider, homeTrackerProvider, menuSelectionStateProvider);
        this.homeControllerProvider = new com.cylara.nbctvapp.home.di.HomeControllerFactory(homeModule, homePresenterProvider);
      }

      /**
       * HomeFragment gets the controller as its view-model factory, plus the activity's key-down
       * event and the app's coordinator, the same instances its presenter was wired with.
       */
      @Override
      public void inject(HomeFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) homeControllerProvider.get());
        HomeFragmentInjector.injectKeyDownEvent(arg0, (com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent) keyDownPressedEventProvider.get());
        HomeFragmentInjector.injectPlaybackController(arg0, (com.cylara.commonui.carousel.PreviewCoordinator) previewCoordinatorProvider.get());
      }
    }

    private final class FragmentSubcomponentFactory implements FragmentSubcomponent.Factory {
      @Override
      public FragmentSubcomponent create(ShowsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new FragmentSubcomponentImpl(new com.cylara.nbctvapp.di.fragment.FragmentModule(), arg0);
      }
    }

    private final class FragmentSubcomponentImpl implements FragmentSubcomponent {
      private final Provider viewModelProviderProvider;

      /**
       * The fragment is bound through InstanceFactory only for the deep-link factory. The data
       * source, navigator, analytics and tracker come from the module, the app repositories and
       * the Application.
       */
      private FragmentSubcomponentImpl(com.cylara.nbctvapp.di.fragment.FragmentModule fragmentModule, ShowsFragment arg0) {
        var showsFragmentProvider = InstanceFactory.create(arg0);
        var dataSourceProvider = com.cylara.nbctvapp.di.fragment.DataSourceFactory.create(fragmentModule, userRepositoryProvider, searchRepositoryProvider);
        var navigatorProvider = com.cylara.nbctvapp.di.fragment.NavigatorFactory.create(fragmentModule);
        var analyticsProvider = com.cylara.nbctvapp.di.fragment.AppRepositoryFactory.create(fragmentModule, applicationProvider);
        var trackerProvider = com.cylara.nbctvapp.di.fragment.RepositoryWrapperFactory.create(fragmentModule, analyticsProvider);
        var deepLinkProvider = com.cylara.nbctvapp.di.fragment.DeepLinkInfoFactory.create(fragmentModule, showsFragmentProvider);
        // The search repository reaches the presenter twice, once inside the data source and once
        // directly, alongside the activity's menu state and the app's coordinator. No gradient
        // event is passed to this presenter.
        var presenterProvider = com.cylara.nbctvapp.di.fragment.FragmentPresenterFactory.create(fragmentModule, dataSourceProvider, navigatorProvider, analyticsProvider, previewCoordinatorProvider, searchRepositoryProvider, menuStateControllerProvider, trackerProvider, deepLinkProvider);
        // The fragment's view-model factory is this provider's value, taken once at inject.
        this.viewModelProviderProvider = com.cylara.nbctvapp.di.fragment.ViewModelProviderFactory.create(fragmentModule, presenterProvider);
      }

      @Override
      public void inject(ShowsFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) viewModelProviderProvider.get());
      }
    }

    private final class NetworksFragmentSubcomponentFactory implements NetworksFragmentSubcomponent.Builder {
      @Override
      public NetworksFragmentSubcomponent create(NetworksFragment2 arg0) {
        Preconditions.checkNotNull(arg0);
        return new NetworksFragmentSubcomponentImpl(new com.cylara.nbctvapp.networks.di.NetworksModule(), arg0);
      }
    }

    private final class NetworksFragmentSubcomponentImpl implements NetworksFragmentSubcomponent {
      private final Provider viewModelProviderProvider;

      /**
       * As on the shows screen, the fragment is bound only for the deep-link factory.
       */
      private NetworksFragmentSubcomponentImpl(com.cylara.nbctvapp.networks.di.NetworksModule networksModule, NetworksFragment2 arg0) {
        var fragmentProvider = InstanceFactory.create(arg0);
        var interactorProvider = new com.cylara.nbctvapp.networks.di.NetworksInteractorFactory(networksModule, userRepositoryProvider, searchRepositoryProvider);
        var routerProvider = com.cylara.nbctvapp.networks.di.NetworksRouterFactory.create(networksModule);
        var analyticsProvider = new com.cylara.nbctvapp.networks.di.NetworksAnalyticsFactory(networksModule, applicationProvider);
        var deeplinkProvider = new com.cylara.nbctvapp.networks.di.NetworksDeeplinkFactory(networksModule, fragmentProvider);
        var trackerProvider = new com.cylara.nbctvapp.networks.di.NetworksTrackerFactory(networksModule, analyticsProvider);
        // Eight providers plus the module. From this graph come the interactor, router, analytics,
        // deep link and tracker; from outside come the activity's menu state and gradient event
        // and the app's coordinator.
        var viewModelProvider = new com.cylara.nbctvapp.networks.di.NetworksViewModelFactory(networksModule, interactorProvider, routerProvider, analyticsProvider, menuStateControllerProvider, deeplinkProvider, gradientBackgroundEventProvider, trackerProvider, previewCoordinatorProvider);
        // The provider wrapper turns the view model into the factory the fragment is given.
        this.viewModelProviderProvider = new com.cylara.nbctvapp.networks.di.NetworksViewModelProviderFactory(networksModule, viewModelProvider);
      }

      @Override
      public void inject(NetworksFragment2 arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) viewModelProviderProvider.get());
      }
    }

    private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Builder {
      @Override
      public ProfileFragmentSubcomponent create(MyProfileFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // The profile graph takes nothing from the fragment, which is only null-checked.
        return new ProfileFragmentSubcomponentImpl(new com.cylara.nbctvapp.profile.di.ProfileModule());
      }
    }

    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
      private final Provider observablePresenterProvider;

      private ProfileFragmentSubcomponentImpl(com.cylara.nbctvapp.profile.di.ProfileModule profileModule) {
        var viewProvider = com.cylara.nbctvapp.profile.di.ProvideViewFactory.create(profileModule);
        var actionTrackerProvider = com.cylara.nbctvapp.profile.di.ProvideActionTrackerFactory.create(profileModule);
        var actionsProvider = com.cylara.nbctvapp.profile.di.ProvideRepositoryFactory.create(profileModule, applicationProvider);
        var viewModelProvider = com.cylara.nbctvapp.profile.di.ProvideViewModelFactory.create(profileModule);
        // ProfileHelper has no binding of its own: one helper per profile screen.
        Provider<com.cylara.logic.util.ProfileHelper> profileHelperProvider = new Provider<com.cylara.logic.util.ProfileHelper>() {
          @Override
          public com.cylara.logic.util.ProfileHelper get() {
            return new com.cylara.logic.util.ProfileHelper();
          }
        };
        // The presenter gets its view, tracker, actions, view model and helper providers from this
        // graph, and only the menu state from MainActivity's graph.
        var presenterProvider = com.cylara.nbctvapp.profile.di.ProvidePresenterFactory.create(profileModule, viewProvider, actionTrackerProvider, actionsProvider, menuStateControllerProvider, viewModelProvider, profileHelperProvider);
        this.observablePresenterProvider = com.cylara.nbctvapp.profile.di.ProvideObservablePresenterFactory.create(profileModule, presenterProvider);
      }

      @Override
      public void inject(MyProfileFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) observablePresenterProvider.get());
      }
    }

    private final class TVSearchFragmentSubcomponentFactory implements TVSearchFragmentSubcomponent.Factory {
      @Override
      public TVSearchFragmentSubcomponent create(TVSearchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Starts from a new SearchModule; the fragment is only null-checked.
        return new TVSearchFragmentSubcomponentImpl(new com.cylara.nbctvapp.search.di.SearchModule());
      }
    }

    private final class TVSearchFragmentSubcomponentImpl implements TVSearchFragmentSubcomponent {
      private final Provider presenterHolderProvider;

      private TVSearchFragmentSubcomponentImpl(com.cylara.nbctvapp.search.di.SearchModule searchModule) {
        var interactorProvider = new com.cylara.nbctvapp.search.di.SearchInteractorFactory(searchModule, userRepositoryProvider, searchRepositoryProvider);
        var routerProvider = new com.cylara.nbctvapp.search.di.SearchRouterFactory(searchModule);
        var analyticsProvider = new com.cylara.nbctvapp.search.di.SearchAnalyticsFactory(searchModule, applicationProvider);
        // Built from the app's context provider alone.
        var algoliaSearchClientProvider = new com.cylara.nbctvapp.search.di.ContextDependencyFactory(searchModule, contextProvider);
        // The presenter combines this graph with the activity's menu state and the app's
        // coordinator. No gradient event is passed.
        var presenterProvider = new com.cylara.nbctvapp.search.di.SearchPresenterFactory(searchModule, interactorProvider, routerProvider, analyticsProvider, algoliaSearchClientProvider, menuStateControllerProvider, previewCoordinatorProvider);
        this.presenterHolderProvider = new com.cylara.nbctvapp.search.di.PresenterHolderFactory(searchModule, presenterProvider);
      }

      @Override
      public void inject(TVSearchFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) presenterHolderProvider.get());
      }
    }

    private final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
      @Override
      public AboutFragmentSubcomponent create(AboutFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AboutFragmentSubcomponentImpl(new com.cylara.nbctvapp.settings.di.PresenterModule());
      }
    }

    private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
      private final Provider presenterHolderProvider;

      /**
       * This screen has no repository inputs. The settings model comes from the module, the dialog
       * view from a factory with no inputs and the navigator from the Application, and the
       * presenter adds the menu state.
       */
      private AboutFragmentSubcomponentImpl(com.cylara.nbctvapp.settings.di.PresenterModule presenterModule) {
        var settingsModelProvider = com.cylara.nbctvapp.settings.di.SettingsModelFactory.create(presenterModule);
        var dialogViewProvider = new com.cylara.nbctvapp.settings.di.PolicyDialogViewFactory();
        var navigatorProvider = com.cylara.nbctvapp.settings.di.PolicyNavigatorFactory.create(applicationProvider);
        var presenterProvider = com.cylara.nbctvapp.settings.di.AboutPresenterFactory.create(settingsModelProvider, dialogViewProvider, navigatorProvider, menuStateControllerProvider);
        this.presenterHolderProvider = com.cylara.nbctvapp.settings.di.PresenterHolderFactory.create(presenterProvider);
      }

      @Override
      public void inject(AboutFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) presenterHolderProvider.get());
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment2 arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsFragmentSubcomponentImpl(new com.cylara.nbctvapp.settings.di2.SettingsModule());
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private final Provider wrapperProvider;

      /**
       * All four factories are constructed directly. The actions take the Application and the
       * presenter takes the activity's menu state; no repository reaches this screen.
       */
      private SettingsFragmentSubcomponentImpl(com.cylara.nbctvapp.settings.di2.SettingsModule settingsModule) {
        var modelProvider = new com.cylara.nbctvapp.settings.di2.SettingsModelFactory(settingsModule);
        var viewModelProvider = new com.cylara.nbctvapp.settings.di2.SettingsViewModelFactory(settingsModule);
        var actionsProvider = new com.cylara.nbctvapp.settings.di2.SettingsActionsFactory(settingsModule, applicationProvider);
        var presenterProvider = new com.cylara.nbctvapp.settings.di2.SettingsPresenterFactory(settingsModule, modelProvider, viewModelProvider, actionsProvider, menuStateControllerProvider);
        this.wrapperProvider = new com.cylara.nbctvapp.settings.di2.SettingsWrapperFactory(settingsModule, presenterProvider);
      }

      @Override
      public void inject(SettingsFragment2 arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) wrapperProvider.get());
      }
    }

    private final class SettingsSubcomponentFactory implements SettingsSubcomponent.Factory {
      @Override
      public SettingsSubcomponent create(SettingsTvFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsSubcomponentImpl(new com.cylara.nbctvapp.settings.di3.SettingsModule(), arg0);
      }
    }

    private final class SettingsSubcomponentImpl implements SettingsSubcomponent {
      private final Provider viewModelProviderProvider;

      // The settings view model starts sign-in and shows toasts through its context: the screen's activity.
      private SettingsSubcomponentImpl(com.cylara.nbctvapp.settings.di3.SettingsModule settingsModule, SettingsTvFragment fragment) {
        var interactorProvider = com.cylara.nbctvapp.settings.di3.SettingsInteractorFactory.create(settingsModule, userRepositoryProvider, searchRepositoryProvider);
        var viewProvider = com.cylara.nbctvapp.settings.di3.SettingsViewFactory.create(settingsModule);
        var analyticsProvider = com.cylara.nbctvapp.settings.di3.SettingsAnalyticsFactory.create(settingsModule, applicationProvider);
        // getActivity is called once, when this subcomponent is created, and bound with
        // InstanceFactory, which rejects null with a NullPointerException. Every presenter built
        // here gets that same activity. The search repository reaches the presenter both through
        // the interactor and directly.
        var presenterProvider = com.cylara.nbctvapp.settings.di3.SettingsPresenterFactory.create(settingsModule, interactorProvider, viewProvider, searchRepositoryProvider, analyticsProvider, dagger.internal.InstanceFactory.create((android.content.Context) fragment.getActivity()), menuStateControllerProvider, gradientBackgroundEventProvider);
        this.viewModelProviderProvider = com.cylara.nbctvapp.settings.di3.SettingsViewModelFactory.create(settingsModule, presenterProvider);
      }

      @Override
      public void inject(SettingsTvFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) viewModelProviderProvider.get());
      }
    }

    private final class LivePlayerSubcomponentFactory implements LivePlayerSubcomponent.Builder {
      @Override
      public LivePlayerSubcomponent create(LivePlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LivePlayerSubcomponentImpl(new com.cylara.nbctvapp.live.di.LivePlayerModule(), arg0);
      }
    }

    /**
     * One player, player data and event subjects per live screen, shared by its handlers.
     */
    private final class LivePlayerSubcomponentImpl implements LivePlayerSubcomponent {
      private final Provider presenterHolderProvider;

      private LivePlayerSubcomponentImpl(com.cylara.nbctvapp.live.di.LivePlayerModule livePlayerModule, LivePlayerFragment arg0) {
        // The fragment is bound so the channel-id factory can derive the channel from it. The
        // scoped player data is then built from that channel id and the context.
        var fragmentProvider = InstanceFactory.create(arg0);
        var channelIdProvider = com.cylara.nbctvapp.live.di.LiveChannelIdFactory.create(livePlayerModule, fragmentProvider);
        var dataProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.LivePlayerDataFactory.create(livePlayerModule, contextProvider, channelIdProvider));
        // Two scoped subjects. The events subject is shared by the four handlers and the
        // presenter; the guide subject goes only to the presenter.
        var eventsSubjectProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.LivePlayerEventsSubjectFactory.create(livePlayerModule));
        var guideSubjectProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.LiveGuideSubjectFactory.create(livePlayerModule));
        // The ad playback listener is scoped, so the analytics here and the presenter below hold
        // the same listener.
        var adPlaybackListenerProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.AdPlaybackListenerFactory.create(livePlayerModule));
        var analyticsProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.LivePlayerAnalyticsFactory.create(livePlayerModule, applicationProvider, adPlaybackListenerProvider));
        // Each of the four handlers takes the same scoped data and events subject. Content load
        // also takes the context, and content playback and status take the scoped analytics. The
        // handlers themselves are not memoized.
        var adHandlerProvider = com.cylara.nbctvapp.live.di.AdPlaybackHandlerFactory.create(livePlayerModule, dataProvider, eventsSubjectProvider);
        var contentLoadProvider = com.cylara.nbctvapp.live.di.ContentLoadHandlerFactory.create(livePlayerModule, dataProvider, eventsSubjectProvider, contextProvider);
        var contentPlaybackProvider = com.cylara.nbctvapp.live.di.ContentPlaybackHandlerFactory.create(livePlayerModule, dataProvider, eventsSubjectProvider, analyticsProvider);
        var statusProvider = com.cylara.nbctvapp.live.di.PlaybackStatusHandlerFactory.create(livePlayerModule, dataProvider, eventsSubjectProvider, analyticsProvider);
        var killSwitchProvider = new com.cylara.nbctvapp.live.di.KillSwitchListenerFactory(livePlayerModule, dataProvider);
        // The callbacks bundle the four handlers with a kill-switch listener built over the same
        // data.
        var callbacksProvider = com.cylara.nbctvapp.live.di.LivePlayerCallbacksFactory.create(livePlayerModule, adHandlerProvider, contentLoadProvider, contentPlaybackProvider, statusProvider, killSwitchProvider);
        var interactorProvider = com.cylara.nbctvapp.live.di.LivePlayerInteractorFactory.create(livePlayerModule, userRepositoryProvider, searchRepositoryProvider);
        var routerProvider = com.cylara.nbctvapp.live.di.LivePlayerRouterFactory.create(livePlayerModule);
        var videoPlayerProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.CloudpathVideoPlayerFactory.create(livePlayerModule));
        var contentHolderProvider = DoubleCheck.provider(com.cylara.nbctvapp.live.di.ContentHolderFactory.create(livePlayerModule));
        // Twelve providers plus the module. Among them are MainActivity's key-down event and menu
        // state, so this screen shares those instances with the activity.
        var presenterProvider = com.cylara.nbctvapp.live.di.LivePlayerPresenterFactory.create(livePlayerModule, interactorProvider, routerProvider, analyticsProvider, dataProvider, eventsSubjectProvider, guideSubjectProvider, callbacksProvider, keyDownPressedEventProvider, menuStateControllerProvider, adPlaybackListenerProvider, videoPlayerProvider, contentHolderProvider);
        this.presenterHolderProvider = new com.cylara.nbctvapp.live.di.PresenterHolderFactory(livePlayerModule, presenterProvider);
      }

      @Override
      public void inject(LivePlayerFragment arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) presenterHolderProvider.get());
      }
    }

    private final class LanguageSubcomponentFactory implements LanguageSubcomponent.LanguageSubcomponentBuilder {
      @Override
      public LanguageSubcomponent create(LanguageFragment2 arg0) {
        Preconditions.checkNotNull(arg0);
        // Starts from a new LanguageModule; the fragment is only null-checked.
        return new LanguageSubcomponentImpl(new com.cylara.nbctvapp.language.di.LanguageModule());
      }
    }

    private final class LanguageSubcomponentImpl implements LanguageSubcomponent {
      private final Provider viewModelProvider;

      private LanguageSubcomponentImpl(com.cylara.nbctvapp.language.di.LanguageModule languageModule) {
        // The app's user repository is the only repository here, and it is passed to both the
        // interactor and the presenter.
        var interactorProvider = com.cylara.nbctvapp.language.di.LanguageInteractorFactory.create(languageModule, userRepositoryProvider);
        var restarterProvider = com.cylara.nbctvapp.language.di.LanguageViewFactory.create(languageModule);
        var analyticsProvider = com.cylara.nbctvapp.language.di.LanguageAnalyticsFactory.create(languageModule, applicationProvider);
        var presenterProvider = com.cylara.nbctvapp.language.di.LanguagePresenterFactory.create(languageModule, interactorProvider, restarterProvider, analyticsProvider, userRepositoryProvider, menuStateControllerProvider);
        this.viewModelProvider = com.cylara.nbctvapp.language.di.LanguageViewModelFactory.create(languageModule, presenterProvider);
      }

      @Override
      public void inject(LanguageFragment2 arg0) {
        ((BaseDataBindingFragment) arg0).setViewModelFactory((InstanceViewModelFactory) viewModelProvider.get());
      }
    }
  }

  private final class SplashScreenSubcomponentFactory implements SplashScreenSubcomponent.Factory {
    @Override
    public SplashScreenSubcomponent create(SplashScreen arg0) {
      Preconditions.checkNotNull(arg0);
      // This NetworkModule is the config store's, a different class from the one the app graph
      // holds. Each splash injection gets a new one.
      return new SplashScreenSubcomponentImpl(new app.config.store.NetworkModule());
    }
  }

  /**
   * The splash screen: the config provider over the local and the remote config stores.
   */
  private final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
    private final Provider<app.config.store.ConfigProvider> configProviderProvider;

    private SplashScreenSubcomponentImpl(app.config.store.NetworkModule configModule) {
      // Every lambda in this graph does its work on each get: provideResources and provideConfig
      // run again, and new LocalConfigRepoImpl, RemoteConfigRepoImpl and ConfigProviderImpl
      // objects are made. Nothing in this graph uses DoubleCheck.
      Provider<android.content.res.Resources> resourcesProvider = () -> com.cylara.commonui.di.ResourcesFactory.provideResources(appModule, (android.content.Context) contextProvider.get());
      Provider<app.config.store.AppConfigData> appConfigDataProvider = () -> com.cylara.commonui.di.ConfigFactory.provideConfig(appModule, resourcesProvider.get());
      // This graph's Gson feeds both the converter for the API service and the local repo.
      var gsonProvider = new app.config.store.GsonFactory(configModule);
      var converterProvider = new app.config.store.ConverterFactoryFactory(configModule, gsonProvider);
      // The config API service runs on the app's single HTTP client but converts with this
      // module's own Gson.
      var apiServiceProvider = new app.config.store.ApiServiceFactory(configModule, okHttpClientProvider, converterProvider);
      var configPathProvider = new app.config.store.ConfigPathFactory(configModule, sharedPreferencesProvider);
      // The local repo reads the app's shared preferences, with the Gson and the config path from
      // this graph.
      Provider<app.config.store.LocalConfigRepoImpl> localImplProvider = () -> new app.config.store.LocalConfigRepoImpl((android.content.SharedPreferences) sharedPreferencesProvider.get(), gsonProvider.get(), configPathProvider.get());
      Provider<app.config.store.RemoteConfigRepoImpl> remoteImplProvider = () -> new app.config.store.RemoteConfigRepoImpl(apiServiceProvider.get(), appConfigDataProvider.get());
      var localRepoProvider = new app.config.store.LocalConfigRepoFactory(configModule, localImplProvider);
      var remoteRepoProvider = new app.config.store.RemoteConfigRepoFactory(configModule, remoteImplProvider);
      // The provider impl makes its own get on each repository, on the config path and on the app
      // config data.
      Provider<app.config.store.ConfigProviderImpl> implProvider = () -> new app.config.store.ConfigProviderImpl(localRepoProvider.get(), remoteRepoProvider.get(), configPathProvider.get(), appConfigDataProvider.get());
      this.configProviderProvider = new app.config.store.ConfigProviderFactory(configModule, implProvider);
    }

    @Override
    public void inject(SplashScreen arg0) {
      // Only the config provider is injected; the splash screen gets no view-model factory.
      com.cylara.commonui.components.ui.splash.SplashScreen_MembersInjector.injectConfigProvider(arg0, configProviderProvider.get());
    }
  }

  private final class ShowDetailsSubcomponentFactory implements ShowDetailsSubcomponent.Factory {
    @Override
    public ShowDetailsSubcomponent create(ShowDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowDetailsSubcomponentImpl(new com.cylara.nbctvapp.showdetails.di.ShowDetailsModule(), arg0);
    }
  }

  private final class ShowDetailsSubcomponentImpl implements ShowDetailsSubcomponent {
    private final Provider presenterProviderProvider;

    private final Provider routerProvider;

    private ShowDetailsSubcomponentImpl(com.cylara.nbctvapp.showdetails.di.ShowDetailsModule showDetailsModule, ShowDetailsActivity arg0) {
      // The activity is bound so the URL alias factory can read it. The interactor takes that
      // alias together with the two repositories.
      var activityProvider = InstanceFactory.create(arg0);
      var urlAliasProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsUrlAliasFactory.create(showDetailsModule, activityProvider);
      var interactorProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsInteractorFactory.create(showDetailsModule, userRepositoryProvider, searchRepositoryProvider, urlAliasProvider);
      // The router is scoped to this graph, so the presenter and the activity, injected below,
      // hold the same router.
      this.routerProvider = DoubleCheck.provider(com.cylara.nbctvapp.showdetails.di.ShowDetailsRouterFactory.create(showDetailsModule));
      var analyticsProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsAnalyticsFactory.create(showDetailsModule, applicationProvider);
      // This screen takes its gradient event from its own module, not from MainActivity's graph.
      var gradientEventProvider = com.cylara.nbctvapp.showdetails.di.GradientBackgroundEventFactory.create(showDetailsModule);
      var trackerProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsAnalyticsPresenterFactory.create(showDetailsModule, analyticsProvider);
      // The presenter takes the scoped router, this module's gradient event, the app's
      // coordinator, and a tracker built over the same analytics provider.
      var presenterProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsPresenterFactory.create(showDetailsModule, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, previewCoordinatorProvider, trackerProvider);
      this.presenterProviderProvider = com.cylara.nbctvapp.showdetails.di.ShowDetailsPresenterProviderFactory.create(showDetailsModule, presenterProvider);
    }

    @Override
    public void inject(ShowDetailsActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory((InstanceViewModelFactory) presenterProviderProvider.get());
      // Both values come from DoubleCheck providers: the coordinator from the app's and the router
      // from this graph's. The activity therefore holds the instances its presenter was wired
      // with.
      ShowDetailsActivityMembersInjector.injectDisposables(arg0, (com.cylara.commonui.carousel.PreviewCoordinator) previewCoordinatorProvider.get());
      ShowDetailsActivityMembersInjector.injectRouter(arg0, (com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter) routerProvider.get());
    }
  }

  private final class MovieDetailsSubcomponentFactory implements MovieDetailsSubcomponent.Factory {
    @Override
    public MovieDetailsSubcomponent create(MovieDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MovieDetailsSubcomponentImpl(new com.cylara.nbctvapp.bff.di.BffModule(), arg0);
    }
  }

  private final class MovieDetailsSubcomponentImpl implements MovieDetailsSubcomponent {
    private final Provider adapterProvider;

    private MovieDetailsSubcomponentImpl(com.cylara.nbctvapp.bff.di.BffModule bffModule, MovieDetailsActivity arg0) {
      // The activity feeds a URL alias for the interactor. The view model takes the interactor,
      // router and analytics, and the adapter wraps it as the view-model factory.
      var activityProvider = InstanceFactory.create(arg0);
      var urlAliasProvider = com.cylara.nbctvapp.bff.di.MovieUrlAliasFactory.create(bffModule, activityProvider);
      var interactorProvider = com.cylara.nbctvapp.bff.di.BffInteractorFactory.create(bffModule, userRepositoryProvider, searchRepositoryProvider, urlAliasProvider);
      var routerProvider = com.cylara.nbctvapp.bff.di.BffRouterFactory.create(bffModule);
      var analyticsProvider = com.cylara.nbctvapp.bff.di.BffAnalyticsFactory.create(bffModule, applicationProvider);
      var viewModelProvider = com.cylara.nbctvapp.bff.di.BffViewModelFactory.create(bffModule, interactorProvider, routerProvider, analyticsProvider);
      this.adapterProvider = com.cylara.nbctvapp.bff.di.BffAdapterFactory.create(bffModule, viewModelProvider);
    }

    @Override
    public void inject(MovieDetailsActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory((InstanceViewModelFactory) adapterProvider.get());
    }
  }

  private final class BrandLandingActivitySubcomponentFactory implements BrandLandingActivitySubcomponent.Factory {
    @Override
    public BrandLandingActivitySubcomponent create(BrandLandingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BrandLandingActivitySubcomponentImpl(new com.cylara.nbctvapp.brand.inject.BrandLandingModule(), arg0);
    }
  }

  private final class BrandLandingActivitySubcomponentImpl implements BrandLandingActivitySubcomponent {
    private final Provider presenterProviderProvider;

    private BrandLandingActivitySubcomponentImpl(com.cylara.nbctvapp.brand.inject.BrandLandingModule brandLandingModule, BrandLandingActivity arg0) {
      // The activity feeds both the brand factory and the dimension calculator. The brand reaches
      // the interactor and the analytics.
      var activityProvider = InstanceFactory.create(arg0);
      var brandProvider = com.cylara.nbctvapp.brand.inject.BrandFactory.create(brandLandingModule, activityProvider);
      var interactorProvider = com.cylara.nbctvapp.brand.inject.BrandLandingInteractorFactory.create(brandLandingModule, userRepositoryProvider, searchRepositoryProvider, brandProvider);
      var routerProvider = com.cylara.nbctvapp.brand.inject.BrandLandingRouterFactory.create(brandLandingModule);
      // Analytics is scoped, so the delegate and the presenter share one instance.
      var analyticsProvider = DoubleCheck.provider(com.cylara.nbctvapp.brand.inject.BrandLandingAnalyticsFactory.create(brandLandingModule, applicationProvider, brandProvider));
      var gradientEventProvider = com.cylara.nbctvapp.brand.inject.GradientBackgroundEventFactory.create(brandLandingModule);
      var delegateProvider = com.cylara.nbctvapp.brand.inject.BrandLandingDelegateFactory.create(brandLandingModule, analyticsProvider);
      var calculatorProvider = com.cylara.nbctvapp.brand.inject.LeadDimensionCalculatorFactory.create(brandLandingModule, activityProvider);
      var presenterProvider = com.cylara.nbctvapp.brand.inject.BrandLandingPresenterFactory.create(brandLandingModule, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, previewCoordinatorProvider, delegateProvider, calculatorProvider);
      this.presenterProviderProvider = com.cylara.nbctvapp.brand.inject.BrandLandingProviderFactory.create(brandLandingModule, presenterProvider);
    }

    @Override
    public void inject(BrandLandingActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory((InstanceViewModelFactory) presenterProviderProvider.get());
    }
  }

  private final class NetworkNotIncludedSubcomponentFactory implements NetworkNotIncludedSubcomponent.Factory {
    @Override
    public NetworkNotIncludedSubcomponent create(NetworkNotIncludedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NetworkNotIncludedSubcomponentImpl(arg0);
    }
  }

  /**
   * The network-not-included screen: its view model over the launch data the intent carries.
   */
  private final class NetworkNotIncludedSubcomponentImpl implements NetworkNotIncludedSubcomponent {
    private final Provider<InstanceViewModelFactory<NetworkNotIncludedViewModel>> viewModelFactoryProvider;

    /**
     * Built from plain lambdas. Each get of viewModelFactoryProvider makes a new view model with
     * new interactor, router and analytics objects, over the app's two repositories and the
     * Application.
     */
    private NetworkNotIncludedSubcomponentImpl(NetworkNotIncludedActivity arg0) {
      // Reads the launch data from the intent's bundle extra "data" under the key
      // "out_of_package_key". With no bundle, getSerializable is called on null and throws. With
      // no entry, checkNotNull throws a NullPointerException with the given message. An entry of
      // another type fails the cast.
      Provider<OutOfPackageData> dataProvider = () -> Preconditions.checkNotNull(
          (OutOfPackageData) arg0.getIntent().getBundleExtra("data").getSerializable("out_of_package_key"),
          "Cannot return null from a non-@Nullable @Provides method");
      Provider<NetworkNotIncludedViewModel> viewModelProvider = () -> new NetworkNotIncludedViewModel(
          new NetworkNotIncludedInteractorImpl((app.data.repo.UserRepository) userRepositoryProvider.get(), (app.data.search.cache.SearchRepository) searchRepositoryProvider.get()),
          new NetworkNotIncludedRouterImpl(), new NetworkNotIncludedAnalyticsImpl(application), dataProvider.get());
      // Each InstanceViewModelFactory wraps exactly one view model, and a new pair is made for
      // each injection.
      this.viewModelFactoryProvider = () -> new InstanceViewModelFactory<>(viewModelProvider.get());
    }

    @Override
    public void inject(NetworkNotIncludedActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory(viewModelFactoryProvider.get());
    }
  }

  private final class OutOfPackageNbcAuthSubcomponentFactory implements OutOfPackageNbcAuthSubcomponent.Factory {
    @Override
    public OutOfPackageNbcAuthSubcomponent create(OutOfPackageNbcAuthActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OutOfPackageNbcAuthSubcomponentImpl(new OutOfPackageNbcAuthModule(), arg0);
    }
  }

  private final class OutOfPackageNbcAuthSubcomponentImpl implements OutOfPackageNbcAuthSubcomponent {
    private final Provider viewModelProvider;

    private OutOfPackageNbcAuthSubcomponentImpl(OutOfPackageNbcAuthModule module, OutOfPackageNbcAuthActivity arg0) {
      // The activity is bound only for the data factory. The view model takes the interactor,
      // router, analytics and that data.
      var activityProvider = InstanceFactory.create(arg0);
      var dataProvider = com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideDataFactory.create(module, activityProvider);
      var interactorProvider = com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideInteractorFactory.create(module, userRepositoryProvider, searchRepositoryProvider);
      var routerProvider = com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideRouterFactory.create(module);
      var analyticsProvider = com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory.create(module, applicationProvider);
      this.viewModelProvider = com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideViewModelFactory.create(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
    }

    /**
     * Each injection wraps a newly provided view model in a new InstanceViewModelFactory; the
     * provider is not memoized.
     */
    @Override
    public void inject(OutOfPackageNbcAuthActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory(new InstanceViewModelFactory<>((androidx.lifecycle.ViewModel) viewModelProvider.get()));
    }
  }

  private final class OutOfPackageNoCreditsSubcomponentFactory implements OutOfPackageNoCreditsSubcomponent.Factory {
    @Override
    public OutOfPackageNoCreditsSubcomponent create(OutOfPackageNoCreditsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OutOfPackageNoCreditsSubcomponentImpl(new OutOfPackageNoCreditsModule(), arg0);
    }
  }

  private final class OutOfPackageNoCreditsSubcomponentImpl implements OutOfPackageNoCreditsSubcomponent {
    private final Provider viewModelProvider;

    private OutOfPackageNoCreditsSubcomponentImpl(OutOfPackageNoCreditsModule module, OutOfPackageNoCreditsActivity arg0) {
      // The same steps as the auth screen's graph, using this screen's own module.
      var activityProvider = InstanceFactory.create(arg0);
      var dataProvider = com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideDataFactory.create(module, activityProvider);
      var interactorProvider = com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideInteractorFactory.create(module, userRepositoryProvider, searchRepositoryProvider);
      var routerProvider = com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideRouterFactory.create(module);
      var analyticsProvider = com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory.create(module, applicationProvider);
      this.viewModelProvider = com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideViewModelFactory.create(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
    }

    @Override
    public void inject(OutOfPackageNoCreditsActivity arg0) {
      ((BaseBindingActivity) arg0).setViewModelFactory(new InstanceViewModelFactory<>((androidx.lifecycle.ViewModel) viewModelProvider.get()));
    }
  }

  private final class OutOfPackageUseCreditSubcomponentFactory implements OutOfPackageUseCreditSubcomponent.Factory {
    @Override
    public OutOfPackageUseCreditSubcomponent create(OutOfPackageUseCreditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Nothing is wired for this screen; the factory only null-checks the activity.
      return new OutOfPackageUseCreditSubcomponentImpl();
    }
  }

  /**
   * The use-credit screen builds its view model itself and reads its launch data from the intent.
   */
  private final class OutOfPackageUseCreditSubcomponentImpl implements OutOfPackageUseCreditSubcomponent {
    @Override
    public void inject(OutOfPackageUseCreditActivity arg0) {
    }
  }

  private final class DevSettingsSubcomponentFactory implements DevSettingsSubcomponent.Factory {
    @Override
    public DevSettingsSubcomponent create(DevSettings arg0) {
      Preconditions.checkNotNull(arg0);
      // A new config-store module for each injection, as for the splash screen.
      return new DevSettingsSubcomponentImpl(new app.config.store.NetworkModule());
    }
  }

  /**
   * The developer settings: the config provider over the local and the remote config stores.
   */
  private final class DevSettingsSubcomponentImpl implements DevSettingsSubcomponent {
    private final Provider<app.config.store.ConfigProvider> configProviderProvider;

    /**
     * The same wiring as the splash screen's, repeated here and rebuilt for each
     * developer-settings injection.
     */
    private DevSettingsSubcomponentImpl(app.config.store.NetworkModule configModule) {
      Provider<android.content.res.Resources> resourcesProvider = () -> com.cylara.commonui.di.ResourcesFactory.provideResources(appModule, (android.content.Context) contextProvider.get());
      Provider<app.config.store.AppConfigData> appConfigDataProvider = () -> com.cylara.commonui.di.ConfigFactory.provideConfig(appModule, resourcesProvider.get());
      var gsonProvider = new app.config.store.GsonFactory(configModule);
      var converterProvider = new app.config.store.ConverterFactoryFactory(configModule, gsonProvider);
      var apiServiceProvider = new app.config.store.ApiServiceFactory(configModule, okHttpClientProvider, converterProvider);
      var configPathProvider = new app.config.store.ConfigPathFactory(configModule, sharedPreferencesProvider);
      Provider<app.config.store.LocalConfigRepoImpl> localImplProvider = () -> new app.config.store.LocalConfigRepoImpl((android.content.SharedPreferences) sharedPreferencesProvider.get(), gsonProvider.get(), configPathProvider.get());
      Provider<app.config.store.RemoteConfigRepoImpl> remoteImplProvider = () -> new app.config.store.RemoteConfigRepoImpl(apiServiceProvider.get(), appConfigDataProvider.get());
      var localRepoProvider = new app.config.store.LocalConfigRepoFactory(configModule, localImplProvider);
      var remoteRepoProvider = new app.config.store.RemoteConfigRepoFactory(configModule, remoteImplProvider);
      Provider<app.config.store.ConfigProviderImpl> implProvider = () -> new app.config.store.ConfigProviderImpl(localRepoProvider.get(), remoteRepoProvider.get(), configPathProvider.get(), appConfigDataProvider.get());
      this.configProviderProvider = new app.config.store.ConfigProviderFactory(configModule, implProvider);
    }

    @Override
    public void inject(DevSettings arg0) {
      DevSettings_MembersInjector.injectConfigRepository(arg0, configProviderProvider.get());
    }
  }
}
