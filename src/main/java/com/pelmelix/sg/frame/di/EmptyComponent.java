package com.pelmelix.sg.frame.di;

import com.github.galnobex.dagger_utils.SubComponentBuilder;

import dagger.Module;
import dagger.Subcomponent;

/**
 * 使用空 module 的子组件，Builder 通过 SubComponentBuilder 创建。
 * <p>
 * 创建方法{@link com.pelmelix.sg.frame.BaseDaggerApplication#getSubComponent}
 */
@Subcomponent
public interface EmptyComponent {

    /**
     * The module declares no bindings, so the subcomponent adds nothing beyond what it inherits.
     */
    @Module
    class EmptyModule {
    }

    @Subcomponent.Builder
    interface Builder extends SubComponentBuilder<EmptyModule, EmptyComponent> {
    }
}
