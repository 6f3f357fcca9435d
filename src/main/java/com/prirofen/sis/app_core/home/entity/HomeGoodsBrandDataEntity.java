/*
 * Wraps one page of brand results with its page number. The list is kept by reference and reads
 * null until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * A page of home brands.
 */
public class HomeGoodsBrandDataEntity extends BaseEntity {
    private List<BrandEntity> result;
    /**
     * Primitive, so it reads 0 until setPageNum runs.
     */
    private int pageNum;

    public List<BrandEntity> getResult() {
        return result;
    }

    public void setResult(List<BrandEntity> result) {
        this.result = result;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
