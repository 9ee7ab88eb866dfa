/*
 * Glide request listener for prompt card images that halts animated GIFs once loaded, so the first
 * frame stays still. The constructor ignores its card.
 */
package app.feed.listeners.prompt;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;
import com.fenroza.app.features.feed.cardview.promptcreatepost.PromptCard;

public class PromptImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public PromptImageLoadListener(PromptCard promptCard) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        ((com.bumptech.glide.load.resource.gif.GifDrawable) resource).stop();
        // Returning false lets Glide go on to set the resource on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's default path.
        return false;
    }
}
