/*
 * Renders one offer as a card and reports the card's display to the server. The constructor
 * inflates the layout, binds the child views and records the status label's padding. bind then
 * fills the card from an Offer, chooses between a claimed, expired or available look, and sets the
 * click handlers for opening details and sharing. formatDate uses the formatters that bind
 * creates, so bind must run before it. When the card is attached to a window, and it was built
 * with the source "OffersListActivity", it sends the bound offer's id through ServiceManager.
 */
package com.fenroza.app.features.offers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.offers.OffersServiceResponseHandler;
import app.offers.OpenOfferDetailsListener;
import app.offers.ShareCardListener;
import app.common.base.images.transform.RoundedTransform;
import app.model.Offer;
import app.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OffersListImageCardView extends LinearLayout {
    @BindView(R.id.offer_img)
    public ImageView offerImg;

    @BindView(R.id.offer_icon)
    public CircularImageView offerLogo;

    @BindView(R.id.offer_status)
    public TextView offerStatus;

    @BindView(R.id.tick_icon)
    public ImageView tickIcon;

    @BindView(R.id.offer_title)
    public TextView offerTitle;

    @BindView(R.id.offer_desc)
    public TextView offerDesc;

    @BindView(R.id.offer_msg)
    public TextView offerMsg;

    @BindView(R.id.view_details)
    public TextView viewDetails;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @BindView(R.id.share_offer)
    public RelativeLayout shareOffer;

    /**
     * Both formatters are created again on every bind call and formatDate reads them, so they stay
     * null until the first bind.
     */
    public SimpleDateFormat endDateFormat, redeemedDateFormat;
    /**
     * The status label's padding as the layout defines it, captured once because the claimed and
     * expired looks set it to zero and the available look has to restore it on a reused card.
     */
    private final Rect statusPadding = new Rect();
    /**
     * Set by bind and read by onAttachedToWindow; while it is null, attaching sends nothing.
     */
    public Offer offer;
    public String source;

    public OffersListImageCardView(Context context, boolean myOffers, String source) {
        super(context);
        // Inflating with this as the root puts the layout inside the card and returns the card
        // itself, so view is this object and ButterKnife fills its @BindView fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.offer_image_list_card, this);
        ButterKnife.bind(view, view);
        // This must run before any bind call changes the padding, so that the layout's own values
        // are captured.
        statusPadding.set(offerStatus.getPaddingLeft(), offerStatus.getPaddingTop(),
                offerStatus.getPaddingRight(), offerStatus.getPaddingBottom());
        this.source = source;
    }

    /**
     * Every branch sets the tick icon, the details link, the alpha, the enabled state and the
     * status text, padding and gravity, so a card reused for another offer keeps nothing from its
     * previous offer.
     */
    public void bind(final Offer offer) {
        this.offer = offer;

        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        endDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        redeemedDateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());

        // Only the top corners of the banner are rounded. The following statement requires the
        // root's background to be a GradientDrawable and getOfferBgColor to return a string that
        // Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws.
        RoundedTransform.CornerType type = RoundedTransform.CornerType.TOP;

        ((GradientDrawable) rootView.getBackground()).setColor(Color.parseColor(offer.getOfferBgColor()));

        // The banner is loaded only when a URL is present. It is decoded as a bitmap,
        // center-cropped and rounded, with 8 dp and 1 dp converted to pixels for the screen
        // density.
        if (!TextUtils.isEmpty(offer.getOfferBannerImg())) {
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap()
                    .load(offer.getOfferBannerImg())
                    .centerCrop()
                    .apply(new RequestOptions()
                            .transform(new RoundedTransform(
                                            AppUtils.dpToPxInt(getContext(), 8),
                                            AppUtils.dpToPxInt(getContext(), 1),
                                            type)))
                    .into(offerImg);
        }

        offerLogo.setBorderWidth(AppUtils.dpToPx(getContext().getResources(), 2));
        offerLogo.setBorderColor(getContext().getResources().getColor(R.color.white));
        AppUtils.loadImageSimple(offerLogo, offer.getOfferLogo());

        offerTitle.setText(offer.getOfferTitle());
        offerDesc.setText(offer.getOfferDesc());

        // Uses the "MMM dd, yyyy" pattern: an abbreviated month, a two-digit day and a four-digit
        // year. It is shown only when the offer has no expiry message of its own.
        String endDate = formatDate(offer.getOfferEndDate(), false);

        // A claimed offer stays enabled even after it expires; expiry only lowers it to 60%
        // opacity, shows the tick and hides the details link.
        if (offer.isRedeemed()) {
            String redeemedDate = "";
            // If there is no redeemed date, the message reads "Claimed on " with nothing after it.
            if (!TextUtils.isEmpty(offer.getRedeemedDate())) {
                redeemedDate = formatDate(offer.getRedeemedDate(), true);
            }

            // Zero padding and start gravity place the status text flush left, unlike the padded,
            // centered label of an available offer.
            offerStatus.setPadding(0, 0, 0, 0);
            offerMsg.setText(Html.fromHtml("Claimed on " + redeemedDate));
            offerStatus.setGravity(Gravity.START);
            offerStatus.setText(getContext().getString(R.string.claimed));
            rootView.setEnabled(true);
            rootView.setAlpha(1.0f);
            tickIcon.setVisibility(GONE);
            viewDetails.setVisibility(VISIBLE);

            if (offer.isExpired()) {
                rootView.setAlpha(0.6f);
                tickIcon.setVisibility(VISIBLE);
                viewDetails.setVisibility(GONE);
            }
        } else {
            // An expiry message supplied with the offer takes priority over the built "Valid till"
            // text.
            if (TextUtils.isEmpty(offer.getOfferExpMsg()))
                offerMsg.setText(Html.fromHtml("Valid till " + endDate));
            else {
                offerMsg.setText(offer.getOfferExpMsg());
            }

            tickIcon.setVisibility(GONE);

            if (offer.isExpired()) {
                rootView.setAlpha(0.6f);
                tickIcon.setVisibility(VISIBLE);
                viewDetails.setVisibility(GONE);

                offerStatus.setPadding(0, 0, 0, 0);
                offerStatus.setGravity(Gravity.START);
                offerStatus.setText(getContext().getString(R.string.expired));
                // A disabled view does not run its click listener, so tapping an expired,
                // unclaimed card does nothing.
                rootView.setEnabled(false);
            } else {
                rootView.setAlpha(1.0f);
                viewDetails.setVisibility(VISIBLE);

                // Restores the padding captured in the constructor, which the other looks may have
                // zeroed on a reused card.
                offerStatus.setPadding(statusPadding.left, statusPadding.top, statusPadding.right, statusPadding.bottom);
                offerStatus.setGravity(Gravity.CENTER_HORIZONTAL);
                offerStatus.setText(getContext().getString(R.string.get_this));
                rootView.setEnabled(true);
            }
        }

        // Each bind sets new listeners tied to this card and the current offer, replacing those
        // from the previous bind.
        OpenOfferDetailsListener shareCardListener = new OpenOfferDetailsListener(this, offer);

        rootView.setOnClickListener(shareCardListener);
        shareOffer.setOnClickListener(new ShareCardListener(this, offer));
    }

    /**
     * Parses the string with AppUtils.parseDateTime and then formats it. Redeemed dates use "MMM
     * dd, yyyy hh:mm a", a 12-hour clock with an AM/PM marker. Both formatters use the device's
     * default locale, so month names and the marker follow its language.
     */
    public final String formatDate(String dateStr, boolean isRedeemedDate) {
        Date date = AppUtils.parseDateTime(dateStr);

        Date currentDate = new Date();

        if (isRedeemedDate) {
            return redeemedDateFormat.format(date);
        } else
            return endDateFormat.format(date);
    }

    /**
     * Android calls this on every attach, so a card that is detached and attached again reports
     * again. The numeric id is sent as a decimal string, so 42 becomes "42".
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (source.equals("OffersListActivity")) {
            if (offer != null) {
                String offerId = offer.getOfferName();
                int id = offer.getOfferId();
                ServiceManager.fenrozaServices.sendCurrentOfferShown(String.valueOf(id)).enqueue(new OffersServiceResponseHandler(this));
            }
        }
    }
}
