package app.feed.listeners.prompt;

import c.h.a.r.i.j;

import com.bumptech.glide.load.engine.GlideException;
import com.fenroza.app.features.feed.cardview.promptcreatepost.PromptCard;

public class PromptImageLoadListener implements c.h.a.r.d {
    public PromptImageLoadListener(PromptCard promptCard) {
    }

    /**
     * Every successful load has its resource stopped right away. Both callbacks return false.
     */
    @Override
    public boolean b(Object resource, Object model, j target, c.h.a.n.a dataSource, boolean isFirstResource) {
        ((c.h.a.n.o.f.c_2) resource).stop();
        return false;
    }

    @Override
    public boolean a(GlideException e, Object model, j target, boolean isFirstResource) {
        return false;
    }
}
