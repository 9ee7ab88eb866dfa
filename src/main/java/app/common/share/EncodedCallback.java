/*
 * Receives the Base64 result of ImageEncodeTask, or null on failure.
 */
package app.common.share;

public interface EncodedCallback
{
    void onEncoded(String string);
}
