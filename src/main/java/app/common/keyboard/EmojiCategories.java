package app.common.keyboard;

import com.fenroza.app.custom.emoji.Emojicon;

/**
 * The emojis of each page of the emoji keyboard, taken from the Unicode emoji blocks.
 */
public final class EmojiCategories {

    public static final Emojicon[] people = range(0x1F600, 0x1F64F);
    public static final Emojicon[] nature = range(0x1F400, 0x1F43F, 0x1F330, 0x1F344);
    public static final Emojicon[] food = range(0x1F345, 0x1F37F);
    public static final Emojicon[] travel = range(0x1F680, 0x1F6C5);
    public static final Emojicon[] activity = range(0x1F380, 0x1F3CA);
    public static final Emojicon[] symbols = range(0x1F493, 0x1F4A0, 0x2764, 0x2764, 0x2B50, 0x2B50);
    /** The community's own page: its hearts, stars and celebration emojis. */
    public static final Emojicon[] brand = range(0x1F389, 0x1F38A, 0x1F496, 0x1F49D, 0x1F31F, 0x1F31F);

    private EmojiCategories() {
    }

    /** The emojis of the given inclusive code point ranges, given as from/to pairs. */
    public static Emojicon[] range(int... bounds) {
        int count = 0;
        for (int i = 0; i < bounds.length; i += 2) {
            count += bounds[i + 1] - bounds[i] + 1;
        }
        Emojicon[] emojis = new Emojicon[count];
        int n = 0;
        for (int i = 0; i < bounds.length; i += 2) {
            for (int codePoint = bounds[i]; codePoint <= bounds[i + 1]; codePoint++) {
                emojis[n++] = Emojicon.fromCodePoint(codePoint);
            }
        }
        return emojis;
    }
}
