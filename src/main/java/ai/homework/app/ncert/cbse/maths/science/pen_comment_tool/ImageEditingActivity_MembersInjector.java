/*
 * Fills the repository field of an ImageEditingActivity from a Provider of OldRepository. The
 * constructor or create stores the provider. Each call to injectMembers asks the provider for an
 * instance and hands it to injectRepository, which only assigns the field.
 */
package ai.homework.app.ncert.cbse.maths.science.pen_comment_tool;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageEditingActivity_MembersInjector implements MembersInjector<ImageEditingActivity> {
  private final Provider<OldRepository> repositoryProvider;

  public ImageEditingActivity_MembersInjector(Provider<OldRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ImageEditingActivity> create(
      Provider<OldRepository> repositoryProvider) {
    return new ImageEditingActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ImageEditingActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so code that already holds a repository can set the field directly without going
   * through a provider.
   */
  public static void injectRepository(
      ImageEditingActivity instance, OldRepository repository) {
    instance.repository = repository;
  }
}
