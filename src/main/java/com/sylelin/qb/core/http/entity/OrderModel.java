/*
 * Holds one order as a plain data object: identifiers, the box it refers to, money amounts, status
 * and type codes, delivery, bill and receiver details, timestamps and the list of goods. Every
 * getter returns its field as stored, and every setter stores its argument as given, with no
 * checks and no derived values. Any field can therefore be null until it is set. The goods list
 * sits in one field that two pairs of accessors read and write.
 */
package com.sylelin.qb.core.http.entity;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Keep tells the Android code shrinker not to remove or rename this class or its members, so code
 * that finds them by name through reflection still works in shrunk builds.
 */
@Keep
public class OrderModel {

    /**
     * Boxed Long, so it stays null when the data never carried it, and unboxing it into a long
     * then throws NullPointerException; the same holds for every Long and Integer field below.
     */
    private Long id;

    private Long memberId;

    private Long boxId;

    private String boxPic;

    private String boxName;

    private Long couponId;

    /**
     * Kept apart from id; nothing in this class links or checks the two identifiers.
     */
    private String orderSn;

    /**
     * Date is mutable, and the getter returns this same object, so a caller that changes it
     * changes this model too; the same holds for every Date field.
     */
    private Date createTime;

    private String memberUsername;

    /**
     * BigDecimal keeps decimal amounts exact where double would round. The class never computes or
     * checks any relation between totalAmount, payAmount, freightAmount and the discount-type
     * amounts further down.
     */
    private BigDecimal totalAmount;

    private BigDecimal payAmount;

    private BigDecimal freightAmount;

    /**
     * Integer code whose allowed values this class neither defines nor validates; status,
     * orderType, sourceType, billType, confirmStatus and deleteStatus are handled the same way.
     */
    private Integer payType;

    private Integer sourceType;

    private Integer status;

    private Integer orderType;

    private String deliveryCompany;

    private String deliverySn;

    /**
     * Plain Integer with no range check, so zero, negative values and null are all stored as
     * given.
     */
    private Integer autoConfirmDay;

    private Integer integration;

    private Integer growth;

    private String promotionInfo;

    private Integer billType;

    private String billHeader;

    private String billContent;

    private String billReceiverPhone;

    private String billReceiverEmail;

    /**
     * The receiver address is kept in separate parts, and nothing here joins them into one string
     * or checks that any part is present.
     */
    private String receiverName;

    private String receiverPhone;

    private String receiverPostCode;

    private String receiverProvince;

    private String receiverCity;

    private String receiverRegion;

    private String receiverDetailAddress;

    private String note;

    private Integer confirmStatus;

    private Integer deleteStatus;

    /**
     * Integer kept apart from the BigDecimal integrationAmount field; this class performs no
     * conversion between the two.
     */
    private Integer useIntegration;

    private Date paymentTime;

    private Date deliveryTime;

    private Date receiveTime;

    private Date commentTime;

    private Date modifyTime;

    private BigDecimal integrationAmount;

    private BigDecimal couponAmount;

    private BigDecimal discountAmount;

    private BigDecimal promotionAmount;

    /**
     * One field backs both getList/setList and getOrderItemList/setOrderItemList. The list is
     * stored and returned by reference, so changes a caller makes to it show up in this model.
     */
    private List<OrderGoodsInfo> orderItemList;

    public Integer getAutoConfirmDay() {
        return autoConfirmDay;
    }

    public String getBillContent() {
        return billContent;
    }

    public String getBillHeader() {
        return billHeader;
    }

    public String getBillReceiverEmail() {
        return billReceiverEmail;
    }

    public String getBillReceiverPhone() {
        return billReceiverPhone;
    }

    public Integer getBillType() {
        return billType;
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

    public Date getCommentTime() {
        return commentTime;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public Long getCouponId() {
        return couponId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public Integer getGrowth() {
        return growth;
    }

    public Long getId() {
        return id;
    }

    public Integer getIntegration() {
        return integration;
    }

    public BigDecimal getIntegrationAmount() {
        return integrationAmount;
    }

    /**
     * Returns the same list object as getOrderItemList; both names read one field.
     */
    public List<OrderGoodsInfo> getList() {
        return orderItemList;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberUsername() {
        return memberUsername;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getNote() {
        return note;
    }

    /**
     * Same result as getList; either name can be used.
     */
    public List<OrderGoodsInfo> getOrderItemList() {
        return orderItemList;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public Date getReceiveTime() {
        return receiveTime;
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

    public Integer getSourceType() {
        return sourceType;
    }

    public Integer getStatus() {
        return status;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Integer getUseIntegration() {
        return useIntegration;
    }

    /**
     * Like every setter here, it stores the argument as given, null included, with no validation.
     */
    public void setAutoConfirmDay(Integer autoConfirmDay) {
        this.autoConfirmDay = autoConfirmDay;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    public void setBillHeader(String billHeader) {
        this.billHeader = billHeader;
    }

    public void setBillReceiverEmail(String billReceiverEmail) {
        this.billReceiverEmail = billReceiverEmail;
    }

    public void setBillReceiverPhone(String billReceiverPhone) {
        this.billReceiverPhone = billReceiverPhone;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public void setCommentTime(Date commentTime) {
        this.commentTime = commentTime;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    /**
     * Stores the Date reference it is passed, so later changes the caller makes to that Date show
     * through getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGrowth(Integer growth) {
        this.growth = growth;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegration(Integer integration) {
        this.integration = integration;
    }

    public void setIntegrationAmount(BigDecimal integrationAmount) {
        this.integrationAmount = integrationAmount;
    }

    /**
     * Writes the same field as setOrderItemList, so whichever of the two is called last decides
     * the list.
     */
    public void setList(List<OrderGoodsInfo> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberUsername(String memberUsername) {
        this.memberUsername = memberUsername;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Overwrites any list stored earlier through setList, because both setters share
     * orderItemList.
     */
    public void setOrderItemList(List<OrderGoodsInfo> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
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

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUseIntegration(Integer useIntegration) {
        this.useIntegration = useIntegration;
    }

    @Override
    public String toString() {
        return "OrderModel{" +
                '}';
    }
}
