/*
 * Wraps one page of feed results as a single list of HomeProductResultEntity, stored and returned
 * by reference. It reads null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * One page of the home feed.
 */
public class HomeProductDataEntity extends BaseEntity {
    private List<HomeProductResultEntity> result;

    public List<HomeProductResultEntity> getResult() {
        return result;
    }

    public void setResult(List<HomeProductResultEntity> result) {
        this.result = result;
    }

}
