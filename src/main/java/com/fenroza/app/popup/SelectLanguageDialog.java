/*
 * Shows a popup that lists languages as radio rows and reports the chosen language code. show2
 * turns a JSON array of objects with native_text and language_code into (label, code) pairs and
 * preselects the entry matching the current app language. It opens the dialog only if the Activity
 * is still alive. The constructor inflates the layout, binds the views, then sets up the
 * RecyclerView and sizes the popup; the adapter reads the dialog's languages and selectedIndex on
 * each bind. Cancel dismisses through LanguageDialogDismissListener, while the OK button gets its
 * listener during row binding.
 */
package com.fenroza.app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.LanguageDialogDismissListener;
import app.popup.LanguageHolderClickListener;
import app.popup.LanguageSelectClickListener;
import app.language.AppLanguageManager;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class SelectLanguageDialog extends Dialog {

    public final boolean forceChoice;
    public LanguageSelectListener listener;
    /**
     * Position of the row whose radio button shows as checked; the adapter compares it with each
     * holder's adapter position while binding.
     */
    public int selectedIndex;
    /**
     * Pairs of (label shown in the row, language code), in the JSON array's order; this list backs
     * the adapter.
     */
    public ArrayList<Pair<String, String>> languages;
    public Context context;

    @BindView(R.id.relative_ll)
    public RelativeLayout popupLl;

    @BindView(R.id.langyage_list_view)
    public RecyclerView languageListView;

    @BindView(R.id.cancel_button)
    public ThemeTextView cancelButton;

    @BindView(R.id.ok_button)
    public ThemeTextView okButton;

    @BindView(R.id.loader)
    public FenrozaLoaderView fenrozaLoaderView;

    /**
     * context must be an Activity, since it is cast here for the isDestroyed check and again in
     * the constructor for the screen size. If no entry matches the app language, selectedIndex
     * stays 0; if several match, the last one wins. Each array element must be an object with both
     * keys, otherwise the cast or lookup throws.
     */
    public static void show2(Context context, JsonArray languages, boolean forceChoice, LanguageSelectListener listener) {
        ArrayList<Pair<String, String>> langs = new ArrayList<Pair<String,String>>();
        int selectedIndex = 0;
        for (int x = 0; x < languages.size(); x++) {
            JsonObject language = (JsonObject) languages.get(x);
            Pair<String, String > pair = new Pair<>(
                    language.getAsJsonPrimitive("native_text").getAsString(),
                    language.getAsJsonPrimitive("language_code").getAsString()
            );

            if (pair.second.equals(AppLanguageManager.getAppLanguage())) {
                selectedIndex = x;
            }

            langs.add(pair);
        }

        // When the Activity is destroyed, no dialog is created, so no listener callback can fire.
        if (!((Activity)context).isDestroyed()) {
            SelectLanguageDialog dialog = new SelectLanguageDialog(
                    context,
                    forceChoice,
                    listener,
                    selectedIndex,
                    langs
            );
            dialog.show();
        }

    }

    public SelectLanguageDialog(Context context, boolean forceChoice, LanguageSelectListener listener, int selectedIndex, ArrayList<Pair<String, String>> languageList) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view has to be set before binding, because the bound views are looked up in
        // the window's decor view.
        setContentView(R.layout.popup_change_language);

        ButterKnife.bind(this, this.getWindow().getDecorView());

        this.forceChoice = forceChoice;
        this.listener = listener;
        this.languages = languageList;
        this.selectedIndex = selectedIndex;
        this.context = context;

        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(this.context);

        languageListView.setLayoutManager(linearLayoutManager);
        languageListView.setAdapter(languageListAdapter);

        languageListView.scrollToPosition(selectedIndex);


        // long lists get a popup capped at a fixed share of the screen height
        final double heightMultiplier = 0.65;
        // Example: a screen 2000 px tall gives a cap of (int)(0.65 × 2000) = 1300 px, while the
        // width stays WRAP_CONTENT. Lists of five or fewer entries keep the layout's own height.
        final int popUpHeight = (int) (heightMultiplier * ((Integer) AppUtils.getScreenSize((Activity) context).second));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, popUpHeight);
        if (languageList.size() > 5)
            popupLl.setLayoutParams(params);

        cancelButton.setOnClickListener(new LanguageDialogDismissListener(this));

    }

    public class LanguageListAdapter extends RecyclerView.Adapter {

        public Context context;
        public final SelectLanguageDialog dialog = SelectLanguageDialog.this;

        public LanguageListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LanguageViewHolder holder1 = (LanguageViewHolder) holder;
            Pair<String, String> item = languages.get(position);

            SelectLanguageDialog.LanguageSelectListener listener = SelectLanguageDialog.this.listener;
            holder1.title.setText(item.first);
            holder1.radioButton.setChecked(SelectLanguageDialog.this.selectedIndex == holder1.getAdapterPosition());

            // One listener instance serves both the row and its radio button, so tapping either
            // one is handled the same way.
            LanguageHolderClickListener holderClickListener = new LanguageHolderClickListener(holder1);
            holder1.itemView.setOnClickListener(holderClickListener);
            holder1.radioButton.setOnClickListener(holderClickListener);
            // Each bind replaces the OK button's listener, so it holds the holder bound last
            // together with the dialog's listener.
            SelectLanguageDialog.this.okButton.setOnClickListener(new LanguageSelectClickListener(holder1, listener));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.language_list_item, parent, false);

            return new LanguageViewHolder(view);
        }

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            public final LanguageListAdapter adapter = LanguageListAdapter.this;

            @BindView(R.id.title)
            public TextView title;

            @BindView(R.id.radio_button)
            public RadioButton radioButton;

            public LanguageViewHolder(View view) {
                super(view);
                // Binds title and radioButton from the row view; both must exist in
                // language_list_item or binding throws.
                ButterKnife.bind(this, view);
            }
        }
    }

    public interface LanguageSelectListener {
        void onCancelled();
        void onLanguageSelected(String languageCode);
    }
}
