/*
 * Holds one flash-sale brand record: brand code, name and logo URL, a deadline kept as a long, a
 * background image URL, a product list and a product count stored as a string. Each method is a
 * plain accessor except getProductCountForMat, which wraps the count in a display label.
 * ProductControllerService declares this type as the payload of getLastPanicBuys, as a list, and
 * of getBrandStage, as a single object.
 */
package com.prirofen.sis.app_core.product.entity;

import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.github.galnobex.net.domain.base.BaseEntity;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public class PanicBuyEntity extends BaseEntity {

    /***品牌编号*/
    private String brandCode;
    /**品牌名称*/
    private String brandName;

    /**品牌LogoUrl*/
    private String brandLogoUrl;

    /**截止时间*/
    private long salesDeadline;

    /**商品求底图*/
    private String backgroundPicUrl;

    /**商品列表*/
    private List<ProductEntity> products;

    /** 列表头总商品数量*/
    private String prodCount;

    public PanicBuyEntity() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    public String getBrandCode() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return brandCode;
    }

    /**
     * 设置大牌编号
     */
    public void setBrandCode(String brandCode) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.brandCode = brandCode;
    }

    /**
     * 获取品牌名馆
     *
     * @return String
     */
    public String getBrandName() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return brandName;
    }

    public void setBrandName(String brandName) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.brandName = brandName;
    }


    public String getBrandLogoUrl() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.brandLogoUrl = brandLogoUrl;
    }

    /**
     * salesDeadline is 0 until it is set, and this class does not fix a unit for it.
     */
    public long getSalesDeadline() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return salesDeadline;
    }

    public void setSalesDeadline(long salesDeadline) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.salesDeadline = salesDeadline;
    }

    public String getBackgroundPicUrl() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.backgroundPicUrl = backgroundPicUrl;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * entity; it is null until setProducts is called.
     */
    public List<ProductEntity> getProducts() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return products;
    }

    public void setProducts(List<ProductEntity> products) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        // Keeps the caller's list reference as given, so the caller and this entity share one
        // list.
        this.products = products;
    }

    /**
     * The accessor pair uses the name productCount while the backing field is named prodCount.
     */
    public String getProductCount() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return prodCount;
    }

    public String getProductCountForMat(){
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Plain string concatenation, so a count of "12" gives "共12款" and a null count gives
        // "共null款".
        return "共"+prodCount+"款";
    }

    public void setProductCount(String prodCount) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.prodCount = prodCount;
    }
}
