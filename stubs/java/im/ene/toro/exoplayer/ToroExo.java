// Stand-in for toro's ToroExo, written for this project: the app-wide source of ExoCreators.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class ToroExo {
    private static ToroExo instance;
    private final Context context;
    private final ExoCreator defaultCreator;

    private ToroExo(Context context) {
        this.context = context;
        this.defaultCreator = new ExoCreator() {
            @Override
            public SimpleExoPlayer createPlayer() {
                // Builds a plain SimpleExoPlayer with the builder's defaults, while toro's default
                // creator applies its Config instead.
                return new SimpleExoPlayer.Builder(ToroExo.this.context).build();
            }

            @Override
            public Playable createPlayable(Uri uri, String fileExt) {
                return new ExoPlayable(this, uri, fileExt);
            }
        };
    }

    public static synchronized ToroExo with(Context context) {
        if (instance == null) instance = new ToroExo(context.getApplicationContext());
        return instance;
    }

    public ExoCreator getDefaultCreator() {
        return defaultCreator;
    }
}
