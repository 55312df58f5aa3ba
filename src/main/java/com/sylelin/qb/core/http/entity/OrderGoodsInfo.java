/*
 * Holds one product line of an order as plain fields: the order and box it belongs to, product
 * identity and sale attributes, price and quantity, deductions, box recovery price, paid amount,
 * gifts and product level. Each field has one getter and one setter that read or write it
 * directly, with no defaulting, rounding or checks, so the wrapper fields (Long, Integer,
 * BigDecimal) come back null until set. Unlike BoxOrderModel, it has no receiver, status or
 * delivery fields.
 */
package com.sylelin.qb.core.http.entity;

import java.math.BigDecimal;

/**
 * 订单商品信息
 *
 */
public class OrderGoodsInfo {

    /**
     * id
     */
    private Long id;

    /**
     * 盲盒订单：关联的盲盒订单id
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderSn;

    /**
     * 商品id
     */
    private Long productId;

    /**
     * 盲盒id
     */
    private Long boxId;

    /**
     * 商品skuId
     */
    private Long productSkuId;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 商品货号
     */
    private String productSn;

    /**
     * 商品销售属性：颜色：红色；尺码：100
     */
    private String productAttr;

    /**
     * 销售价格
     */
    private BigDecimal productPrice;

    /**
     * 购买数量
     */
    private Integer productQuantity;


    /**
     * 商品sku编号
     */
    private String productSkuCode;

    /**
     * 商品品牌
     */
    private String productBrand;

    /**
     * 商品分类id
     */
    private Long productCategoryId;

    /**
     * 商品图片
     */
    private String productPic;

    /**
     * 优惠券抵扣
     */
    private BigDecimal couponAmount;

    /**
     * 积分抵扣
     */
    private BigDecimal integrationAmount;

    /**
     * 满减抵扣
     */
    private BigDecimal promotionAmount;

    /**
     * Box name stored as given; null until setBoxName is called, and not checked against boxId.
     */
    private String boxName;

    /**
     * Box image string stored and returned unchanged; this class does not load or validate it.
     */
    private String boxPic;

    /**
     * 盲盒回收价格
     */
    private BigDecimal boxRefundMoney;

    /**
     * 促销名称
     */
    private String promotionName;

    /**
     * 成交金额
     */
    private BigDecimal realAmount;

    /**
     * 送积分
     */
    private Integer giftIntegration;

    /**
     * 送成长值
     */
    private Integer giftGrowth;

    /**
     * 商品等级
     */
    private Integer productLevel;

    public Long getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxPic() {
        return boxPic;
    }

    /**
     * BigDecimal returned as stored; compare amounts with compareTo, since equals also compares
     * scale (5.0 and 5.00 are unequal by equals).
     */
    public BigDecimal getBoxRefundMoney() {
        return boxRefundMoney;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public Integer getGiftGrowth() {
        return giftGrowth;
    }

    public Integer getGiftIntegration() {
        return giftIntegration;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getIntegrationAmount() {
        return integrationAmount;
    }

    /**
     * Returns the linked order id; a null Long must be checked before unboxing.
     */
    public Long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public Long getProductId() {
        return productId;
    }

    /**
     * Integer level returned as stored, possibly null; no range is enforced here.
     */
    public Integer getProductLevel() {
        return productLevel;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    /**
     * Returns the stored BigDecimal instance with its scale unchanged.
     */
    public BigDecimal getProductPrice() {
        return productPrice;
    }

    /**
     * Integer count returned as stored; null must be handled before arithmetic or unboxing.
     */
    public Integer getProductQuantity() {
        return productQuantity;
    }

    public String getProductSkuCode() {
        return productSkuCode;
    }

    public Long getProductSkuId() {
        return productSkuId;
    }

    public String getProductSn() {
        return productSn;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public String getPromotionName() {
        return promotionName;
    }

    /**
     * Returned as stored; it is not derived here from price, quantity or the deduction fields.
     */
    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPic(String boxPic) {
        this.boxPic = boxPic;
    }

    public void setBoxRefundMoney(BigDecimal boxRefundMoney) {
        this.boxRefundMoney = boxRefundMoney;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setGiftGrowth(Integer giftGrowth) {
        this.giftGrowth = giftGrowth;
    }

    public void setGiftIntegration(Integer giftIntegration) {
        this.giftIntegration = giftIntegration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegrationAmount(BigDecimal integrationAmount) {
        this.integrationAmount = integrationAmount;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductLevel(Integer productLevel) {
        this.productLevel = productLevel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Stores the reference passed in; BigDecimal is immutable, so the caller cannot later alter
     * the stored value through it.
     */
    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Accepts null or any int, including zero or negative values; nothing is validated.
     */
    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductSkuCode(String productSkuCode) {
        this.productSkuCode = productSkuCode;
    }

    public void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Stored unchanged with no rounding, so the scale the caller uses is the scale getRealAmount
     * returns.
     */
    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }
}
