/*
 * Supplies the after-sale use cases to the subcomponent, choosing one of two implementations by an
 * integer after-sale type.
 */
package com.github.galnobex.core.aftersale.di

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.domain.AfterSaleCaseImpl
import com.github.galnobex.core.aftersale.domain.SISAfterSaleCaseImpl

import dagger.Module
import dagger.Provides

@Module
class AfterSaleCenterModule {

    /**
     * The binding is scoped, so the choice is made once per component instance; Dagger builds both
     * implementations before the choice because they are plain parameters.
     */
    @Provides
    @AfterSaleCenterScope
    fun provideAfterSaleCases(
        afterSaleType: Int,
        rralCases: AfterSaleCaseImpl,
        sisCases: SISAfterSaleCaseImpl
    ): AAfterSaleCases {

        // type 1 uses the SIS implementation, every other type the default one
        return if (afterSaleType == 1) sisCases else rralCases

    }

}
