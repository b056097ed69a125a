/*
 * Supplies a SearchActivity with its SearchViewModel and a DeeplinkNotification through Dagger
 * field injection. injectMembers takes one value from each provider. It hands the view model to
 * the base activity's injector and assigns the DeeplinkNotification directly to the activity's
 * deeplinkNotification field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.search;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchViewModel> viewModelProvider;

  private final Provider<DeeplinkNotification> deeplinkNotificationProvider;

  public SearchActivity_MembersInjector(Provider<SearchViewModel> viewModelProvider,
      Provider<DeeplinkNotification> deeplinkNotificationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.deeplinkNotificationProvider = deeplinkNotificationProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchViewModel> viewModelProvider,
      Provider<DeeplinkNotification> deeplinkNotificationProvider) {
    return new SearchActivity_MembersInjector(viewModelProvider, deeplinkNotificationProvider);
  }

  /**
   * The base-class view model is set before the deeplink field; each provider is queried once per
   * call.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectDeeplinkNotification(instance, deeplinkNotificationProvider.get());
  }

  /**
   * Writes the field directly, so deeplinkNotification must be accessible from this package;
   * callable by itself because it is static.
   */
  public static void injectDeeplinkNotification(SearchActivity instance,
      DeeplinkNotification deeplinkNotification) {
    instance.deeplinkNotification = deeplinkNotification;
  }
}
