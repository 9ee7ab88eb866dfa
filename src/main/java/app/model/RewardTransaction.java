/*
 * Records one reward transaction: an id and a status, two cash amounts, a redeemed flag and an
 * optional nested RewardCoupon, all bound to JSON keys through Gson. The nested coupon is parsed
 * by the same rules, and its own toString is reused when this object is printed.
 */
package app.model;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardTransaction implements Serializable {
    /**
     * Both cash amounts are ints and read as 0 when their keys are missing.
     */
    @SerializedName("cash")
    private int cash;
    @SerializedName("pay_tm_cash")
    private int payTmCash;
    @SerializedName("is_redeemed")
    private boolean isRedeemed;
    /**
     * Null when the JSON has no reward_coupon object.
     */
    @SerializedName("reward_coupon")
    private RewardCoupon rewardCoupon;
    @SerializedName("transaction_id")
    private int transactionId;
    @SerializedName("transaction_status")
    private String transactionStatus;

    public int getCash() {
        return this.cash;
    }

    public int getPayTmCash() {
        return this.payTmCash;
    }

    public RewardCoupon getRewardCoupon() {
        return this.rewardCoupon;
    }

    public int getTransactionId() {
        return this.transactionId;
    }

    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    public boolean isIsRedeemed() {
        return this.isRedeemed;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setIsRedeemed(boolean isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setPayTmCash(int payTmCash) {
        this.payTmCash = payTmCash;
    }

    public void setRewardCoupon(RewardCoupon rewardCoupon) {
        this.rewardCoupon = rewardCoupon;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    @Override
    public String toString() {
        // The output order is transaction_id, transaction_status, pay_tm_cash, reward_coupon,
        // cash, is_redeemed, which differs from the field order.
        StringBuilder stringBuilder = UiHelpers.createBuilder("RewardTransaction{transaction_id = '");
        UiHelpers.appendIntCharString(stringBuilder, this.transactionId, '\'', ",transaction_status = '");
        UiHelpers.appendStringChar(stringBuilder, this.transactionStatus, '\'', ",pay_tm_cash = '");
        UiHelpers.appendIntCharString(stringBuilder, this.payTmCash, '\'', ",reward_coupon = '");
        // append(Object) goes through String.valueOf, so the coupon prints through
        // RewardCoupon.toString, or as null when there is no coupon.
        stringBuilder.append(this.rewardCoupon);
        stringBuilder.append('\'');
        stringBuilder.append(",cash = '");
        UiHelpers.appendIntCharString(stringBuilder, this.cash, '\'', ",is_redeemed = '");
        stringBuilder.append(this.isRedeemed);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
