/*
 * Holds one product as shown in the home feed, brand lists and recommendations: ids, brand data,
 * several picture links, stock, prices in two forms, social counters, comments and tags. All of
 * these sit behind getter and setter pairs with no checks. InterestViewModel reads productMainPic,
 * productRemark and salePrice, while BrandHeadViewModel reads brandLogo and brandName. String
 * fields read null and numeric ones read 0 until set.
 */
package com.prirofen.sis.app_core.home.entity;

import com.github.galnobex.net.domain.base.BaseEntity;
import java.util.List;

/**
 * A product of the home feed / brand list (prices in yuan as text, *Int prices in fen).
 */
public class ProductEntity extends BaseEntity {
    private String productId;
    private String activityId;
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String productImageUrl;
    private String productMainPic;
    private String specImgUrl;
    /**
     * InterestViewModel shows this as the text under the product's picture in a recommendation
     * slot.
     */
    private String productRemark;
    private int productStock;
    /**
     * The text prices are kept apart from the integer ones and never converted here. For example,
     * salePrice "12.50" and unitPriceInt 1250 only agree if the caller sets both.
     * InterestViewModel formats salePrice into a string resource as it stands.
     */
    private String salePrice;
    private String tagPrice;
    private String vipPrice;
    private int unitPriceInt;
    private int originalPriceInt;
    private double membersStandBy;
    /**
     * The counters are plain ints, and setLikeNumber and setAwesomeStatus are independent, so a
     * like toggle has to update both.
     */
    private int likeNumber;
    private int commentNumber;
    private int awesomeStatus;
    /**
     * Stored and returned by reference, so changes a caller makes to the list show wherever this
     * entity is held.
     */
    private List<ProductCommentEntity> comments;
    /**
     * Same for tags: setTags keeps the caller's array, not a copy.
     */
    private String[] tags;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductMainPic() {
        return productMainPic;
    }

    public void setProductMainPic(String productMainPic) {
        this.productMainPic = productMainPic;
    }

    public String getSpecImgUrl() {
        return specImgUrl;
    }

    public void setSpecImgUrl(String specImgUrl) {
        this.specImgUrl = specImgUrl;
    }

    public String getProductRemark() {
        return productRemark;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getUnitPriceInt() {
        return unitPriceInt;
    }

    public void setUnitPriceInt(int unitPriceInt) {
        this.unitPriceInt = unitPriceInt;
    }

    public int getOriginalPriceInt() {
        return originalPriceInt;
    }

    public void setOriginalPriceInt(int originalPriceInt) {
        this.originalPriceInt = originalPriceInt;
    }

    public double getMembersStandBy() {
        return membersStandBy;
    }

    public void setMembersStandBy(double membersStandBy) {
        this.membersStandBy = membersStandBy;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getAwesomeStatus() {
        return awesomeStatus;
    }

    public void setAwesomeStatus(int awesomeStatus) {
        this.awesomeStatus = awesomeStatus;
    }

    public List<ProductCommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<ProductCommentEntity> comments) {
        this.comments = comments;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
