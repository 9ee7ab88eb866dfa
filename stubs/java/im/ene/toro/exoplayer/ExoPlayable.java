// Stand-in for toro's ExoPlayable, written for this project: the Playable that ExoCreators make.
package im.ene.toro.exoplayer;

import android.net.Uri;

public class ExoPlayable extends PlayableImpl {
    public ExoPlayable(ExoCreator creator, Uri uri, String fileExt) {
        super(creator, uri, fileExt);
    }

    /** Makes the given listener the only event listener; null removes them all. */
    public void setListener(EventListener listener) {
        for (EventListener old : getEventListeners()) removeEventListener(old);
        if (listener != null) addEventListener(listener);
    }
}
