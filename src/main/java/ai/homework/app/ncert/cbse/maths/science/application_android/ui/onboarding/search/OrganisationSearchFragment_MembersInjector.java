/*
 * Fills an OrganisationSearchFragment's four injected fields from Dagger providers. These are its
 * OrganisationSearchViewModel, a Places AutocompleteSessionToken, a PlacesClient and an
 * OnBoardingPhaseSharedViewModel. injectMembers calls each provider once per injection and assigns
 * the values in a fixed order: view model, token, client, shared view model. Every field except
 * the view model is set by its own static method, which can also be called alone.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationSearchFragment_MembersInjector implements MembersInjector<OrganisationSearchFragment> {
  private final Provider<OrganisationSearchViewModel> viewModelProvider;

  /**
   * The Places SDK uses this token to group a run of autocomplete requests into one session.
   */
  private final Provider<AutocompleteSessionToken> autoCompleteTokenProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public OrganisationSearchFragment_MembersInjector(
      Provider<OrganisationSearchViewModel> viewModelProvider,
      Provider<AutocompleteSessionToken> autoCompleteTokenProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.autoCompleteTokenProvider = autoCompleteTokenProvider;
    this.placesClientProvider = placesClientProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<OrganisationSearchFragment> create(
      Provider<OrganisationSearchViewModel> viewModelProvider,
      Provider<AutocompleteSessionToken> autoCompleteTokenProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new OrganisationSearchFragment_MembersInjector(viewModelProvider, autoCompleteTokenProvider, placesClientProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(OrganisationSearchFragment instance) {
    // If any later provider throws, the fields already assigned stay set and the rest stay unset;
    // for example, a failing PlacesClient provider leaves the view model and token set but not the
    // client or the shared view model.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The token is fetched once per injection, so the fragment keeps one session token until it is
    // injected again.
    injectAutoCompleteToken(instance, autoCompleteTokenProvider.get());
    injectPlacesClient(instance, placesClientProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectAutoCompleteToken(OrganisationSearchFragment instance,
      AutocompleteSessionToken autoCompleteToken) {
    // A direct field write, so autoCompleteToken cannot be private in the fragment.
    instance.autoCompleteToken = autoCompleteToken;
  }

  public static void injectPlacesClient(OrganisationSearchFragment instance,
      PlacesClient placesClient) {
    // A direct write as well, so placesClient must be visible in this package.
    instance.placesClient = placesClient;
  }

  public static void injectSharedViewModel(OrganisationSearchFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    // Set last, after the Places objects, in the same way as the other fields.
    instance.sharedViewModel = sharedViewModel;
  }
}
