/*
 * Fills the three injected members of the Firebase messaging service from the application
 * component. A caller sets the application component on the builder, calls build(), then calls
 * inject on the service. The deep link notification is constructed anew for each injection, while
 * the app repository and notification handler are taken straight from the application component.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldServiceModule;
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification;
import ai.homework.app.ncert.cbse.maths.science.fcm.HomeWorkAppFirebaseService;
import ai.homework.app.ncert.cbse.maths.science.fcm.HomeWorkAppFirebaseService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOldServiceComponent implements OldServiceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerOldServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new notification helper from the app repository, the user repository and the
   * application object, checking each for null in that order before the constructor runs.
   */
  private DeeplinkNotification getDeeplinkNotification() {
    return new DeeplinkNotification(Preconditions.checkNotNull(applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getHomeworkAppApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(HomeWorkAppFirebaseService homeWorkAppFirebaseService) {
    injectHomeWorkAppFirebaseService(homeWorkAppFirebaseService);
  }

  private HomeWorkAppFirebaseService injectHomeWorkAppFirebaseService(
      HomeWorkAppFirebaseService instance) {
    // Members are set in this order, so a null from a later getter throws after the earlier
    // members have already been written.
    HomeWorkAppFirebaseService_MembersInjector.injectDeeplinkNotification(instance, getDeeplinkNotification());
    HomeWorkAppFirebaseService_MembersInjector.injectAppRepository(instance, Preconditions.checkNotNull(applicationComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method"));
    HomeWorkAppFirebaseService_MembersInjector.injectNotificationHandler(instance, Preconditions.checkNotNull(applicationComponent.getNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only rejects null. The module is not kept, and build() needs just the application component.
     */
    @Deprecated
    public Builder oldServiceModule(OldServiceModule oldServiceModule) {
      Preconditions.checkNotNull(oldServiceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public OldServiceComponent build() {
      // Fails with an IllegalStateException if applicationComponent() was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOldServiceComponent(applicationComponent);
    }
  }
}
