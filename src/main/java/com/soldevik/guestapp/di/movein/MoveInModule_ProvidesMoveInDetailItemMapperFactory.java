/*
 * Supplies a MoveInDetailItemMapper that MoveInModule.INSTANCE builds from three collaborators: a
 * MoveInDateFormatter, a DynamicUrlCreator and a VideoItemMapper. Each get() pulls a value from
 * every Provider, in that order, and passes them to the static providesMoveInDetailItemMapper.
 * Callers that already hold these values can call that static method directly. The class keeps no
 * state beyond the three Providers set in its constructor.
 */
package com.soldevik.guestapp.di.movein;

import com.soldevik.densityurl.DynamicUrlCreator;
import com.soldevik.guestapp.features.movein.MoveInDateFormatter;
import com.soldevik.guestapp.features.movein.details.adapter.items.MoveInDetailItemMapper;
import com.soldevik.videos.models.VideoItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveInModule_ProvidesMoveInDetailItemMapperFactory implements Factory<MoveInDetailItemMapper> {
  private final Provider<MoveInDateFormatter> moveInDateFormatterProvider;

  private final Provider<DynamicUrlCreator> dynamicUrlCreatorProvider;

  private final Provider<VideoItemMapper> videoItemMapperProvider;

  public MoveInModule_ProvidesMoveInDetailItemMapperFactory(
      Provider<MoveInDateFormatter> moveInDateFormatterProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider,
      Provider<VideoItemMapper> videoItemMapperProvider) {
    this.moveInDateFormatterProvider = moveInDateFormatterProvider;
    this.dynamicUrlCreatorProvider = dynamicUrlCreatorProvider;
    this.videoItemMapperProvider = videoItemMapperProvider;
  }

  @Override
  public MoveInDetailItemMapper get() {
    return providesMoveInDetailItemMapper(moveInDateFormatterProvider.get(), dynamicUrlCreatorProvider.get(), videoItemMapperProvider.get());
  }

  // create() does the same as the constructor and resolves nothing, so building the factory asks
  // none of the Providers for a value.
  public static MoveInModule_ProvidesMoveInDetailItemMapperFactory create(
      Provider<MoveInDateFormatter> moveInDateFormatterProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider,
      Provider<VideoItemMapper> videoItemMapperProvider) {
    return new MoveInModule_ProvidesMoveInDetailItemMapperFactory(moveInDateFormatterProvider, dynamicUrlCreatorProvider, videoItemMapperProvider);
  }

  public static MoveInDetailItemMapper providesMoveInDetailItemMapper(
      MoveInDateFormatter moveInDateFormatter, DynamicUrlCreator dynamicUrlCreator,
      VideoItemMapper videoItemMapper) {
    // The module's result is returned unchanged unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MoveInModule.INSTANCE.providesMoveInDetailItemMapper(moveInDateFormatter, dynamicUrlCreator, videoItemMapper));
  }
}
