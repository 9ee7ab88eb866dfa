package com.fenroza.app.custom.mention;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.resources.ThemeStyleable;
import app.ui.mention.MentionAdapter;
import app.ui.mention.MentionItemClickListener;
import app.ui.mention.MentionUtils;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.MonitoringEditText;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * EditText that detects '@' mentions while typing, shows user suggestions in a popup list
 * and keeps inserted mentions as {@link MentionEditTextSpan}s.
 */
public class MentionEditText extends MonitoringEditText {

    /**
     * Receives the mention events detected while the user types.
     */
    public static class MentionDetectCallback {
        /**
         * Called when the text of the mention being tracked changes.
         *
         * @param query    The text of the mention, starting with the '@' sign.
         * @param position The index of the '@' sign.
         * @param queryEnd The index of the last character of the query.
         */
        public void onMentionQuery(CharSequence query, int position, int queryEnd) {
            throw null;
        }

        public void onMentionStarted(MentionEditText mView, int rect) {
            throw null;
        }
    }

    public MentionDetectCallback mentionCallback;

    //flag that indicates whether mention triggers should be handled at all in the EditText
    public boolean mentionsEnabled = false;
    //flag that is cleared after the selection was moved around a span, so that change is not handled again
    public boolean suppressSelection = true;
    //flag that indicates whether text watcher is active or whether it should skip handling text change
    public boolean textWatcherEnabled = true;
    //flag that indicates if the tracking for a mention is in progress after mentionStart
    public boolean mentionActive = false;
    //start index of the mention trigger '@' being tracked
    public int mentionStart = -1;
    //end index of the mention being tracked currently
    public int mentionEnd = -1;
    //count of mentions suggested by ListView dropdown to track the change in ListView dropdown visibility
    public int lastSuggestionCount = 0;
    //maximum number of suggestions to display at a time (Default 4)
    public int maxMentionsDisplay = 4;

    public AbsListView.OnScrollListener onListScrollListener;

    public MentionAdapter adapter;
    public ListPopupWindow popupWindow;

    public TextWatcher mentionTextWatcher = new TextWatcher() {
        public boolean deleting;
        public char lastChar;

        public int changeStart;
        /**
         * Set when more than one character was changed at once.
         */
        public boolean multiChange;
        public int lengthDelta;

        public final boolean shouldTrack(CharSequence text, int start, int before) {
            if (mentionCallback == null || !mentionsEnabled)
                return false;

            // Nothing to track when the text was cleared
            if (start == 0 && before == 0 && text.length() == 0)
                return false;

            // When modifying an existing mention, don't handle text changes in between
            if (!textWatcherEnabled)
                return false;

            return true;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int before, int after) {
            if (shouldTrack(text, start, before) == false)
                return;

            this.lengthDelta = after - before;
            try {
                // Only single-character deletions are tracked. Larger deletions set multiChange,
                // so afterTextChanged skips mention handling for that change.
                if (lengthDelta == -1) {
                    this.deleting = true;
                    // The deleted character is read here because it is gone by afterTextChanged.
                    // Example: deleting the final 'c' of "@abc" gives start 3, before 1, after 0,
                    // so changeStart 3 and lastChar 'c'.
                    this.changeStart = start + before - 1;
                    this.lastChar = text.charAt(this.changeStart);
                } else if (lengthDelta < -1) {
                    //More than one character was removed at once
                    multiChange = true;
                }
            } catch (IndexOutOfBoundsException e) {
                // The change is recorded and skipped; changeStart and lastChar keep their previous
                // values.
                String s = "beforeTextChanged() called with: text = [" + text + "], start = [" + start + "], before = [" + before + "], after = [" + after + "]" + e.getMessage();
                FirebaseCrashlytics.getInstance().recordException(new IndexOutOfBoundsException(s));
            }
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int current) {
            if (shouldTrack(text, start, before) == false)
                return;

            if (lengthDelta == 0)
                lengthDelta = current - before;

            try {
                if (lengthDelta == 1) {
                    this.deleting = false;
                    // Index of the single character just typed. Example: typing 'd' after "@abc"
                    // gives start 4, current 1, so changeStart 4.
                    this.changeStart = start + current - 1;
                    this.lastChar = text.charAt(this.changeStart);
                } else if (lengthDelta > 1) {
                    multiChange = true;
                }
            } catch (IndexOutOfBoundsException e) {
                String s = "onTextChanged() called with: text = [" + text + "], start = [" + start + "], before = [" + before + "], current = [" + current + "]" + e.getMessage();
                FirebaseCrashlytics.getInstance().recordException(new IndexOutOfBoundsException(s));
            }

        }

        @Override
        public void afterTextChanged(Editable text) {
            if (mentionCallback == null || !mentionsEnabled)
                return;
            // '\0' is the field's initial value, so nothing is handled until one single-character
            // change has been recorded.
            char lastChar = this.lastChar;
            if (lastChar == '\0') return;

            if (textWatcherEnabled && !multiChange) {
                // Read before the text is changed again below
                int changeStart = this.changeStart;
                boolean deleting = this.deleting;
                // When no mention is tracked, mentionStart is -1 and this never fires.
                if (changeStart < mentionStart) {
                    //Crossed the mention
                    mentionActive = false;
                    mentionStart = -1;
                    mentionEnd = -1;
                    lastSuggestionCount = 0;
                    popupWindow.dismiss();
                }
                //Delete: check for span selection
                if (deleting) {
                    //A delete inside a mention span removes the whole span
                    handleSpanSelection(changeStart, changeStart, true);
                    if (mentionActive) {
                        if (Character.isLetter(lastChar)) {
                            //Pass the remaining query to the callback
                            CharSequence query = text.subSequence(mentionStart, changeStart);
                            mentionCallback.onMentionQuery(query, mentionStart, changeStart - 1);
                        } else {
                            // If something other than a letter, stop tracking the mention
                            applyMentionSpan(null, false, changeStart);
                        }
                    }
                }

                // The user typed the mention symbol
                else if (lastChar == '@') {
                    //at this point changeStart points to '@'
                    mentionStart = changeStart;
                    mentionActive = true;
                    mentionCallback.onMentionStarted(MentionEditText.this, changeStart);
                }
                //Mention trigger is active, update the search query
                else if (mentionActive) {
                    if (Character.isLetter(lastChar)) {
                        //Only if the last character is a letter we proceed with search query
                        CharSequence query = text.subSequence(mentionStart, changeStart + 1);
                        mentionCallback.onMentionQuery(query, mentionStart, changeStart);
                    } else {
                        // If something other than a letter, stop tracking the mention
                        applyMentionSpan(null, false, changeStart);
                    }
                }
            }

            // This runs after every change, including skipped ones. So the textWatcherEnabled =
            // false set by insertMention covers exactly the one replace it makes.
            textWatcherEnabled = true;
            lengthDelta = 0;
            // Cleared so the next single-character edit is handled again.
            multiChange = false;
        }


    };

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public MentionEditText(Context context) {
        super(context);
        initialize(null);
    }


    public void addSuggestions(List<User> users) {
        MentionAdapter adapter = this.adapter;
        // addAll needs adapter.users to be a modifiable list; setUsers puts the caller's list
        // there as is.
        adapter.users.addAll(users);
        adapter.notifyDataSetChanged();
        updatePopup();
    }

    /**
     * Keeps the selection out of mention spans: a cursor inside a span is moved to its end,
     * or the whole span is deleted when override is set; a selected range is widened to
     * cover the span.
     */

    public final void handleSpanSelection(int selStart, int selEnd, boolean override) {
        Editable text = this.getText();
        MentionEditTextSpan[] spans = text.getSpans(0, text.length(), MentionEditTextSpan.class);

        for (MentionEditTextSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            // The end comes from the stored mention length, not getSpanEnd, and is the index of
            // the last character.
            int spanEnd = span.getMentionEnd(text);

            // The start bound is exclusive and the end bound inclusive. For a span at 0 with
            // length 5, a cursor at 1 to 4 counts as inside and a cursor at 0 or 5 does not.
            // A delete that shortened the span (its first character removed) leaves the cursor
            // at its start, which then counts as inside too.
            int firstIn = override && text.getSpanEnd(span) <= spanEnd ? spanStart : spanStart + 1;
            boolean startIn = selStart >= firstIn && selStart <= spanEnd;
            boolean endIn = selEnd >= firstIn && selEnd <= spanEnd;

            if (startIn || endIn) {
                // The setSelection calls below re-enter onSelectionChanged. This one-shot flag
                // makes that call return without handling spans again.
                suppressSelection = false;
                if (selStart == selEnd) {
                    if (override) {
                        text.getSpanStart(span);
                        span.getMentionEnd(text);
                        Editable text2 = this.getText();
                        setSelection(text2.getSpanStart(span), text2.getSpanEnd(span));
                        Editable text1 = this.getText();
                        text1.replace(text1.getSpanStart(span), text1.getSpanEnd(span), "");
                        Objects.requireNonNull(mentionCallback);
                    } else {
                        // getSpanEnd is exclusive, so the cursor lands just after the mention.
                        setSelection(text.getSpanEnd(span));
                    }
                } else {
                    int ss = text.getSpanStart(span);
                    int se = text.getSpanEnd(span);
                    // Strictly greater: a range that starts exactly at the span start is left
                    // unchanged.
                    if (selStart > ss && selStart <= se) {
                        setSelection(ss, selEnd);
                    } else if (selEnd >= ss && selEnd <= se) {
                        setSelection(selStart, se);
                    }
                }
            }
        }
    }

    public final void initialize(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                    ThemeStyleable.MentionEditText);
            // Index 0 of the styleable array; mentions default to disabled.
            mentionsEnabled = a.getBoolean(0, false);
            a.recycle();
        } else {
            mentionsEnabled = false;
        }

        addTextChangedListener(this.mentionTextWatcher);


        adapter = new MentionAdapter(this.getContext(), new ArrayList<User>());

        // Init the list view popupWindow that shows autocomplete suggestions
        popupWindow = new ListPopupWindow(this.getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new MentionItemClickListener(this));

        Drawable drawable = this.getResources().getDrawable(R.drawable.mention_list_back, null);
        popupWindow.setBackgroundDrawable(drawable);

        try {
            Field field = popupWindow.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            PopupWindow window = (PopupWindow) field.get(popupWindow);
            if (window != null) {
                window.setElevation(AppUtils.dpToPx(getResources(), 4));
                Class cls = window.getClass();
                // getDeclaredField only sees fields declared by that exact class, so the walk
                // climbs to PopupWindow itself.
                while (cls != null && cls != PopupWindow.class) {
                    cls = cls.getSuperclass();
                }
                if (cls != null) {
                    Field popupField = cls.getDeclaredField("mAllowScrollingAnchorParent");
                    popupField.setAccessible(true);
                    // Stops the popup from scrolling the anchor's parent when it is shown.
                    popupField.setBoolean(window, false);
                }
            }
        } catch (Exception e) {
            // Any reflection failure is recorded, and the popup keeps its default elevation and
            // behaviour.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Applies a mention span for the given user when add is set, then ends the tracking of the
     * current mention and dismisses the suggestions.
     *
     * @param add       Set false to only end the tracking without adding a span
     */
    public final void applyMentionSpan(User user, boolean add, int changeStart) {
        Editable text = this.getText();
        // changeStart is one past the mention's last character, so mentionEnd is inclusive.
        // Example: mentionStart 5 and inserted "Ann " gives changeStart 8, mentionEnd 7 and a span
        // over [5, 8) that covers "Ann" but not the trailing space.
        mentionEnd = changeStart - 1;
        if (add) {
            try {
                // Bounds check: an out-of-range mentionStart such as -1 throws here, and the span
                // is skipped.
                text.subSequence(mentionStart, mentionEnd + 1).toString();
                Objects.requireNonNull(mentionCallback);
                int spanStart = mentionStart;
                int spanEnd = mentionEnd + 1;
                try {
                    // The stored length lets getMentionEnd recompute the end from wherever the
                    // span starts later.
                    MentionEditTextSpan mentionSpan = new MentionEditTextSpan(user.uniqueName, user.firstName, spanEnd - spanStart, ThemeManager.getLinkTextColor());
                    // Exclusive on both sides, so text typed at either edge is not coloured as
                    // part of the mention.
                    text.setSpan(mentionSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } catch (IndexOutOfBoundsException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        // Tracking is reset whether or not a span was added.
        mentionActive = false;
        mentionStart = -1;
        mentionEnd = -1;
        lastSuggestionCount = 0;
        popupWindow.dismiss();
    }

    /**
     * Decides whether ListView of suggestions should be displayed over the EditText widget, or if
     * it should be dismissed.
     */
    public final void updatePopup() {

        int suggestionCount = this.adapter.getCount();
        // Above the limit the list gets a fixed height and scrolls, otherwise it fits its items
        if (suggestionCount > maxMentionsDisplay && (
                lastSuggestionCount <= maxMentionsDisplay || !popupWindow.isShowing())) {
            // Example: a limit of 4 gives 22 + 4 × 44 = 198 dp of list height. The bottom margin
            // is 0 dp when the limit is 3, otherwise 4 dp.
            this.showPopup(AppUtils.dpToPx(getResources(), 22 + (maxMentionsDisplay * 44)), maxMentionsDisplay == 3 ? 0 : 4);
        } else if (suggestionCount > 0 && suggestionCount <= maxMentionsDisplay
                && (suggestionCount != lastSuggestionCount || !popupWindow.isShowing())) {
            // Each item is 44 dp, converted once and then multiplied. Example: 3 items give three
            // times the pixel value of 44 dp.
            this.showPopup(AppUtils.dpToPx(getResources(), 44) * suggestionCount, 0);
        } else if (suggestionCount == 0) {
            popupWindow.dismiss();
        }
        // Stored so the next call can tell whether the count crossed the limit or changed.
        lastSuggestionCount = suggestionCount;
    }

    public int getMaxCount() {
        return maxMentionsDisplay;
    }

    /** Gives the mention's name, where the text first holds it, its mention span back, as when it was picked. */
    public void restoreMention(MentionUtils mention) {
        int start = getText().toString().indexOf(mention.name);
        if (start >= 0) {
            getText().setSpan(new MentionEditTextSpan(mention.url, mention.name, mention.name.length(), ThemeManager.getLinkTextColor()),
                    start, start + mention.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void onMentionReset() {
    }

    public String getMentionText() {
        final SpannableStringBuilder s = new SpannableStringBuilder(this.getText());

        MentionEditTextSpan[] spans = s.getSpans(0, s.length(), MentionEditTextSpan.class);
        // Sorted by start so the output can be built left to right with a single position cursor.
        Arrays.sort(spans, new Comparator<MentionEditTextSpan>() {
            @Override
            public int compare(MentionEditTextSpan a, MentionEditTextSpan b) {
                return Integer.compare(s.getSpanStart(a), s.getSpanStart(b));
            }
        });
        String custom_tag = "<a href=\"%s/\" class=\"user_mention_links\">%s</a>";
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (MentionEditTextSpan mentionSpan : spans) {
            int start = s.getSpanStart(mentionSpan);
            // Exclusive end from the stored length, capped at the text length.
            int end2 = Math.min(mentionSpan.getMentionEnd(s) + 1, s.length());
            // Spans that overlap earlier output or have collapsed are skipped; their text stays in
            // the plain part.
            if (start < pos || end2 < start)
                continue;
            // Plain text is HTML-escaped, for example "a<b" becomes "a&lt;b".
            out.append(TextUtils.htmlEncode(s.subSequence(pos, start).toString()));
            // Example result: <a href="/profile/ann/" class="user_mention_links">Ann</a>.
            String replacement = String.format(custom_tag,
                    TextUtils.htmlEncode(String.valueOf(mentionSpan.profileUrl)),
                    TextUtils.htmlEncode(String.valueOf(mentionSpan.displayName)));
            out.append(replacement);
            pos = end2;
        }
        out.append(TextUtils.htmlEncode(s.subSequence(pos, s.length()).toString()));
        // trim drops the trailing space that insertMention adds after a final mention.
        return out.toString().trim();
    }

    public List<MentionUtils> getMentions() {
        Editable text = this.getText();
        MentionEditTextSpan[] spans = text.getSpans(0, text.length(), MentionEditTextSpan.class);

        List<MentionUtils> mentions = new ArrayList<>(spans.length);

        for (MentionEditTextSpan span : spans) {
            mentions.add(new MentionUtils(span.profileUrl, span.displayName));
        }
        return mentions;
    }

    public AbsListView.OnScrollListener getOnListScrollListener() {
        return onListScrollListener;
    }

    public ListPopupWindow getPopupWindow() {
        return popupWindow;
    }

    public final void insertMention(User user) {
        // Sets flag to ignore text changes until span selection action is completed
        textWatcherEnabled = false;
        Editable text = this.getText();
        String mention = user.firstName + " "; // adds a space after typing the mention

        // Computed before the replace. Example: mentionStart 5 and "Ann " give end 8, which
        // applyMentionSpan turns into mentionEnd 7.
        int end = mentionStart + mention.length() - 1;
        // With no tracked mention the text is left alone, and applyMentionSpan's bounds check
        // skips the span.
        if (mentionStart >= 0) {
            // Replaces the typed "@query" up to the cursor with the name, so the '@' is not kept.
            text.replace(mentionStart, this.getSelectionEnd(), mention);
        }
        applyMentionSpan(user, true, end);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back button dismisses the autocomplete
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                // Tracking the down event means only a complete, uncanceled press dismisses the
                // list. Both events are consumed, so the back press goes no further.
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.startTracking(event, this);
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    state.handleUpEvent(event);
                }
                if (event.isTracking() && !event.isCanceled()) {
                    popupWindow.dismiss();
                    return true;
                }
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (this.getText().length() == 0 || mentionCallback == null || !mentionsEnabled)
            return;


        // The selection move made by handleSpanSelection is let through once without re-handling.
        if (!suppressSelection) {
            suppressSelection = true;
            return;
        }
        handleSpanSelection(selStart, selEnd, false);
    }

    public void setAnchorView(View parent) {
        popupWindow.setAnchorView(parent);
    }

    /**
     * Sets the max number of visible items to show in the list view dropdown.
     *
     * @param number The number of visible items.
     */
    public void setMaxMentionsDisplayInList(int number) {
        this.maxMentionsDisplay = number;
    }

    public void setMentionDetectCallback(MentionDetectCallback mentionCallback) {
        this.mentionCallback = mentionCallback;
        // A null callback turns mentions off, and a non-null one turns them on, overriding the XML
        // attribute.
        this.mentionsEnabled = !(this.mentionCallback == null);
    }

    public void setOnListScrollListener(AbsListView.OnScrollListener onListScrollListener) {
        this.onListScrollListener = onListScrollListener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        //profile links that are not http links are turned into mention spans
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        int end = s.length();
        Object spans[] = s.getSpans(0, end, Object.class);
        for (Object span : spans) {
            if (span instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan) span;
                String url = urlSpan.getURL();
                // Only non-http links that start with "/profile/" become mention spans; other
                // spans are kept as they are.
                if (!AppUtils.isHttpUri(Uri.parse(url))) {
                    //treat this URL as that of mention span, insert mention span for it
                    if (url.startsWith("/profile/")) {
                        int start = s.getSpanStart(urlSpan);
                        end = s.getSpanEnd(urlSpan);
                        String displayName = s.subSequence(start, end).toString();
                        //remove old url span
                        s.removeSpan(urlSpan);

                        //insert new mention span
                        MentionEditTextSpan mentionSpan = new MentionEditTextSpan(url, displayName, end - start, ThemeManager.getLinkTextColor());
                        // The span's length is the linked text's length, so getMentionEnd points
                        // at its last character.
                        s.setSpan(mentionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        super.setText(s, type);
    }

    public void setUsers(List<User> users) {
        MentionAdapter adapter = this.adapter;
        adapter.users = users;
        adapter.notifyDataSetChanged();
        updatePopup();
    }

    public final void showPopup(int height, int margin) {
        this.popupWindow.show();
        ListView listView = this.popupWindow.getListView();
        margin = AppUtils.dpToPx(getResources(), margin);
        // The cast requires the list's parent to use FrameLayout.LayoutParams; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();

        params.setMargins(params.leftMargin,
                params.topMargin, params.rightMargin, margin);
        // Height must be positive, MATCH_PARENT (-1) or WRAP_CONTENT (-2)
        if (height < 0 && -2 != height && -1 != height) {
            throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
        }
        this.popupWindow.setHeight(height);

        this.popupWindow.show();
        // Set after every show; a null listener removes any earlier one.
        listView.setOnScrollListener(this.onListScrollListener);
    }
}
