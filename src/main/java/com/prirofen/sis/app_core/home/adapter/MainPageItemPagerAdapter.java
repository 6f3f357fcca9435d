/*
 * Pager adapter whose keys are tab titles: each title is also the page title, and its fragment
 * receives the CategoryEntity of the same name serialized to JSON under "categoryEntity".
 */
package com.prirofen.sis.app_core.home.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prirofen.sis.app_core.home.entity.CategoryEntity;
import com.prirofen.sis.app_core.home.ui.MainPageItemFragment;
import com.google.gson.Gson;

import java.util.List;

public class MainPageItemPagerAdapter extends AFragmentStatePagerAdapter<String> {

    public List<CategoryEntity> categories;

    public MainPageItemPagerAdapter(FragmentManager fm, String[] tabTitles, List<CategoryEntity> list) {
        super(fm, tabTitles);
        this.categories = list;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getItems()[position];
    }

    @Override
    protected String getItemKey(Fragment fragment) {
        return getDefaultKey(fragment);
    }

    @Override
    protected Fragment createFragment(String item) {
        return createCategoryFragment(item);
    }

    protected String getDefaultKey(Fragment fragment) {
        // Ignores its argument and returns the first title, so getItemKey gives the same key for
        // every fragment.
        return getItems()[0];
    }

    protected Fragment createCategoryFragment(String item) {
        MainPageItemFragment fragment = new MainPageItemFragment();
        Bundle args = new Bundle();
        // If no category matches, findCategory returns null and Gson writes the JSON literal null.
        args.putString("categoryEntity", new Gson().toJson(findCategory(item)));
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryEntity findCategory(String categoryName) {
        // Linear scan; the first category whose name equals the title wins, and a null category
        // name throws.
        for (int i = 0, sz = categories.size(); i < sz; i++) {
            if (categories.get(i).getCategoryName().equals(categoryName)) {
                return categories.get(i);
            }
        }

        return null;
    }
}
