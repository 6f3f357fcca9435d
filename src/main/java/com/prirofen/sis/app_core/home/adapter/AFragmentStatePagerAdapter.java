package com.prirofen.sis.app_core.home.adapter;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.lang.reflect.Field;

/**
 * Base pager adapter that maps an array of keys to fragments, creating each fragment lazily
 * through createFragment the first time its position is requested and caching it by position.
 * Subclasses supply createFragment and getItemKey.
 */
public abstract class AFragmentStatePagerAdapter<T> extends FragmentStatePagerAdapter {

    private T[] items;
    private Fragment[] fragments;

    /**
     * Reflected mActive field of the support FragmentManagerImpl, or null when the class or field
     * lookup fails; both SDK branches perform the same lookup.
     */
    private static final Field activeField;

    static {
        Field field;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            field = null;
            try {
                Class<?> cls = Class.forName("android.support.v4.app.FragmentManagerImpl");
                field = cls.getDeclaredField("mActive");
                field.setAccessible(true);
            } catch (ClassNotFoundException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            field = null;
            try {
                Class<?> cls = Class.forName("android.support.v4.app.FragmentManagerImpl");
                field = cls.getDeclaredField("mActive");
                field.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activeField = field;
    }

    public AFragmentStatePagerAdapter(FragmentManager fm, T[] items) {
        super(fm);
        this.items = items;

        // One slot per item, all starting null, so getCount equals items.length; items must be
        // non-null.
        fragments = new Fragment[this.items.length];
        for (Fragment fragment : fragments) {
            bindFragment(getItemKey(fragment), fragment);
        }
    }


    protected T[] getItems() {
        return items;
    }

    @Override
    public Fragment getItem(final int position) {
        // The first request for a position builds and stores its fragment; later requests return
        // the same instance.
        if (fragments[position] == null) {
            fragments[position] = createFragment(items[position]);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    private void bindFragment(T item, Fragment fragment) {
        for (int i = 0, length = items.length; i < length; i++) {
            // Matches by reference, so every slot holding the identical key object receives the
            // fragment.
            if (items[i] == item) {
                fragments[i] = fragment;
            }
        }
    }

    protected abstract Fragment createFragment(T item);

    protected abstract T getItemKey(Fragment fragment);
}
