/*
 * Implements DataBindingComponent by handing out an ImageBinder; each getImageBinder call returns
 * a new instance.
 */
package com.pelmelix.sg.frame.di.sub;

import android.databinding.DataBindingComponent;

import com.prirofen.lib.ui.adapter.ImageBinder;

public class UIDefaultBindingComponent implements DataBindingComponent {
    @Override
    public ImageBinder getImageBinder() {
        return new ImageBinder();
    }
}
