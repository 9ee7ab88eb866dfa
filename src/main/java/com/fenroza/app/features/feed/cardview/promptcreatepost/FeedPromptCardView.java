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

import app.feed.listeners.prompt.PromptImageLoadListener;
import app.feed.listeners.prompt.PromptSwipeAnimator;
import app.feed.listeners.prompt.PromptTouchListener;
import app.util.AppUtils;
import c.h.a.n.o.f.c_2;
import c.h.a.r.e;
import c.q.d.n_2;
import c.q.d.s_2;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.fenroza.moschool.R;

import java.util.Timer;

/**
 * Horizontal carousel of prompt cards. Only the card the list settles on has its animations
 * running, and any scroll pauses the visible cards again.
 */
public final class FeedPromptCardView extends FrameLayout {

    @BindView(R.id.prompt_list)
    public RecyclerView promptList;

    public boolean isAnimating;
    /**
     * Starts at 0, which equals SCROLL_STATE_IDLE, so the first idle report is skipped until some
     * other state has been seen.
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
        new c.a0.a.a(Gravity.START, null).a(promptList);
    }

    public final class PromptAdapter extends RecyclerView.Adapter {

        public n_2 items = new n_2();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a PromptCard. The anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            PromptCard v = new PromptCard(getContext());
            return new RecyclerView.ViewHolder(v) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            s_2 promptObject = items.a.get(position).g();
            PromptCard view = (PromptCard) holder.itemView;
            // The card keeps the raw object so its click handler can read more fields from it
            // later.
            view.item = promptObject;

            String imageAnimation = promptObject.z("image_animation").i();
            String imageUrl = promptObject.z("image").i();
            String imageCtaText = promptObject.z("cta_text").i();
            String imageCtaColor = promptObject.z("cta_bg_colour").i();
            String title = promptObject.z("text").i();
            String colorBg = promptObject.z("card_bg_colour").i();

            // Clicks are handled by the card itself. The listener is attached only here, after
            // item has been set.
            view.cardView.setOnClickListener(view);

            view.promptCta.setText(imageCtaText);
            view.promptTitle.setText(title);

            GradientDrawable ctaBg = (GradientDrawable) view.getResources().getDrawable(R.drawable.circular_colorless, null);
            // The drawable is mutated before tinting so the colour filter does not reach other
            // views that use the same drawable resource.
            ctaBg.mutate();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // aborts binding this row.
            ctaBg.setColorFilter(Color.parseColor(imageCtaColor), PorterDuff.Mode.SRC_IN);
            view.promptCta.setBackground(ctaBg);

            view.cardView.setCardBackgroundColor(Color.parseColor(colorBg));

            // View.getForeground and setForeground need API 23, so older devices skip the overlay
            // tint.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Drawable overlay = view.imageView.getForeground();
                overlay.mutate();
                overlay.setColorFilter(Color.parseColor(colorBg), PorterDuff.Mode.SRC_IN);
                view.imageView.setForeground(overlay);
                // The same overlay drawable object is set on both image views.
                view.gifImageView.setForeground(overlay);
            }

            // A switch on a String throws NullPointerException when the value is null. Any value
            // other than GIF or ZOOM takes the swipe branch.
            switch (imageAnimation) {
                case "GIF":

                    // Load gif
                    c.h.a.d.e(view.gifImageView.getContext().getApplicationContext())
                            .l()
                            .R(imageUrl)
                            .H_2(e.G())
                            .O(new PromptImageLoadListener(view))
                            .N(view.gifImageView);
                    // Every branch sets imageView.s to true. The scroll listener sets it to false
                    // only for the settled card.
                    view.imageView.s = true;
                    view.imageView.setVisibility(View.GONE);
                    view.gifImageView.setVisibility(View.VISIBLE);

                    break;
                case "ZOOM":

                    // Load Ken Burns Zoom
                    AppUtils.loadImageSimple(view.imageView, imageUrl);

                    view.imageView.setTransitionGenerator(new c.n.a.a(8000L, new LinearInterpolator()));
                    view.imageView.setVisibility(View.VISIBLE);
                    view.gifImageView.setVisibility(View.GONE);

                    view.imageView.s = true;

                    break;
                default:
                    // Load KenBurns Swipe

                    int width = promptObject.z("image_width").e();
                    int height = promptObject.z("image_height").e();

                    final float newW = view.getResources().getDimension(R.dimen.prompt_image_width);
                    final float newH = view.getResources().getDimension(R.dimen.prompt_image_height);
                    // Scales to the target height and keeps the aspect ratio. For example,
                    // 1000x500 with a 300 px height gives ratio 0.6, so 600x300 is requested. A
                    // height of 0 makes the ratio Infinity, and the width then casts to
                    // Integer.MAX_VALUE, or to 0 when the width is also 0.
                    float ratio = newH / height;

                    Pair<Integer,Integer> newSize = Pair.create((int) (width * ratio), (int) newH);
                    AppUtils.loadImage(view.imageView, imageUrl, e.J(newSize.first, newSize.second));
                    view.imageView.setTransitionGenerator(new PromptSwipeAnimator());

                    view.imageView.setVisibility(View.VISIBLE);
                    view.gifImageView.setVisibility(View.GONE);

                    view.imageView.s = true;

                    break;
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            PromptCard view = (PromptCard) holder.itemView;
            // Resets the recycled card and clears its gif view before the holder is bound to
            // another item.
            view.imageView.s = true;
            AppUtils.clearImageView(view.gifImageView);
        }
    }

    public final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Ignore repeated calls for the same scroll state
            if (newState == lastScrollState) {
                return;
            }

            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final RecyclerView.Adapter adapter =  recyclerView.getAdapter();
            // If either the layout manager or the adapter is missing, lastScrollState is left
            // unchanged, so the same state is handled again on the next call.
            if (manager != null && adapter != null) {

                // Idle: resume the current card's animations; otherwise pause the visible ones
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Position reported by the layout manager
                    int snappedPosition = manager.l1();

                    // If snapped position is negative, we are searching for an invalid position
                    // If position is greater than or equal to all items in adapter, we are searching for an invalid position
                    if (snappedPosition < 0 || snappedPosition >= adapter.getItemCount()) {
                        // Returning here also skips the lastScrollState update below.
                        return;
                    }

                    // Resume the image animation and start the gif
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(snappedPosition);
                    if (vh != null) {
                        PromptCard view = (PromptCard) vh.itemView;
                        view.imageView.s = false;
                        view.imageView.r = System.currentTimeMillis();
                        view.imageView.invalidate();

                        // getDrawable is null while nothing is loaded, hence the null check. A
                        // drawable of any other type would fail this cast.
                        c_2 gif = (c_2) view.gifImageView.getDrawable();
                        if(gif != null) {
                            gif.start();
                        }

                    }
                } else {

                    // Position reported by the layout manager
                    int snappedPosition = manager.l1();

                    // If snapped position is negative, we are searching for an invalid position
                    // If position is greater than or equal to all items in adapter, we are searching for an invalid position
                    if (snappedPosition < 0 || snappedPosition >= adapter.getItemCount()) {
                        return;
                    }

                    int firstPosition = manager.p1();
                    int lastPosition = manager.s1();

                    // The range is half-open: cards from firstPosition up to, but not including,
                    // lastPosition are paused.
                    for(int i = firstPosition; i < lastPosition; i++) {

                        // Pause the image animation and stop the gif
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                        if (vh != null) {
                            PromptCard view = (PromptCard) vh.itemView;
                            view.imageView.s = true;

                            c_2 gif = (c_2) view.gifImageView.getDrawable();
                            if(gif != null) {
                                gif.stop();
                            }
                        }
                    }
                }

                // The state is recorded only after it has been handled, so each change is acted on
                // once.
                lastScrollState = newState;
            }
        }
    }
}
