package app.resources;

import com.fenroza.moschool.R;

/**
 * The styleable attribute arrays of the app's custom views, as aapt makes them from the
 * declare-styleable entries in res/values/attrs.xml. Callers read the attributes by their index in
 * these arrays; public.xml pins the attribute ids so that the indexes stay in declaration order.
 */
public final class ThemeStyleable {
    public static final int[] CircleIndicator = R.styleable.CircleIndicator;
    public static final int[] CircularImageView = R.styleable.CircularImageView;
    public static final int[] Emojicon = R.styleable.Emojicon;
    public static final int[] LivePlayerView = R.styleable.LivePlayerView;
    public static final int[] MentionEditText = R.styleable.MentionEditText;
    public static final int[] ProportionalLayout = R.styleable.ProportionalLayout;
    public static final int[] PulsarLayout = R.styleable.PulsarLayout;
    public static final int[] RoundedCornerImageView = R.styleable.RoundedCornerImageView;
    public static final int[] RoundishImageView = R.styleable.RoundishImageView;
    public static final int[] ThemeFrameLayout = R.styleable.ThemeFrameLayout;
    public static final int[] ThemeImageView = R.styleable.ThemeImageView;
    public static final int[] ThemeLinearLayout = R.styleable.ThemeLinearLayout;
    public static final int[] ThemeRelativeLayout = R.styleable.ThemeRelativeLayout;
    public static final int[] ThemeTextView = R.styleable.ThemeTextView;

    private ThemeStyleable() {
    }
}
