/*
 * Holds one offer as delivered by a server JSON payload, filled by Gson through the SerializedName
 * keys on its fields. Gson writes the fields by reflection without calling setters, and callers
 * can change only the expired and view-all flags. Dates, colors and links are kept as the raw
 * strings from the payload, with no parsing or checking here. Implementing Serializable lets the
 * whole object go through Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offer implements Serializable {

    /**
     * Each annotation names the JSON key Gson reads. Renaming the Java field keeps parsing intact,
     * but changing the string makes that value stop arriving.
     */
    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("banner_image")
    private String offerBannerImg;

    @SerializedName("background_colour")
    private String offerBgColor;

    @SerializedName("code")
    private String offerCode;

    @SerializedName("description")
    private String offerDesc;

    @SerializedName("end_date")
    private String offerEndDate;

    @SerializedName("expiry_text")
    private String offerExpMsg;

    /**
     * A missing "id" leaves 0, since Gson leaves absent fields at their Java defaults.
     */
    @SerializedName("id")
    private int offerId;

    @SerializedName("link")
    private String offerLink;

    @SerializedName("logo")
    private String offerLogo;

    @SerializedName("name")
    private String offerName;

    @SerializedName("start_date")
    private String offerStartDate;

    @SerializedName("text")
    private String offerText;

    @SerializedName("title")
    private String offerTitle;

    @SerializedName("redeem_type")
    private String redeemType;

    @SerializedName("redeem_date")
    private String redeemedDate;

    @SerializedName("offer_share_text")
    private String shareMsg;

    @SerializedName("unique_url")
    private String uniqueUrl;

    /**
     * An absent key leaves this flag false, and the same holds for is_expired below.
     */
    @SerializedName("is_redeemed")
    private boolean isRedeemed;

    @SerializedName("is_expired")
    private boolean isExpired;

    /**
     * Has no SerializedName, so under Gson's default naming it would only match a key spelled like
     * the field itself; callers change it through setViewAll.
     */
    private boolean isViewAll;

    /**
     * Private, so outside this class these values can only come from deserialization or stay at
     * their defaults.
     */
    private void setOfferBannerImg(String offerBannerImg) {
        this.offerBannerImg = offerBannerImg;
    }

    private void setOfferBgColor(String offerBgColor) {
        this.offerBgColor = offerBgColor;
    }

    private void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    private void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    private void setOfferEndDate(String offerEndDate) {
        this.offerEndDate = offerEndDate;
    }

    private void setOfferExpMsg(String offerExpMsg) {
        this.offerExpMsg = offerExpMsg;
    }

    private void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    private void setOfferLink(String offerLink) {
        this.offerLink = offerLink;
    }

    private void setOfferLogo(String offerLogo) {
        this.offerLogo = offerLogo;
    }

    private void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    private void setOfferStartDate(String offerStartDate) {
        this.offerStartDate = offerStartDate;
    }

    private void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    private void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    private void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    private void setRedeemedDate(String redeemedDate) {
        this.redeemedDate = redeemedDate;
    }

    private void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }

    private void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    private void setUniqueUrl(String uniqueUrl) {
        this.uniqueUrl = uniqueUrl;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getOfferBannerImg() {
        return offerBannerImg;
    }

    public String getOfferBgColor() {
        return offerBgColor;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public String getOfferEndDate() {
        return offerEndDate;
    }

    public String getOfferExpMsg() {
        return offerExpMsg;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferLink() {
        return offerLink;
    }

    public String getOfferLogo() {
        return offerLogo;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferStartDate() {
        return offerStartDate;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public String getRedeemedDate() {
        return redeemedDate;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getUniqueUrl() {
        return uniqueUrl;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * One of only two public setters; it lets a caller mark an offer expired locally without a new
     * payload.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public boolean isViewAll() {
        return isViewAll;
    }

    public void setViewAll(boolean viewAll) {
        isViewAll = viewAll;
    }

    @Override
    public String toString() {
        // Labels mostly repeat the JSON keys, except contactNumber, which uses the field name.
        // Every value, including the id and the two flags, is wrapped in single quotes, null
        // strings print as null, and isViewAll is left out.
        return "Offers{" +

                "redeem_type = '" + redeemType + '\'' +
                ",code = '" + offerCode + '\'' +
                ",description = '" + offerDesc + '\'' +
                ",end_date = '" + offerEndDate + '\'' +
                ",text = '" + offerText + '\'' +
                ",banner_image = '" + offerBannerImg + '\'' +
                ",logo = '" + offerLogo + '\'' +
                ",id = '" + offerId + '\'' +
                ",is_redeemed = '" + isRedeemed + '\'' +
                ",redeem_date = '" + redeemedDate + '\'' +
                ",name = '" + offerName + '\'' +
                ",title = '" + offerTitle + '\'' +
                ",link = '" + offerLink + '\'' +
                ",start_date = '" + offerStartDate + '\'' +
                ",background_colour = '" + offerBgColor + '\'' +
                ",expiry_text = '" + offerExpMsg + '\'' +
                ",contactNumber = '" + contactNumber + '\'' +
                ",unique_url = '" + uniqueUrl + '\'' +
                ",offer_share_text = '" + shareMsg + '\'' +
                ",is_expired = '" + isExpired + '\'' +
                "}";
    }
}
