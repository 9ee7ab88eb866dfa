/*
 * Binds the DuePendingCard's layout views to its public fields and clears them again. The
 * constructor looks up each view under a fixed resource id in the given root view and assigns it
 * to the matching field. unbind() reverses this once by nulling every field.
 */
package com.fenroza.app.features.paydues;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class DuePendingCard_ViewBinding implements Unbinder {
    /**
     * Holds the card until unbind(). Null afterwards, which is how a second unbind() is detected.
     */
    private DuePendingCard target;

  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws if the id is missing from the
   * view. castView throws if the view is not of the expected class. The quoted field name is used
   * only in those error messages.
   */
  public DuePendingCard_ViewBinding(DuePendingCard duePendingCard, View view) {
        this.target = duePendingCard;
    // The card and payDueLayout are looked up like the text views, but cast to CardView and
    // ThemeFrameLayout instead of TextView.
    duePendingCard.card = Utils.castView(Utils.findRequiredView(view, R.id.payment_due_card, "field 'card'"), R.id.payment_due_card, "field 'card'", CardView.class);
    duePendingCard.descriptionTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_RentalDescription, "field 'descriptionTv'"), R.id.tv_RentalDescription, "field 'descriptionTv'", TextView.class);
    duePendingCard.titleTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_RentalTitle, "field 'titleTv'"), R.id.tv_RentalTitle, "field 'titleTv'", TextView.class);
    duePendingCard.invoiceNumTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_InvoiceNum, "field 'invoiceNumTv'"), R.id.tv_InvoiceNum, "field 'invoiceNumTv'", TextView.class);
    duePendingCard.docLabelTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_doc_label, "field 'docLabelTv'"), R.id.tv_doc_label, "field 'docLabelTv'", TextView.class);
    duePendingCard.totalAmountTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_total_amount, "field 'totalAmountTv'"), R.id.tv_total_amount, "field 'totalAmountTv'", TextView.class);
    duePendingCard.dueDateTv = Utils.castView(Utils.findRequiredView(view, R.id.tv_DueDate, "field 'dueDateTv'"), R.id.tv_DueDate, "field 'dueDateTv'", TextView.class);
    duePendingCard.payDueLayout = Utils.castView(Utils.findRequiredView(view, R.id.tfl_PayDue, "field 'payDueLayout'"), R.id.tfl_PayDue, "field 'payDueLayout'", ThemeFrameLayout.class);
    duePendingCard.dueAmountTV = Utils.castView(Utils.findRequiredView(view, R.id.tv_DueAmount, "field 'dueAmountTV'"), R.id.tv_DueAmount, "field 'dueAmountTV'", TextView.class);
  }

    @Override
    public void unbind() {
        DuePendingCard target = this.target;
        // unbind() may run once per binding. A second call fails fast rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields, so the binding itself no longer
        // points at the card.
        this.target = null;
        target.card = null;
        target.descriptionTv = null;
        target.titleTv = null;
        target.invoiceNumTv = null;
        target.docLabelTv = null;
        target.totalAmountTv = null;
        target.dueDateTv = null;
        target.payDueLayout = null;
        target.dueAmountTV = null;
    }
}
