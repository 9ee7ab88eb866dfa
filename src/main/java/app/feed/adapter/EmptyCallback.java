package app.feed.adapter;

import app.core.client.features.feed.listeners.PromptCard;

/**
 * Has no state or members, so one shared INSTANCE serves everyone.
 */
public final class EmptyCallback implements PromptCard.PromptHost {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
