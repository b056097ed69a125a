/*
 * Gives ProfileFragment its view model: inject passes the fragment to a helper that builds a
 * ProfileViewModel from the ComposeFragmentModule provider, using the old repository from
 * ApplicationComponent. The helper stores the result through the base Compose fragment's members
 * injector. A fresh provider call is made on every inject, and instances come only from the
 * Builder once both the module and the application component are set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeFragmentModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeFragmentModule_ProvideProfileViewModelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseComposeFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.fragment.ProfileFragment;

import dagger.internal.Preconditions;

public final class DaggerComposeFragmentComponent implements ComposeFragmentComponent {
  private final ComposeFragmentModule composeFragmentModule;

  private final ApplicationComponent applicationComponent;

  private DaggerComposeFragmentComponent(ComposeFragmentModule composeFragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.composeFragmentModule = composeFragmentModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProfileViewModel getProfileViewModel() {
    // Throws a NullPointerException with the non-@Nullable message if the application component
    // returns no old repository.
    return ComposeFragmentModule_ProvideProfileViewModelFactory.provideProfileViewModel(composeFragmentModule, Preconditions.checkNotNull(applicationComponent.getOldRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // The view model field belongs to the base fragment type, so the BaseComposeFragment members
    // injector does the assignment.
    BaseComposeFragment_MembersInjector.injectViewModel(instance, getProfileViewModel());
    return instance;
  }

  public static final class Builder {
    private ComposeFragmentModule composeFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder composeFragmentModule(ComposeFragmentModule composeFragmentModule) {
      this.composeFragmentModule = Preconditions.checkNotNull(composeFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A setter that was never called causes an IllegalStateException, with the module checked
     * before the application component.
     */
    public ComposeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(composeFragmentModule, ComposeFragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerComposeFragmentComponent(composeFragmentModule, applicationComponent);
    }
  }
}
