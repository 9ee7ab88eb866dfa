/*
 * Shows the details of one offer in a swipe-back screen with a swipe button. onCreate styles the
 * window and reads the last segment of the intent's data path as a share slug, which marks the
 * screen as opened from a link. It then reads the offer id, colour, link and redeem type from the
 * extras. From these it picks the button's end icon and tints the button only when not opened from
 * a link. It reports the offer as shown only when opened from a link, and fetches details by slug
 * or by id for OfferDetailsLoadHandler.
 */
package com.fenroza.app.features.offers;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.SwipeBackActivity;
import app.offers.OfferDetailsLoadHandler;
import app.offers.OffersDetailsDialog;
import app.offers.OffersNoOpResponseHandler;

import com.fenroza.app.custom.widgets.SwipeButton;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;

public class OffersDetailsActivity extends SwipeBackActivity implements SwipeButton.SwipeListener {


    @BindView(R.id.offer_title)
    public TextView offerTitle;

    @BindView(R.id.description)
    public WebView offerDesc;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.swipe_btn)
    public SwipeButton swipeButton;

    @BindView(R.id.cardview_offer)
    public LinearLayout offersLinearLayout;

    public int offerId;

    public String offerBgColor;
    public String offerLink;
    public String shareSlug;
    public String redeemType = "";

    @BindView(R.id.share_offer)
    public ImageView shareOffer;

    @BindView(R.id.loader_view)
    public LoadingPage mainLoader;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_details);
        ButterKnife.bind(this,getWindow().getDecorView());
        int color = ResourcesCompat.getColor(getResources(), R.color.backdrop_background, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
        // The entering screen slides in from the bottom; 0 gives the outgoing screen no animation.
        overridePendingTransition(R.anim.slide_in_bottom, 0);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With no data URI, getPath throws NullPointerException and the catch leaves shareSlug and
        // shouldNavigateHome unchanged; a null path is caught too, before shouldNavigateHome is
        // set.
        try {
            Uri data = this.getIntent().getData();
            String path = data.getPath();
            // Example: path "/x/y" splits into "", "x" and "y", so the slug is "y"; split drops
            // trailing empty parts, so "/x/y/" also gives "y".
            String[] pathParts = path.split("/");
            if (pathParts != null) {
                shareSlug = pathParts[pathParts.length - 1];
            }
            shouldNavigateHome = true;
        } catch (NullPointerException npe) {
            // not opened from a shared link
        }
        if (getIntent().getExtras() != null) {
            offerId = getIntent().getExtras().getInt("offer_id", 0);
            offerBgColor = getIntent().getExtras().getString("offer_bg_color");
            offerLink = getIntent().getExtras().getString("offer_link");
            // An absent key sets redeemType to null, replacing its "" default; the
            // TextUtils.isEmpty checks below cover both.
            redeemType = getIntent().getExtras().getString("redeem_type");
            if(getIntent().getExtras().getBoolean("is_launched_from_notification")){
                offersEnabled = true;
            }
        }

        // Case is ignored: CODE shows the copy icon, CONTACT_NUMBER the call icon, and anything
        // else, including null or empty, the link icon.
        if(!TextUtils.isEmpty(redeemType) && redeemType.equalsIgnoreCase("CODE")){
            swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_COPY_DRAWABLE);
        }else if(!TextUtils.isEmpty(redeemType) && redeemType.equalsIgnoreCase("CONTACT_NUMBER")){
            swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_CALL_DRAWABLE);
        }else{
            swipeButton.setEndDrawable(SwipeButton.EndDrawableType.SHOW_LINK_DRAWABLE);
        }
        swipableView.setScrollChild(scrollView);

        if(!shouldNavigateHome){
            // offerBgColor is null when the extras lacked that key.
            swipeButton.setTintColor(offerBgColor);
        }

        swipeButton.setSwipeListner(this);

        // A positive offerId wins, then a non-empty slug; otherwise id stays "0". Example: offerId
        // 0 with slug "y" gives "y".
        String id = String.valueOf(offerId);
        Call<JsonElement> sendCurrentOfferShownService;

        if(offerId > 0){
            id = String.valueOf(offerId);
        }else if(!TextUtils.isEmpty(shareSlug)){
            id = shareSlug;
        }
        sendCurrentOfferShownService = ServiceManager.fenrozaServices.sendCurrentOfferShown(id);
        // The shown call is built every time but sent only when opened from a link.
        if(shouldNavigateHome)
            sendCurrentOfferShownService.enqueue(new OffersNoOpResponseHandler(this));

        Call<JsonElement> getOffersService = ServiceManager.fenrozaServices.getOfferDetails(offerId);
        // A link with a non-empty slug uses the shared-details call; otherwise details are
        // requested by offerId, which is 0 when none was passed.
        if(shouldNavigateHome && !TextUtils.isEmpty(shareSlug)){
            getOffersService = ServiceManager.fenrozaServices.getOfferDetailsShared(shareSlug);
        }
        getOffersService.enqueue(new OfferDetailsLoadHandler(this));

    }



    /**
     * Builds a one-button dialog: the no button is hidden, leaving yes, labelled "Okay", as the
     * only action; the activity fills both constructor arguments.
     */
    public static void showMissedOfferDialog(OffersDetailsActivity context) {
        final OffersDetailsDialog dialog = new OffersDetailsDialog(context, context);
        dialog.iconView.setImageResource(R.drawable.offer_notif_icon);
        dialog.noButton.setVisibility(View.GONE);
        dialog.titleView.setText("Just missed the bus!");
        String msg = context.getResources().getString(R.string.get_offer_popup_msg);
        dialog.messageView.setText(msg);
        dialog.yesButton.setText("Okay");
        dialog.show();
    }


}
