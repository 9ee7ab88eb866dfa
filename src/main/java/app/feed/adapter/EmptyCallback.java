/*
 * Provides one shared PromptHost instance that adds no behaviour of its own.
 */
package app.feed.adapter;

import app.feed.listeners.FenrozaItPromptCard;

public final class EmptyCallback implements FenrozaItPromptCard.PromptHost {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
