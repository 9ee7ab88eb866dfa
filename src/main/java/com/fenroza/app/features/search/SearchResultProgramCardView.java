/*
 * Shows one program in search results as a card: the constructor inflates the card layout, binds
 * its child views into the public fields and makes the root layout open the program's detail
 * screen when tapped. Callers fill in program, searchQuery and popupMenu. highlightQuery then
 * marks every case-insensitive occurrence of the query in a text. updateSaveMenu keeps the popup's
 * save and unsave entries in step with the program's saved flag, and measureTextWidth sizes a
 * string in pixels. The program must be set before the card is tapped.
 */
package com.fenroza.app.features.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.TvProgram;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultProgramCardView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;
    @BindView(R.id.riv_program_album_art)
    public SelectableRoundedImageView programImageView;
    @BindView(R.id.tv_album_tag_text)
    public TextView programDurationTextView;
    @BindView(R.id.tv_program_label)
    public ThemeTextView programLabelTextView;
    @BindView(R.id.tv_program_title)
    public TextView programTitleTextView;
    @BindView(R.id.tv_program_description)
    public TextView programDescriptionTextView;
    @BindView(R.id.iv_tv_program_card_three_dot_menu)
    public ImageView newsProgramThreeDotMenu;
    @BindView(R.id.news_views_container)
    public LinearLayout newsProgramViewsContainer;
    @BindView(R.id.tv_news_views_count)
    public TextView newsProgramViewsCount;
    @BindView(R.id.tv_news_views)
    public TextView newsProgramViewsCountText;
    public boolean highlightEnabled = false;
    public String searchQuery;
    public TvProgram program;
    /**
     * Read by updateSaveMenu; while it stays null that method changes nothing.
     */
    public PopupMenu popupMenu;
    @BindView(R.id.iv_dot)
    public ImageView separator;
    @BindView(R.id.tv_program_timestamp)
    public TextView newsProgramTimeStampTextView;
    public String subtitle = "";

    public SearchResultProgramCardView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_search_result_program, this);
        ButterKnife.bind(this, this);
        // Only the root layout is registered with this listener, which is why onClick checks for
        // that id.
        rootLayout.setOnClickListener(this);
    }

    /**
     * Exactly one of the two entries is shown: a saved program offers unsave, any other offers
     * save. The card's program must be set whenever popupMenu is non-null.
     */
    public static void updateSaveMenu(SearchResultProgramCardView program) {
        if (program.popupMenu != null) {
            Menu menu = program.popupMenu.getMenu();
            MenuItem saveItem = menu.findItem(R.id.save_post);
            MenuItem unSaveItem = menu.findItem(R.id.unsave_post);

            if (program.program.isSaved()) {
                saveItem.setVisible(false);
                unSaveItem.setVisible(true);
            } else {
                saveItem.setVisible(true);
                unSaveItem.setVisible(false);

            }
        }
    }

    /**
     * Precondition: searchQuery is non-null. The HTML in text is converted first, so matching runs
     * on the visible characters, not on tags. For the query "news" and the text "News and NEWS",
     * the matcher finds 0–4 and 9–13, and both ranges get the yellow background.
     */
    public final SpannableString highlightQuery(String text) {
        SpannableString spannableText = new SpannableString(AppUtils.htmlToSpanned(text));
        if (searchQuery.isEmpty()) return spannableText;
        // The query is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(searchQuery), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableText);

        while (matcher.find()) {
            spannableText.setSpan(new BackgroundColorSpan(Color.parseColor("#FDFD57")), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }

    /**
     * Measures the bounding box of the drawn glyphs from Paint.getTextBounds at the given size
     * with otherwise default paint settings, so the typeface and other styles of this view do not
     * affect the result.
     */
    public final int measureTextWidth(String text, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);

        return (int) Math.ceil(bounds.width());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout) {
            // The id is passed on as a string, so an id of 42 is sent as "42".
            ProgramDetailActivity.launchById(getContext(), String.valueOf(program.getId()));
        }
    }
}
