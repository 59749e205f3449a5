/*
 * Declares the dependency-injection component tree for the app. SingletonC is the only @Component,
 * and every other nested class is a @Subcomponent reached from it through a builder module.
 * Control passes from SingletonC, which installs the builder modules for ServiceC and
 * ActivityRetainedC, to ActivityRetainedC, which builds ActivityC and ViewModelC. ActivityC then
 * builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. Because Dagger lets a
 * subcomponent use its ancestors' bindings, anything bound by AppModule or NetworkModule is
 * visible at every level below SingletonC.
 */
package com.caltemex.opentune;

import com.caltemex.opentune.di.AppModule;
import com.caltemex.opentune.di.LyricsHelperEntryPoint;
import com.caltemex.opentune.di.NetworkModule;
import com.caltemex.opentune.playback.ExoDownloadService_GeneratedInjector;
import com.caltemex.opentune.playback.MusicService_GeneratedInjector;
import com.caltemex.opentune.viewmodels.AccountViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.AlbumViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ArtistAlbumsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ArtistItemsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ArtistSongsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ArtistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.AutoPlaylistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.BackupRestoreViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.BrowseViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.CachePlaylistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ChartsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.ExploreViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.HistoryViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.HomeViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibraryAlbumsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibraryArtistsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibraryMixViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibraryPlaylistsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibrarySongsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LibraryViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LocalPlaylistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LocalSearchViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.LyricsMenuViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.MoodAndGenresViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.NewReleaseViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.OnlinePlaylistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.OnlineSearchSuggestionViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.OnlineSearchViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.PoTokenViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.StatsViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.TopPlaylistViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.YearInMusicViewModel_HiltModules;
import com.caltemex.opentune.viewmodels.YouTubeBrowseViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; it holds no state.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder class cannot be instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ServiceC in subcomponents makes ServiceC a child of whichever component installs this
   * module, which is SingletonC.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's own Builder under the Hilt type ServiceComponentBuilder, so a request for
     * that type yields a builder for ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps the ActivityRetainedComponentBuilder type to ActivityRetainedC's Builder, so requests
     * for the Hilt type create this subcomponent.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built beneath an activity-retained
   * component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC's Builder, which the activity builder entry point
     * on ActivityRetainedC resolves to.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its child.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC's Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity-level component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC's Builder.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC sits under the activity-level component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC's Builder.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC is created only beneath a fragment-level
   * component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC's Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Service-level component for ExoDownloadService and MusicService, whose injector interfaces it
   * implements. It declares no modules, so the services see only the bindings inherited from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ExoDownloadService_GeneratedInjector,
      MusicService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger uses this builder to create ServiceC, and it takes its methods from
     * ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(modules = {
      App_HiltComponents.ActivityCBuilderModule.class,
      App_HiltComponents.ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      AccountViewModel_HiltModules.KeyModule.class,
      AlbumViewModel_HiltModules.KeyModule.class,
      ArtistAlbumsViewModel_HiltModules.KeyModule.class,
      ArtistItemsViewModel_HiltModules.KeyModule.class,
      ArtistSongsViewModel_HiltModules.KeyModule.class,
      ArtistViewModel_HiltModules.KeyModule.class,
      AutoPlaylistViewModel_HiltModules.KeyModule.class,
      BackupRestoreViewModel_HiltModules.KeyModule.class,
      BrowseViewModel_HiltModules.KeyModule.class,
      CachePlaylistViewModel_HiltModules.KeyModule.class,
      ChartsViewModel_HiltModules.KeyModule.class,
      ExploreViewModel_HiltModules.KeyModule.class,
      HistoryViewModel_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LibraryAlbumsViewModel_HiltModules.KeyModule.class,
      LibraryArtistsViewModel_HiltModules.KeyModule.class,
      LibraryMixViewModel_HiltModules.KeyModule.class,
      LibraryPlaylistsViewModel_HiltModules.KeyModule.class,
      LibrarySongsViewModel_HiltModules.KeyModule.class,
      LibraryViewModel_HiltModules.KeyModule.class,
      LocalPlaylistViewModel_HiltModules.KeyModule.class,
      LocalSearchViewModel_HiltModules.KeyModule.class,
      LyricsMenuViewModel_HiltModules.KeyModule.class,
      MoodAndGenresViewModel_HiltModules.KeyModule.class,
      NewReleaseViewModel_HiltModules.KeyModule.class,
      OnlinePlaylistViewModel_HiltModules.KeyModule.class,
      OnlineSearchSuggestionViewModel_HiltModules.KeyModule.class,
      OnlineSearchViewModel_HiltModules.KeyModule.class,
      PoTokenViewModel_HiltModules.KeyModule.class,
      StatsViewModel_HiltModules.KeyModule.class,
      TopPlaylistViewModel_HiltModules.KeyModule.class,
      YearInMusicViewModel_HiltModules.KeyModule.class,
      YouTubeBrowseViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder through which SingletonC creates ActivityRetainedC instances.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(modules = {
      AppModule.class,
      App_HiltComponents.ActivityRetainedCBuilderModule.class,
      App_HiltComponents.ServiceCBuilderModule.class,
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      NetworkModule.class
  })
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      SingletonComponent,
      LyricsHelperEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Activity-level component built from ActivityRetainedC. Because it implements
   * MainActivity_GeneratedInjector, MainActivity is the activity whose members it injects. It also
   * exposes the entry points that default view model factories and the fragment and view component
   * managers reach it through.
   */
  @Subcomponent(modules = {
      App_HiltComponents.FragmentCBuilderModule.class,
      App_HiltComponents.ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder through which ActivityRetainedC creates ActivityC instances.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC. It installs the builder module for ViewWithFragmentC and
   * implements the fragment entry point of DefaultViewModelFactories.
   */
  @Subcomponent(modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder through which ActivityC creates FragmentC instances.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC; it installs no modules and builds no further subcomponents.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder through which FragmentC creates ViewWithFragmentC instances.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf component directly under ActivityC, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder through which ActivityC creates ViewC instances.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View model component built from ActivityRetainedC, so it can use that component's
   * activity-retained scoped bindings and the saved-state module installed there. It installs one
   * BindsModule for each of the 33 view models keyed in ActivityRetainedC, plus the view model
   * module from HiltViewModelFactory. HiltViewModelFactory reaches it through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(modules = {
      AccountViewModel_HiltModules.BindsModule.class,
      AlbumViewModel_HiltModules.BindsModule.class,
      ArtistAlbumsViewModel_HiltModules.BindsModule.class,
      ArtistItemsViewModel_HiltModules.BindsModule.class,
      ArtistSongsViewModel_HiltModules.BindsModule.class,
      ArtistViewModel_HiltModules.BindsModule.class,
      AutoPlaylistViewModel_HiltModules.BindsModule.class,
      BackupRestoreViewModel_HiltModules.BindsModule.class,
      BrowseViewModel_HiltModules.BindsModule.class,
      CachePlaylistViewModel_HiltModules.BindsModule.class,
      ChartsViewModel_HiltModules.BindsModule.class,
      ExploreViewModel_HiltModules.BindsModule.class,
      HistoryViewModel_HiltModules.BindsModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LibraryAlbumsViewModel_HiltModules.BindsModule.class,
      LibraryArtistsViewModel_HiltModules.BindsModule.class,
      LibraryMixViewModel_HiltModules.BindsModule.class,
      LibraryPlaylistsViewModel_HiltModules.BindsModule.class,
      LibrarySongsViewModel_HiltModules.BindsModule.class,
      LibraryViewModel_HiltModules.BindsModule.class,
      LocalPlaylistViewModel_HiltModules.BindsModule.class,
      LocalSearchViewModel_HiltModules.BindsModule.class,
      LyricsMenuViewModel_HiltModules.BindsModule.class,
      MoodAndGenresViewModel_HiltModules.BindsModule.class,
      NewReleaseViewModel_HiltModules.BindsModule.class,
      OnlinePlaylistViewModel_HiltModules.BindsModule.class,
      OnlineSearchSuggestionViewModel_HiltModules.BindsModule.class,
      OnlineSearchViewModel_HiltModules.BindsModule.class,
      PoTokenViewModel_HiltModules.BindsModule.class,
      StatsViewModel_HiltModules.BindsModule.class,
      TopPlaylistViewModel_HiltModules.BindsModule.class,
      YearInMusicViewModel_HiltModules.BindsModule.class,
      YouTubeBrowseViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder through which ActivityRetainedC creates ViewModelC instances.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }
}
