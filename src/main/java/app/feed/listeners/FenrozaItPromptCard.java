/*
 * Builds a feed card that shows one randomly chosen create-post prompt: its image in the avatar
 * view and its text, with a loader animation played once. Prompts are parsed from the JSON array
 * stored under create_post_prompt_messages the first time showRandomPrompt finds the list empty.
 * The container stays invisible until a prompt has been shown. The avatar, the whole card and the
 * post-to-community view share one click listener.
 */
package app.feed.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.QuestionCard;
import app.util.AppUtils;
import app.util.SessionPrefs;

/**
 * Show general post card.
 */

public class FenrozaItPromptCard extends LinearLayout implements View.OnClickListener {

    public ImageView avatarView;
    public LinearLayout promptContainer;
    public LottieAnimationView loader;
    /**
     * Filled on the first successful parse and reused after that, so later calls pick from the
     * same list.
     */
    public ArrayList<QuestionCard> prompts = new ArrayList<>();
    /**
     * Position in prompts of the prompt last shown; it stays 0 until showRandomPrompt picks one.
     */
    public int promptIndex;

    public FenrozaItPromptCard(Context context, PromptHost promptHost) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View cardView = layoutInflater.inflate(R.layout.cardview_feed_fenroza_it, this);

        promptContainer = (LinearLayout) findViewById(R.id.linearlayout_container);
        // INVISIBLE rather than GONE, so the container keeps its layout space until a prompt fills
        // it.
        promptContainer.setVisibility(INVISIBLE);

        loader = (LottieAnimationView) findViewById(R.id.lottieanimationview_prompt_loader);

        View get10PromptView = cardView.findViewById(R.id.linearlayout_post_to_community);
        // A single listener, built with this card and the post-to-community view, serves all three
        // click targets.
        View.OnClickListener promptClickListener = new FenrozaItPromptClickListener(this, get10PromptView);
        avatarView = (ImageView) findViewById(R.id.circular_imageview_feed_fenroza_it_userpic);
        avatarView.setOnClickListener(promptClickListener);
        cardView.setOnClickListener(promptClickListener);
        get10PromptView.setOnClickListener(promptClickListener);
    }

    private void getCreatePostPrompts() {
        // When the key is missing, the default comes back and nothing is parsed, so the container
        // stays hidden.
        String prompMessagestStr = SessionPrefs.preferences.getString("create_post_prompt_messages", "");
        if (!prompMessagestStr.equalsIgnoreCase("")) {
            try {
                JSONArray sampleQuestionsArray = new JSONArray(prompMessagestStr);
                // Each element must be a JSON object. A bad element throws JSONException, which
                // keeps the prompts added so far but skips showing one on this call.
                for (int y = 0; y < sampleQuestionsArray.length(); y++) {
                    JSONObject sampleQuestionObj = sampleQuestionsArray.getJSONObject(y);
                    QuestionCard questionCard = new QuestionCard(sampleQuestionObj);
                    prompts.add(questionCard);
                }

                if (prompts.size() > 0) {
                    // Calls back into showRandomPrompt only when something was parsed, so an empty
                    // array cannot loop between the two methods.
                    showRandomPrompt();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void showRandomPrompt() {
        if (prompts.size() > 0) {
            // Any prompt can be picked, and the same one can repeat on consecutive calls; with 5
            // prompts the index is 0 to 4.
            promptIndex = new Random().nextInt(prompts.size());
            AppUtils.loadImageTransformed(avatarView, prompts.get(promptIndex).getImage(),
                    new com.bumptech.glide.load.resource.bitmap.CircleCrop());

            TextView messageView = (TextView) findViewById(R.id.textview_feed_fenroza_it_message);
            // The loader is set to the prompt_loader animation and played once, since a repeat
            // count of 0 means no repeats.
            loader.setAnimation(R.raw.prompt_loader);
            loader.setRepeatCount(0);
            loader.playAnimation();
            messageView.setText("");
            messageView.setText(prompts.get(promptIndex).getText());
            promptContainer.setVisibility(VISIBLE);
        } else {
            getCreatePostPrompts();
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loader!= null) {
            // Rewinds the loader to its first frame when the card leaves the window.
            loader.setProgress(0f);
        }
    }

    /**
     * Does nothing; clicks on the card go to the separate listener set in the constructor.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Type with no methods, accepted by the constructor.
     */
    public interface PromptHost {
    }
}
