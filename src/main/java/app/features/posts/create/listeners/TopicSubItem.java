/*
 * An empty class; PostDetailsCallback casts a list item to it for the topic layout's
 * setTopicSubItem.
 */
package app.features.posts.create.listeners;

public class TopicSubItem {
}
