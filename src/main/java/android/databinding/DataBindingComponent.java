package android.databinding;

import com.prirofen.lib.ui.adapter.ImageBinder;

/**
 * The app's binding component, as the data-binding compiler generates it: one getter per class with
 * instance binding adapters (set by DataBindingUtil.setDefaultComponent).
 */
public interface DataBindingComponent {
    /**
     * Binding adapters declared as instance methods of ImageBinder run on the object this returns.
     */
    ImageBinder getImageBinder();
}
