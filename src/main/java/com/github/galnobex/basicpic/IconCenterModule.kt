/*
 * Dagger module that binds IPicRepository to the injected PicRepositoryImpl.
 */
package com.github.galnobex.basicpic

import dagger.Module
import dagger.Provides

@Module
class IconCenterModule {

    @Provides
    fun provideIPicRepository(impl: PicRepositoryImpl): IPicRepository = impl
}
