/*
 * Builds a NotificationHandler from a DeeplinkHandler, an Application, an AudioManager and an
 * OldRepository, each pulled from its provider. The DeeplinkHandler provider is typically backed
 * by DeeplinkHandler_Factory, which ties the notification and deeplink code together in the graph.
 * get() always constructs a new handler, and newInstance() skips the providers for callers holding
 * resolved values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager.AudioManager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  public NotificationHandler_Factory(Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<Application> applicationProvider, Provider<AudioManager> audioManagerProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public NotificationHandler get() {
    // Calling get() also triggers the DeeplinkHandler provider. If that provider is unscoped, each
    // notification handler gets its own freshly built deeplink handler.
    return newInstance(deeplinkHandlerProvider.get(), applicationProvider.get(), audioManagerProvider.get(), oldRepositoryProvider.get());
  }

  public static NotificationHandler_Factory create(
      Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<Application> applicationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    return new NotificationHandler_Factory(deeplinkHandlerProvider, applicationProvider, audioManagerProvider, oldRepositoryProvider);
  }

  /**
   * The parameters follow the NotificationHandler constructor in order: deeplink handler, plain
   * Application, audio manager, then old repository.
   */
  public static NotificationHandler newInstance(DeeplinkHandler deeplinkHandler,
      Application application, AudioManager audioManager, OldRepository oldRepository) {
    return new NotificationHandler(deeplinkHandler, application, audioManager, oldRepository);
  }
}
