/*
 * Feeds a RecyclerView of search result cards from a list of JSON objects, each tagged by a "type"
 * field as a news post or a TV program. getItemViewTypeForPosition maps that tag to a view type,
 * and onCreateItemViewHolder builds a matching card view or an empty placeholder. onBindItem
 * recomputes the type from the data, turns the nested "post" or "program" object into a model with
 * Gson, and fills every part of the card. The owner sets the query field; every bind hands its
 * current value to the card as the highlight pattern.
 */
package app.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import app.model.TvProgram;
import app.ui.topbar.HeaderFooterAdapter;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.search.SearchResultNewsPostCardView;
import com.fenroza.app.features.search.SearchResultProgramCardView;
import com.fenroza.moschool.R;

import java.util.List;
import java.util.Locale;

public class SearchCardsAdapter extends HeaderFooterAdapter {
    /**
     * Used to build the card views and to reach the layout inflater for the empty view.
     */
    public Context context;
    /**
     * Built once by UiHelpers.createGson and reused on every bind to turn the nested post and
     * program objects into model classes.
     */
    public Gson gson;
    /**
     * The list the constructor receives is stored as given; getInnerItemCount and every bind read
     * it directly, so the owner's later changes appear after a data-change notification.
     */
    public List<JsonElement> results;
    /**
     * The constructor does not set it, so it stays null until the owner assigns it; every bind
     * copies its current value into the card.
     */
    public String query;

    public SearchCardsAdapter(Context context, List<JsonElement> results) {
        this.context = context;
        this.results = results;
        this.gson = UiHelpers.createGson();
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        // Each result is cast to JsonObject and must carry a "type" field; any type other than PROGRAM or
        // NEWS falls back to the empty view.
        JsonObject jsonObject = (JsonObject) results.get(position);
        String type = jsonObject.getAsJsonPrimitive("type").getAsString();

        // 71: news post card, 72: program card, 0: empty view
        switch (type) {
            case "PROGRAM":
                return 72;

            case "NEWS":
                return 71;

            default:
                return 0;
        }

    }

    @Override
    public int getInnerItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int inflated_viewType) {
        View view;
        switch (inflated_viewType) {
            case 71:
                SearchResultNewsPostCardView searchResultNewsPostCardView = new SearchResultNewsPostCardView(context);
                view = searchResultNewsPostCardView;
                break;
            case 72:
                SearchResultProgramCardView searchResultProgramCardView = new SearchResultProgramCardView(context);
                view = searchResultProgramCardView;
                break;

            default:
                // This view is inflated with no parent, so the layout's own root params are
                // dropped; the next line supplies new ones.
                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_all_empty, null);
        }
        // Every card spans the list's full width and is as tall as its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchCardViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the data rather than read from the holder, so the cast below
        // relies on the holder having been created for this position's own type.
        int viewType = getItemViewTypeForPosition(position);
        JsonObject object = (JsonObject) results.get(position);
        switch (viewType) {
            case 71: {
                SearchResultNewsPostCardView searchResultNewsPostCardView = (SearchResultNewsPostCardView) viewHolder.itemView;
                // A missing "post" member yields a null Post; only the card's model fields below
                // are then reset, and none of its views are touched.
                Post post = gson.fromJson(object.getAsJsonObject("post"), Post.class);
                String postQuery = this.query;
                searchResultNewsPostCardView.post = post;
                // The card gets the query as its highlight pattern with matching turned off, plus
                // an empty subtitle that the text branch may replace.
                searchResultNewsPostCardView.highlightPattern = postQuery;
                searchResultNewsPostCardView.highlightMatches = false;
                searchResultNewsPostCardView.subtitle = "";
                if (post != null) {
                    post.isTopPost();
                    // isSaved copies the post's saved flag and later decides which of the save and
                    // unsave menu items shows.
                    if (searchResultNewsPostCardView.post.isIsSaved()) {
                        searchResultNewsPostCardView.isSaved = true;
                    } else {
                        searchResultNewsPostCardView.isSaved = false;
                    }
                    searchResultNewsPostCardView.postId = String.valueOf(searchResultNewsPostCardView.post.getId());
                    if (searchResultNewsPostCardView.post.hasTitle()) {
                        searchResultNewsPostCardView.postTitleTextView.setVisibility(View.VISIBLE);
                        // The title, and the label below it, both go through the card's
                        // buildHighlightedText.
                        searchResultNewsPostCardView.postTitleTextView.setText(
                                searchResultNewsPostCardView.buildHighlightedText(searchResultNewsPostCardView.post.getTitle()));
                    } else {
                        searchResultNewsPostCardView.postTitleTextView.setVisibility(View.GONE);
                    }
                    if (searchResultNewsPostCardView.post.haslabel()) {
                        searchResultNewsPostCardView.postLabelTextView.setText(
                                searchResultNewsPostCardView.buildHighlightedText(searchResultNewsPostCardView.post.getLabel()));
                    } else {
                        // The label and timestamp get blank text instead of being hidden, which
                        // still clears text left from a recycled card.
                        searchResultNewsPostCardView.postLabelTextView.setText("");
                    }
                    if (searchResultNewsPostCardView.post.hasText()) {
                        searchResultNewsPostCardView.postDescriptionTextView.setVisibility(View.VISIBLE);
                        searchResultNewsPostCardView.subtitle = searchResultNewsPostCardView.post.getText();
                        // subtitle keeps the description with its HTML markup reduced to plain
                        // text; the description view's own text is not set here.
                        searchResultNewsPostCardView.subtitle =
                                AppUtils.htmlToSpanned(searchResultNewsPostCardView.subtitle).toString();
                    } else {
                        searchResultNewsPostCardView.postDescriptionTextView.setVisibility(View.GONE);
                    }
                    searchResultNewsPostCardView.post.isPushedToWeb();
                    if (searchResultNewsPostCardView.post.hasTimestamp()) {
                        // The timestamp is shown as relative time, and isRecent picks one of two
                        // fixed colours for it.
                        searchResultNewsPostCardView.txtViewNewsTimeStamp.setText(
                                AppUtils.formatTimeAgo(searchResultNewsPostCardView.post.getTimestamp(), false));
                        if (AppUtils.isRecent(searchResultNewsPostCardView.post.getTimestamp())) {
                            searchResultNewsPostCardView.txtViewNewsTimeStamp.setTextColor(Color.parseColor("#CD4F5A"));
                        } else {
                            searchResultNewsPostCardView.txtViewNewsTimeStamp.setTextColor(Color.parseColor("#888888"));
                        }
                    } else {
                        searchResultNewsPostCardView.txtViewNewsTimeStamp.setText("");
                    }
                    // Each bind registers another pre-draw listener on the description view, with
                    // a PostDescriptionTruncator for this card.
                    searchResultNewsPostCardView.postDescriptionTextView.getViewTreeObserver()
                            .addOnPreDrawListener(new PostDescriptionTruncator(searchResultNewsPostCardView));
                    searchResultNewsPostCardView.newsPostThreeDotMenu.setVisibility(View.VISIBLE);
                    // A tap on the three-dot icon goes to SearchShareDialogListener; the popup
                    // menu below is built anew on every bind from menu_program_card.
                    searchResultNewsPostCardView.newsPostThreeDotMenu.setOnClickListener(
                            new SearchShareDialogListener(searchResultNewsPostCardView));
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(searchResultNewsPostCardView.getContext(), R.style.MenuStyle);
                    searchResultNewsPostCardView.popupMenu = new PopupMenu(wrapper, searchResultNewsPostCardView.newsPostThreeDotMenu);
                    searchResultNewsPostCardView.popupMenu.inflate(R.menu.menu_program_card);
                    Menu menu = searchResultNewsPostCardView.popupMenu.getMenu();
                    MenuItem shareItem = menu.findItem(R.id.share_program);
                    MenuItem saveItem = menu.findItem(R.id.save_post);
                    MenuItem unsaveItem = menu.findItem(R.id.unsave_post);
                    shareItem.setVisible(true);
                    shareItem.setTitle(searchResultNewsPostCardView.getResources().getString(R.string.share));
                    // Exactly one of save and unsave is visible, chosen by isSaved.
                    saveItem.setVisible(!searchResultNewsPostCardView.isSaved);
                    unsaveItem.setVisible(searchResultNewsPostCardView.isSaved);
                    searchResultNewsPostCardView.post.getType();
                    searchResultNewsPostCardView.popupMenu.setOnMenuItemClickListener(
                            new PostMenuClickListener(searchResultNewsPostCardView));
                    String image = searchResultNewsPostCardView.post.getImage();
                    searchResultNewsPostCardView.postImageView.setVisibility(View.VISIBLE);
                    // Clearing the image to transparent first removes any picture left from the
                    // card's previous post before loadImageSimple runs.
                    searchResultNewsPostCardView.postImageView.setImageResource(android.R.color.transparent);
                    searchResultNewsPostCardView.postImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    AppUtils.loadImageSimple(searchResultNewsPostCardView.postImageView, image);
                    int numLikes = searchResultNewsPostCardView.post.getNumLikes();
                    // A like count of zero or less hides the whole like block.
                    if (numLikes <= 0) {
                        searchResultNewsPostCardView.layoutNewsLikeContainer.setVisibility(View.GONE);
                    } else {
                        searchResultNewsPostCardView.layoutNewsLikeContainer.setVisibility(View.VISIBLE);
                        TextView txtViewNewsLikesCount = searchResultNewsPostCardView.txtViewNewsLikesCount;
                        long likesCount = numLikes;
                        String formattedLikes;
                        // Counts of 1000 and more are shortened, e.g. 1.5K
                        if (likesCount < 1000L) {
                            formattedLikes = UiHelpers.concatWithLong("", likesCount);
                        } else {
                            double value = likesCount;
                            // exponent is the number of whole base-1000 orders. For 1500,
                            // log(1500)/log(1000) is about 1.06, giving 1; for 2,500,000 it is
                            // about 2.13, giving 2. Both helpers receive exponent, one to scale
                            // the value and one to pick a letter from the suffix string.
                            int exponent = (int) (Math.log(value) / Math.log(1000.0));
                            formattedLikes = String.format(Locale.ENGLISH, "%.1f%c", UiHelpers.divideByPower(1000.0, exponent, value),
                                    UiHelpers.charAtOffset(exponent, 1, "KMGTPE"));
                        }
                        txtViewNewsLikesCount.setText(formattedLikes);
                        // Only a count of exactly one uses the singular label; every other count
                        // uses the plural.
                        if (numLikes == 1) {
                            searchResultNewsPostCardView.txtViewNewsLikes.setText(
                                    searchResultNewsPostCardView.getContext().getString(R.string.like));
                        } else {
                            searchResultNewsPostCardView.txtViewNewsLikes.setText(
                                    searchResultNewsPostCardView.getContext().getString(R.string.likes));
                        }
                    }
                    int numComments = searchResultNewsPostCardView.post.getNumComments();
                    if (numComments <= 0) {
                        searchResultNewsPostCardView.layoutNewsCommentContainer.setVisibility(View.GONE);
                    } else {
                        searchResultNewsPostCardView.layoutNewsCommentContainer.setVisibility(View.VISIBLE);
                        // Comment counts are shown in full and are not shortened the way likes
                        // are.
                        searchResultNewsPostCardView.txtViewNewsCommentsCount.setText(String.valueOf(numComments));
                        TextView txtViewNewsComments = searchResultNewsPostCardView.txtViewNewsComments;
                        Context cardContext;
                        int commentsLabel;
                        if (numComments == 1) {
                            cardContext = searchResultNewsPostCardView.getContext();
                            commentsLabel = R.string.comment;
                        } else {
                            cardContext = searchResultNewsPostCardView.getContext();
                            commentsLabel = R.string.comments;
                        }
                        txtViewNewsComments.setText(cardContext.getString(commentsLabel));
                    }
                    // The two separators follow from both counts: the one between likes and
                    // comments needs both above zero, while the one before the timestamp needs
                    // either. For example, 3 comments and 0 likes hide the first and show the
                    // second.
                    int commentCount = searchResultNewsPostCardView.post.getNumComments();
                    int likeCount = searchResultNewsPostCardView.post.getNumLikes();
                    if (commentCount > 0 && likeCount > 0) {
                        searchResultNewsPostCardView.likeAndCommentSeparator.setVisibility(View.VISIBLE);
                    } else {
                        searchResultNewsPostCardView.likeAndCommentSeparator.setVisibility(View.GONE);
                    }
                    if (commentCount > 0) {
                        searchResultNewsPostCardView.timeStampSeparator.setVisibility(View.VISIBLE);
                    } else if (likeCount > 0) {
                        searchResultNewsPostCardView.timeStampSeparator.setVisibility(View.VISIBLE);
                    } else {
                        searchResultNewsPostCardView.timeStampSeparator.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 72: {
                SearchResultProgramCardView searchResultProgramCardView = (SearchResultProgramCardView) viewHolder.itemView;
                // A missing "program" member yields a null TvProgram, and the card's views are
                // then left as they were.
                TvProgram tvProgram = gson.fromJson(object.getAsJsonObject("program"), TvProgram.class);
                String programQuery = this.query;
                searchResultProgramCardView.program = tvProgram;
                searchResultProgramCardView.searchQuery = programQuery;
                // Highlighting is switched off and the subtitle is reset before any field is
                // filled.
                searchResultProgramCardView.highlightEnabled = false;
                searchResultProgramCardView.subtitle = "";
                if (tvProgram != null) {
                    if (tvProgram.hasTitle()) {
                        searchResultProgramCardView.programTitleTextView.setVisibility(View.VISIBLE);
                        // The title, and the topic further down, both go through the card's
                        // highlightQuery.
                        searchResultProgramCardView.programTitleTextView.setText(
                                searchResultProgramCardView.highlightQuery(searchResultProgramCardView.program.getTitle()));
                    } else {
                        searchResultProgramCardView.programTitleTextView.setVisibility(View.GONE);
                    }
                    if (searchResultProgramCardView.program.hasText()) {
                        searchResultProgramCardView.programDescriptionTextView.setVisibility(View.VISIBLE);
                        // As with posts, subtitle keeps the description as plain text, and the
                        // description view's own text is not set here.
                        searchResultProgramCardView.subtitle = searchResultProgramCardView.program.getText();
                        searchResultProgramCardView.subtitle =
                                AppUtils.htmlToSpanned(searchResultProgramCardView.subtitle).toString();
                    } else {
                        searchResultProgramCardView.programDescriptionTextView.setVisibility(View.GONE);
                    }
                    // A program without an image has its image view hidden instead of cleared.
                    if (searchResultProgramCardView.program.hasImage()) {
                        searchResultProgramCardView.programImageView.setVisibility(View.VISIBLE);
                        AppUtils.loadImageSimple(searchResultProgramCardView.programImageView,
                                searchResultProgramCardView.program.getImage());
                    } else {
                        searchResultProgramCardView.programImageView.setVisibility(View.GONE);
                    }
                    if (searchResultProgramCardView.program.hasNumViews()) {
                        int numViews = searchResultProgramCardView.program.getNumViews();
                        // A view count of zero or less hides both the views block and its
                        // separator; higher counts are shortened the same way as likes.
                        if (numViews <= 0) {
                            searchResultProgramCardView.newsProgramViewsContainer.setVisibility(View.GONE);
                            searchResultProgramCardView.separator.setVisibility(View.GONE);
                        } else {
                            searchResultProgramCardView.newsProgramViewsContainer.setVisibility(View.VISIBLE);
                            searchResultProgramCardView.separator.setVisibility(View.VISIBLE);
                            TextView newsProgramViewsCount = searchResultProgramCardView.newsProgramViewsCount;
                            long viewsCount = numViews;
                            String formattedViews;
                            // Counts of 1000 and more are shortened, e.g. 1.5K
                            if (viewsCount < 1000L) {
                                formattedViews = UiHelpers.concatWithLong("", viewsCount);
                            } else {
                                double value = viewsCount;
                                // For example, 1500 views give exponent 1 and 2,500,000 views give
                                // 2, as with the like count.
                                int exponent = (int) (Math.log(value) / Math.log(1000.0));
                                formattedViews = String.format(Locale.ENGLISH, "%.1f%c", UiHelpers.divideByPower(1000.0, exponent, value),
                                        UiHelpers.charAtOffset(exponent, 1, "KMGTPE"));
                            }
                            newsProgramViewsCount.setText(formattedViews);
                            // Only a count of exactly one uses the singular label.
                            if (numViews == 1) {
                                searchResultProgramCardView.newsProgramViewsCountText.setText(
                                        searchResultProgramCardView.getContext().getString(R.string.view));
                            } else {
                                searchResultProgramCardView.newsProgramViewsCountText.setText(
                                        searchResultProgramCardView.getContext().getString(R.string.Views));
                            }
                        }
                    }
                    // TextUtils.isEmpty treats a null date the same as an empty one, and either
                    // case clears the timestamp text.
                    if (!TextUtils.isEmpty(searchResultProgramCardView.program.getPublishedDate())) {
                        searchResultProgramCardView.newsProgramTimeStampTextView.setText(
                                AppUtils.formatTimeAgo(searchResultProgramCardView.program.getPublishedDate(), false));
                        if (AppUtils.isRecent(searchResultProgramCardView.program.getPublishedDate())) {
                            searchResultProgramCardView.newsProgramTimeStampTextView.setTextColor(Color.parseColor("#CD4F5A"));
                        } else {
                            searchResultProgramCardView.newsProgramTimeStampTextView.setTextColor(Color.parseColor("#888888"));
                        }
                    } else {
                        searchResultProgramCardView.newsProgramTimeStampTextView.setText("");
                    }
                    if (searchResultProgramCardView.program.hasTopic()) {
                        searchResultProgramCardView.programLabelTextView.setText(
                                searchResultProgramCardView.highlightQuery(searchResultProgramCardView.program.getTopic()));
                    } else {
                        searchResultProgramCardView.programLabelTextView.setText("");
                    }
                    if (searchResultProgramCardView.program.hasDuration()) {
                        searchResultProgramCardView.programDurationTextView.setVisibility(View.VISIBLE);
                        // DateUtils.formatElapsedTime reads the duration as seconds: 125 becomes
                        // "02:05" and 3725 becomes "1:02:05".
                        searchResultProgramCardView.programDurationTextView.setText(
                                DateUtils.formatElapsedTime(searchResultProgramCardView.program.getDuration()));
                    } else {
                        searchResultProgramCardView.programDurationTextView.setVisibility(View.GONE);
                    }
                    // Each bind adds a DescriptionTruncateListener as a pre-draw listener on the
                    // description view.
                    searchResultProgramCardView.programDescriptionTextView.getViewTreeObserver()
                            .addOnPreDrawListener(new DescriptionTruncateListener(searchResultProgramCardView));
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(searchResultProgramCardView.getContext(), R.style.MenuStyle);
                    // Unlike the news card, the three-dot view's visibility and the share item are
                    // left as they are; a tap goes to ProgramShareDialogListener.
                    searchResultProgramCardView.newsProgramThreeDotMenu.setOnClickListener(
                            new ProgramShareDialogListener(searchResultProgramCardView));
                    searchResultProgramCardView.popupMenu = new PopupMenu(wrapper, searchResultProgramCardView.newsProgramThreeDotMenu);
                    searchResultProgramCardView.popupMenu.inflate(R.menu.menu_program_card);
                    Menu menu = searchResultProgramCardView.popupMenu.getMenu();
                    MenuItem saveItem = menu.findItem(R.id.save_post);
                    MenuItem unsaveItem = menu.findItem(R.id.unsave_post);
                    // Save and unsave visibility comes straight from the program's isSaved flag,
                    // so exactly one of them shows.
                    saveItem.setVisible(!searchResultProgramCardView.program.isSaved());
                    unsaveItem.setVisible(searchResultProgramCardView.program.isSaved());
                    searchResultProgramCardView.popupMenu.setOnMenuItemClickListener(
                            new ProgramResultMenuListener(searchResultProgramCardView));
                }
                break;
            }

            default:
                // The empty placeholder has nothing to bind.
                break;
        }
    }

    /**
     * A plain holder; all per-item state lives on the card view itself.
     */
    public class SearchCardViewHolder extends RecyclerView.ViewHolder {
        public SearchCardViewHolder(View item) {
            super(item);
        }
    }
}
