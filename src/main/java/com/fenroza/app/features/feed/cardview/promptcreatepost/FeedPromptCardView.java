/*
 * Shows a horizontally scrolling row of prompt cards built from JSON objects, and plays each
 * card's image animation only while the row rests. The adapter turns each JSON item into a
 * PromptCard: it sets the texts and colors and picks a GIF, a Ken Burns zoom or a sized swipe
 * animation, and every bound card starts paused. The scroll listener shares lastScrollState with
 * this view. It pauses the visible cards while the list moves and resumes the first completely
 * visible card once it settles. Recycling a card pauses it and clears its GIF.
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.widget.EdgeSnapHelper;
import app.feed.listeners.prompt.PromptImageLoadListener;
import app.feed.listeners.prompt.PromptSwipeAnimator;
import app.feed.listeners.prompt.PromptTouchListener;
import app.util.AppUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.fenroza.moschool.R;

import java.util.Timer;

public final class FeedPromptCardView extends FrameLayout {

    @BindView(R.id.prompt_list)
    public RecyclerView promptList;

    public boolean isAnimating;
    /**
     * Holds the last scroll state the listener acted on. It starts at 0, which is the value of
     * SCROLL_STATE_IDLE, so an idle report that arrives before any movement is ignored.
     */
    public int lastScrollState;

    public PromptAdapter adapter;
    public ScrollListener scrollListener;
    public Timer timer;

    public FeedPromptCardView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.prompt_user_list, this);

        ButterKnife.bind(this, this);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        adapter = new PromptAdapter();
        promptList.setAdapter(adapter);
        promptList.setLayoutManager(manager);

        promptList.addOnItemTouchListener(new PromptTouchListener(this));

        scrollListener = new ScrollListener();
        promptList.addOnScrollListener(scrollListener);

        // Attached to the list with START gravity
        new EdgeSnapHelper(Gravity.START, null).attachToRecyclerView(promptList);
    }

    /**
     * Adapter over a JSON array. Each row is a PromptCard wrapped in an anonymous ViewHolder,
     * because the card itself carries all the bound views.
     */
    public final class PromptAdapter extends RecyclerView.Adapter {

        /**
         * Starts empty, so getItemCount returns 0 and the list shows nothing until elements are
         * added here. Each element must be a JSON object.
         */
        public JsonArray items = new JsonArray();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PromptCard v = new PromptCard(getContext());
            return new RecyclerView.ViewHolder(v) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // getAsJsonObject throws IllegalStateException if the element at this position is not
            // a JSON object.
            JsonObject promptObject = items.get(position).getAsJsonObject();
            PromptCard view = (PromptCard) holder.itemView;
            view.item = promptObject;

            // getAsJsonPrimitive returns null for an absent key, so each of these six keys must be
            // present or the bind fails with a NullPointerException.
            String imageAnimation = promptObject.getAsJsonPrimitive("image_animation").getAsString();
            String imageUrl = promptObject.getAsJsonPrimitive("image").getAsString();
            String imageCtaText = promptObject.getAsJsonPrimitive("cta_text").getAsString();
            String imageCtaColor = promptObject.getAsJsonPrimitive("cta_bg_colour").getAsString();
            String title = promptObject.getAsJsonPrimitive("text").getAsString();
            String colorBg = promptObject.getAsJsonPrimitive("card_bg_colour").getAsString();

            // The card handles its own clicks, reading whichever item was last stored on it.
            view.cardView.setOnClickListener(view);

            view.promptCta.setText(imageCtaText);
            view.promptTitle.setText(title);

            // The cast requires circular_colorless to be a shape drawable. It is mutated before
            // tinting so the color filter stays on this card's copy instead of reaching every user
            // of the resource. SRC_IN keeps the shape's alpha and replaces its color.
            GradientDrawable ctaBg = (GradientDrawable) view.getResources().getDrawable(R.drawable.circular_colorless, null);
            ctaBg.mutate();
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise. The same applies to card_bg_colour below.
            ctaBg.setColorFilter(Color.parseColor(imageCtaColor), PorterDuff.Mode.SRC_IN);
            view.promptCta.setBackground(ctaBg);

            view.cardView.setCardBackgroundColor(Color.parseColor(colorBg));

            // View.getForeground exists only from API 23, so on older devices the image overlay is
            // left untinted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Drawable overlay = view.imageView.getForeground();
                overlay.mutate();
                overlay.setColorFilter(Color.parseColor(colorBg), PorterDuff.Mode.SRC_IN);
                view.imageView.setForeground(overlay);
                view.gifImageView.setForeground(overlay);
            }

            // image_animation selects the renderer. GIF uses the GIF view, while ZOOM and any
            // other value use the Ken Burns view.
            switch (imageAnimation) {
                case "GIF":

                    // Load gif
                    com.bumptech.glide.Glide.with(view.gifImageView.getContext().getApplicationContext())
                            .asGif()
                            .load(imageUrl)
                            .apply(RequestOptions.centerCropTransform())
                            .listener(new PromptImageLoadListener(view))
                            .into(view.gifImageView);
                    // Every branch pauses imageView. The scroll listener resumes it
                    // only for the settled card.
                    view.imageView.pause();
                    view.imageView.setVisibility(View.GONE);
                    view.gifImageView.setVisibility(View.VISIBLE);

                    break;
                case "ZOOM":

                    // Load Ken Burns Zoom
                    AppUtils.loadImageSimple(view.imageView, imageUrl);

                    view.imageView.setTransitionGenerator(new com.flaviofaria.kenburnsview.RandomTransitionGenerator(8000L, new LinearInterpolator()));
                    view.imageView.setVisibility(View.VISIBLE);
                    view.gifImageView.setVisibility(View.GONE);

                    view.imageView.pause();

                    break;
                default:
                    // Load KenBurns Swipe

                    int width = promptObject.getAsJsonPrimitive("image_width").getAsInt();
                    int height = promptObject.getAsJsonPrimitive("image_height").getAsInt();

                    // The target size is scaled from the source dimensions so the image keeps its
                    // aspect ratio at the fixed prompt height. For example, a 1200 by 800 image
                    // with a 200 px prompt height gives a ratio of 0.25 and a 300 by 200 request.
                    final float newW = view.getResources().getDimension(R.dimen.prompt_image_width);
                    final float newH = view.getResources().getDimension(R.dimen.prompt_image_height);
                    // The division is done in float because newH is a float, so an image_height of
                    // 0 yields an infinite ratio instead of an exception.
                    float ratio = newH / height;

                    Pair<Integer,Integer> newSize = Pair.create((int) (width * ratio), (int) newH);
                    AppUtils.loadImage(view.imageView, imageUrl, RequestOptions.overrideOf(newSize.first, newSize.second));
                    view.imageView.setTransitionGenerator(new PromptSwipeAnimator());

                    view.imageView.setVisibility(View.VISIBLE);
                    view.gifImageView.setVisibility(View.GONE);

                    view.imageView.pause();

                    break;
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            PromptCard view = (PromptCard) holder.itemView;
            // A recycled card may be rebound to another item, so its Ken Burns motion is paused
            // and its GIF view cleared before reuse.
            view.imageView.pause();
            AppUtils.clearImageView(view.gifImageView);
        }
    }

    /**
     * Drives playback from the scroll state. While the list is dragging or settling it pauses
     * every visible card, and when idle it resumes only the first completely visible one.
     */
    public final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Ignore repeated calls for the same scroll state
            if (newState == lastScrollState) {
                return;
            }

            // Both are checked for null because the list may have no manager or adapter set. The
            // cast assumes a LinearLayoutManager.
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final RecyclerView.Adapter adapter =  recyclerView.getAdapter();
            if (manager != null && adapter != null) {

                // Idle: resume the current card's animations; otherwise pause the visible ones
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Position reported by the layout manager
                    int snappedPosition = manager.findFirstCompletelyVisibleItemPosition();

                    // If snapped position is negative, we are searching for an invalid position
                    // If position is greater than or equal to all items in adapter, we are searching for an invalid position
                    if (snappedPosition < 0 || snappedPosition >= adapter.getItemCount()) {
                        // Returning here skips the update of lastScrollState at the end, so the
                        // same idle state is handled again the next time it is reported.
                        return;
                    }

                    // Resume the image animation and start the gif
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(snappedPosition);
                    if (vh != null) {
                        PromptCard view = (PromptCard) vh.itemView;
                        view.imageView.resume();

                        // getDrawable is null, for example, before a GIF has loaded or after the
                        // view was cleared, so start runs only for a loaded GIF.
                        GifDrawable gif = (GifDrawable) view.gifImageView.getDrawable();
                        if(gif != null) {
                            gif.start();
                        }

                    }
                } else {

                    // Position reported by the layout manager
                    int snappedPosition = manager.findFirstCompletelyVisibleItemPosition();

                    // If snapped position is negative, we are searching for an invalid position
                    // If position is greater than or equal to all items in adapter, we are searching for an invalid position
                    if (snappedPosition < 0 || snappedPosition >= adapter.getItemCount()) {
                        return;
                    }

                    // With cards 4 to 6 on screen, cards 4, 5 and 6 are all paused. Partly visible
                    // cards count here, unlike in the completely-visible check above.
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int lastPosition = manager.findLastVisibleItemPosition();

                    // The range is inclusive: cards from firstPosition up to and including
                    // lastPosition are paused.
                    for(int i = firstPosition; i <= lastPosition; i++) {

                        // Pause the image animation and stop the gif
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                        if (vh != null) {
                            PromptCard view = (PromptCard) vh.itemView;
                            view.imageView.pause();

                            GifDrawable gif = (GifDrawable) view.gifImageView.getDrawable();
                            if(gif != null) {
                                gif.stop();
                            }
                        }
                    }
                }

                // This is recorded only when a manager and adapter exist and no early return
                // fired. The duplicate-state check therefore compares against the last state that
                // was acted on.
                lastScrollState = newState;
            }
        }
    }
}
