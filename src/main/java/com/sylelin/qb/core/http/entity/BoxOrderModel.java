/*
 * Holds one blind-box order as plain fields: order identity and member, the box with its price and
 * recovery amount, the product bought, deductions and paid amount, freight, gifts, status codes,
 * receiver address, delivery details and creation time. Each getter and setter reads or writes its
 * one field directly, except getOrderType, which also stores 0 in place of a null type before
 * returning it. The androidx @Keep annotation keeps the class and its members from being removed
 * or renamed when the app is shrunk. Amounts are BigDecimal and counts and codes are Integer, so
 * each may be null until set.
 */
package com.sylelin.qb.core.http.entity;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单表
 *
 */
@Keep
public class BoxOrderModel {
    /**
     * Fixed value 1, readable through the static getSerialVersionUID below; being static, it is
     * not one of the instance's data fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    private Long id;

    /**
     * 订单编号
     */
    private String orderSn;

    /**
     * 会员id
     */
    private Long memberId;

    /**
     * 盲盒订单：关联的盲盒订单id
     */
    private Long orderId;

    /**
     * 盲盒id
     */
    private Long boxId;

    /**
     * 盲盒名称
     */
    private String boxName;

    /**
     * 盲盒图片
     */
    private String boxPic;

    /**
     * 盲盒价格
     */
    private BigDecimal boxPrice;

    /**
     * 盲盒回收金额
     */
    private BigDecimal boxRefundMoney;

    /**
     * 商品id
     */
    private Long productId;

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
     * 促销名称
     */
    private String promotionName;

    /**
     * 成交金额
     */
    private BigDecimal realAmount;

    /**
     * 运费
     */
    private BigDecimal freightAmount;

    /**
     * 送积分数
     */
    private Integer giftIntegration;

    /**
     * 送成长值
     */
    private Integer giftGrowth;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 订单类型，为空时按0处理
     */
    private Integer orderType;

    /**
     * 商品等级
     */
    private Integer productLevel;

    /**
     * 收货人名称
     */
    private String receiverName;

    /**
     * 收货人电话
     */
    private String receiverPhone;

    /**
     * 收件人邮编
     */
    private String receiverPostCode;

    /**
     * 省份/直辖市
     */
    private String receiverProvince;

    /**
     * 城市
     */
    private String receiverCity;

    /**
     * 地区
     */
    private String receiverRegion;

    /**
     * 详细地址
     */
    private String receiverDetailAddress;

    /**
     * Integer code read and written unchanged by getPayStatus and setPayStatus; no value range is
     * checked here, and null stays null.
     */
    private Integer payStatus;   //支付状态

    /**
     * Integer code handled like payStatus: stored and returned as given with no range check, so a
     * caller unboxing it to int must handle null first.
     */
    private Integer deliverStatus;  //发货状态

    /**
     * 自动确认时间（天）
     */
    private Integer autoConfirmDay;

    /**
     * 物流公司
     */
    private String deliveryCompany;

    /**
     * 物流编号
     */
    private String deliverySn;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * Returns the stored day count as given; being an Integer, it may be null, and unboxing a null
     * into an int throws NullPointerException.
     */
    public Integer getAutoConfirmDay() {
        return autoConfirmDay;
    }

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
     * Returns the stored BigDecimal instance. Compare prices with compareTo, not equals: equals
     * also checks scale, so 9.9 and 9.90 are unequal by equals while compareTo returns 0.
     */
    public BigDecimal getBoxPrice() {
        return boxPrice;
    }

    /**
     * Returned as stored with no rounding; null until setBoxRefundMoney stores a value.
     */
    public BigDecimal getBoxRefundMoney() {
        return boxRefundMoney;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    /**
     * Returns the same Date object the model holds, not a copy, so calling setTime on the result
     * changes this order's createTime too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDeliverStatus() {
        return deliverStatus;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public Integer getGiftGrowth() {
        return giftGrowth;
    }

    public Integer getGiftIntegration() {
        return giftIntegration;
    }

    /**
     * Wrapper Long: a null id cannot be unboxed to long, so check it before using it as a
     * primitive key.
     */
    public Long getId() {
        return id;
    }

    public BigDecimal getIntegrationAmount() {
        return integrationAmount;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getOrderId(Long id) {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    /**
     * Lazily replaces a missing order type with 0. Example: after setOrderType(null), the first
     * call sees null, writes 0 into the field and returns 0; a stored 2 is returned unchanged.
     * Because the getter writes the field, reading the object can change it.
     */
    public Integer getOrderType() {
        if (orderType == null) {
            // Stored back into the field, so later calls skip this branch and the model itself now
            // holds 0 rather than null.
            orderType = 0;
        }
        return orderType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    /**
     * Free-form text as the field comment shows; this class does not parse it into separate
     * attributes.
     */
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

    public Integer getProductLevel() {
        return productLevel;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    /**
     * Integer count returned as stored; callers doing arithmetic with it must handle null first.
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
     * Returned as stored; this class does not compute it from the price, quantity, deduction or
     * freight fields.
     */
    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverPostCode() {
        return receiverPostCode;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    /**
     * Raw status code; unlike getOrderType, a null status is returned as null with no default.
     */
    public Integer getStatus() {
        return status;
    }

    public void setAutoConfirmDay(Integer autoConfirmDay) {
        this.autoConfirmDay = autoConfirmDay;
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

    /**
     * Stores the reference passed in; no scale or rounding is applied, so the value keeps whatever
     * scale the caller gave it.
     */
    public void setBoxPrice(BigDecimal boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setBoxRefundMoney(BigDecimal boxRefundMoney) {
        this.boxRefundMoney = boxRefundMoney;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show up in this
     * model.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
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

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * Accepts null; a null set here is turned into 0 by the next getOrderType call.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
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

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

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

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverPostCode(String receiverPostCode) {
        this.receiverPostCode = receiverPostCode;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Static, so it can be called without an instance; it always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Returns this same fixed text for every instance, so logging an order prints none of its
        // field values.
        return "OrderModel{}";
    }
}
