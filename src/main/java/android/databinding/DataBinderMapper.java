package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's binder mapper, as the data-binding compiler generates it. The 1.3.1 runtime
 * (DataBindingUtil) creates it with {@code new DataBinderMapper()}; that instance merges the app
 * module's mapper and, through collectDependencies, every module mapper it lists. Module mappers
 * extend this class and override every lookup.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion; the runtime's ViewDataBinding reads it. */
    static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    /**
     * Built on the first lookup and then kept. The list order is the search order: the app mapper
     * first, then its dependencies depth-first.
     */
    private List<DataBinderMapper> mappers() {
        // Only the runtime's own instance merges; a module mapper that does not override a lookup
        // finds nothing there.
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList();
        }
        if (mappers == null) {
            mappers = new ArrayList<>();
            // The app module's mapper is the root of the merge. A fresh set per build means each
            // class is counted only within this one walk.
            addMapper(new com.pelmelix.sg.DataBinderMapperImpl(), new HashSet<Class<?>>());
        }
        return mappers;
    }

    private void addMapper(DataBinderMapper mapper, Set<Class<?>> existing) {
        // Each module mapper class is added once, even when several modules depend on it.
        if (existing.add(mapper.getClass())) {
            mappers.add(mapper);
            // Each dependency is added right after its parent and before the parent's later
            // siblings. Because the set is keyed by class, a dependency cycle stops instead of
            // recursing forever.
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency, existing);
            }
        }
    }

    /**
     * The first mapper that returns non-null wins. The result is null when no mapper knows the
     * layout id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * 0 means "unknown" here, so a mapper that returns 0 hands the tag to the next one.
     */
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * With no dependencies, the merge stops at this mapper.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
