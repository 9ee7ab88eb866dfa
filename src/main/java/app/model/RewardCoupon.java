/*
 * Holds a reward coupon code and whether that code has been used, as parsed from JSON.
 */
package app.model;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardCoupon implements Serializable {
    @SerializedName("coupon_code")
    private String couponCode;
    /**
     * Is false when the JSON has no is_used key.
     */
    @SerializedName("is_used")
    private boolean isUsed;

    public String getCouponCode() {
        return this.couponCode;
    }

    public boolean isIsUsed() {
        return this.isUsed;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    @Override
    public String toString() {
        // The is_used label goes to the helper together with the code. The boolean is then
        // appended as true or false and closed with a quote and a brace.
        StringBuilder stringBuilder = UiHelpers.createBuilder("RewardCoupon{coupon_code = '");
        UiHelpers.appendStringChar(stringBuilder, this.couponCode, '\'', ",is_used = '");
        stringBuilder.append(this.isUsed);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
