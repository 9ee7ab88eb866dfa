/*
 * Enumerates two media kinds, VIDEO and AUDIO, with ordinals 0 and 1.
 */
package app.media.kind;

public enum MediaKind {
    VIDEO,
    AUDIO
}
