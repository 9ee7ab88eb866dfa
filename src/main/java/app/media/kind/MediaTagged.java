/*
 * Declares an empty marker interface; implementing it adds no methods to a type.
 */
package app.media.kind;

public interface MediaTagged {
}
