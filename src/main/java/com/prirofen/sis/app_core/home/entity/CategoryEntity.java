/*
 * Holds one category's id and display name as strings behind getter and setter pairs. Both read
 * null until set, and no check ties the name to the id.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * A home category tab.
 */
public class CategoryEntity extends BaseEntity {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

}
