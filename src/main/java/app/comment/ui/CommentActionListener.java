/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.comment.ui;

public interface CommentActionListener {
}
