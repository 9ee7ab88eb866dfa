/*
 * Holds one reward decoded by Gson, with each field bound to its snake_case key through
 * @SerializedName. It carries a nested RewardTransaction alongside a separate transaction status
 * string. Getters and setters read and replace single fields without validating them or checking
 * them against each other. toString prints every field except the two card colours.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Reward implements Serializable {

    /**
     * numReferrals and totalReferralsRequired are plain ints that default to 0 when their keys are
     * missing. Nothing checks that numReferrals stays at or below the required total, so 7 of 5 is
     * stored as given.
     */
    @SerializedName("num_referrals")
    private int numReferrals;
    @SerializedName("description")
    private String description;
    @SerializedName("redeemed_description")
    private String redeemedDescription;
    @SerializedName("terms_and_condition_url")
    private String termsAndConditionUrl;
    /**
     * When non-null, the nested RewardTransaction must also be Serializable for Java serialization
     * of a Reward to succeed.
     */
    @SerializedName("reward_transaction")
    private RewardTransaction rewardTransaction;
    /**
     * Kept as the raw JSON string, with no parsing or format check; setExpiryDate stores whatever
     * string it receives.
     */
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("total_referrals_required")
    private int totalReferralsRequired;
    @SerializedName("redeemed_title")
    private String redeemedTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("logo")
    private String logo;
    @SerializedName("reward_transaction_status")
    private String rewardTransactionStatus;
    @SerializedName("reward_type")
    private String rewardType;
    @SerializedName("reward_id")
    private String rewardId;
    /**
     * The JSON keys use the spelling "colour" while the Java names use "Color", so the payload
     * must use the keys exactly as annotated. These two fields have getters but no setters, so
     * only deserialization fills them.
     */
    @SerializedName("card_colour_default")
    private String cardColorDefault;
    @SerializedName("card_colour_redeemed")
    private String cardColorRedeemed;


    /**
     * These status names are static and not final, so all instances share them and reassigning one
     * changes it for every reader. Because they are Strings, comparisons should use equals rather
     * than ==.
     */
    public static String PENDING = "PENDING";
    public static String REDEEMED = "REDEEMED";
    public static String FAILED = "FAILED";
    public static String REJECTED = "REJECTED";
    public static String PAYMENT_ISSUE = "PAYMENT_ISSUE";

    public String getCardColorDefault() {
        return cardColorDefault;
    }

    public String getCardColorRedeemed() {
        return cardColorRedeemed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNumReferrals() {
        return numReferrals;
    }

    public void setNumReferrals(int numReferrals) {
        this.numReferrals = numReferrals;
    }

    public String getRedeemedDescription() {
        return redeemedDescription;
    }

    public void setRedeemedDescription(String redeemedDescription) {
        this.redeemedDescription = redeemedDescription;
    }

    public String getRedeemedTitle() {
        return redeemedTitle;
    }

    public void setRedeemedTitle(String redeemedTitle) {
        this.redeemedTitle = redeemedTitle;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public RewardTransaction getRewardTransaction() {
        return rewardTransaction;
    }

    public void setRewardTransaction(RewardTransaction rewardTransaction) {
        this.rewardTransaction = rewardTransaction;
    }

    public String getRewardTransactionStatus() {
        return rewardTransactionStatus;
    }

    /**
     * Accepts any string; the value is not limited to the five status constants above.
     */
    public void setRewardTransactionStatus(String rewardTransactionStatus) {
        this.rewardTransactionStatus = rewardTransactionStatus;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getTermsAndConditionUrl() {
        return termsAndConditionUrl;
    }

    public void setTermsAndConditionUrl(String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalReferralsRequired() {
        return totalReferralsRequired;
    }

    public void setTotalReferralsRequired(int totalReferralsRequired) {
        this.totalReferralsRequired = totalReferralsRequired;
    }


    /**
     * The card colour fields are not printed, and a nested RewardTransaction appears through its
     * own toString.
     */
    @Override
    public String toString() {
        return "Reward{" +
                "reward_transaction = '" + rewardTransaction + '\'' +
                ",num_referrals = '" + numReferrals + '\'' +
                ",reward_type = '" + rewardType + '\'' +
                ",expiry_date = '" + expiryDate + '\'' +
                ",total_referrals_required = '" + totalReferralsRequired + '\'' +
                ",description = '" + description + '\'' +
                ",redeemed_description = '" + redeemedDescription + '\'' +
                ",title = '" + title + '\'' +
                ",redeemed_title = '" + redeemedTitle + '\'' +
                ",logo = '" + logo + '\'' +
                ",reward_transaction_status = '" + rewardTransactionStatus + '\'' +
                ",reward_id = '" + rewardId + '\'' +
                ",terms_and_condition_url = '" + termsAndConditionUrl + '\'' +
                "}";
    }
}
