package app.ui.util;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ThemeManager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.app.network.ServiceManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared static helper methods.
 */
public class UiHelpers {

    /**
     * Returns the element at the given index of a named array field, as an object.
     */
    public static JsonObject getJsonItem(JsonObject object, String key, int index) {
        return object.getAsJsonArray(key).get(index).getAsJsonObject();
    }

    /**
     * Appends the recycler view's exception label to the builder and returns the built string.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Returns the string value of a primitive field.
     */
    public static String getString(JsonObject object, String key) {
        return object.getAsJsonPrimitive(key).getAsString();
    }

    /**
     * Returns the trimmed string value of a primitive field.
     */
    public static String getTrimmedValue(JsonObject object, String key) {
        // trim strips leading and trailing characters up to U+0020, not all Unicode whitespace.
        return object.getAsJsonPrimitive(key).getAsString().trim();
    }

    /**
     * Returns the string value of a primitive field after a null check on the field.
     */
    public static String getCheckedValue(JsonObject object, String key, String nodeExpression) {
        JsonPrimitive node = object.getAsJsonPrimitive(key);
        Intrinsics.checkNotNullExpressionValue(node, nodeExpression);
        return node.getAsString();
    }

    /**
     * Returns the string value of a field, null-checking both the field and its value.
     */
    public static String getCheckedSecondValue(JsonObject object, String key, String elementExpression, String valueExpression) {
        // Unlike getCheckedPair, the field is read with get, giving a JsonElement rather than a JsonPrimitive.
        JsonElement response = object.get(key);
        Intrinsics.checkNotNullExpressionValue(response, elementExpression);
        String value = response.getAsString();
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        return value;
    }

    /**
     * Returns the string value of a primitive field, null-checking both the field and its value.
     */
    public static String getCheckedPair(JsonObject object, String key, String nodeExpression, String valueExpression) {
        JsonPrimitive node = object.getAsJsonPrimitive(key);
        Intrinsics.checkNotNullExpressionValue(node, nodeExpression);
        String value = node.getAsString();
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        return value;
    }

    /**
     * Appends a primitive field's string value and two more strings to the builder and returns the built string.
     */
    public static String appendValueParts(JsonObject object, String key, StringBuilder builder, String first, String second) {
        builder.append(object.getAsJsonPrimitive(key).getAsString());
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns the string concatenation of a string and an integer.
     */
    public static String concatWithInt(String prefix, int value) {
        // A null prefix appears as "null" in the result.
        return prefix + value;
    }

    /**
     * Returns the string concatenation of a string and a long value.
     */
    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }


    /**
     * Returns the string concatenation of a string and a Uri.
     */
    public static String concatWithUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Returns the string concatenation of a string, a Fragment, and another string.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment contributes its toString text, and a null one gives "null".
        return prefix + fragment + suffix;
    }

    /**
     * Returns the concatenation of two strings.
     */
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * Returns the trimmed substring from a start index up to the last occurrence of a delimiter.
     */
    public static String substringBeforeLast(String text, String delimiter, int start) {
        // If the delimiter is absent, lastIndexOf returns -1 and substring throws. start must not
        // exceed the delimiter's last position. Trimming happens after the cut.
        return text.substring(start, text.lastIndexOf(delimiter)).trim();
    }

    /**
     * The search query as a case-insensitive regular expression, or as literal text when it is not
     * a valid expression.
     */
    public static java.util.regex.Pattern searchPattern(String query) {
        try {
            return java.util.regex.Pattern.compile(query, java.util.regex.Pattern.CASE_INSENSITIVE);
        } catch (java.util.regex.PatternSyntaxException e) {
            return java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(query), java.util.regex.Pattern.CASE_INSENSITIVE);
        }
    }

    /**
     * Returns the string concatenation of three strings.
     */
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the string concatenation of four strings.
     */
    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns the string concatenation of five strings.
     */
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Appends an int and a string to the builder and returns the built string.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends two strings to the builder and returns the built string.
     */
    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends three strings to the builder and returns the built string.
     */
    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }


    /**
     * Appends four strings to the builder and returns the built string.
     */
    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Returns the list converted to a string by a freshly built converter.
     */
    public static String toJsonList(List list) {
        // A new converter is built on every call; no instance is reused.
        return new GsonBuilder().create().toJson(list);
    }

    /**
     * Appends the parser's position description and a suffix to the builder and returns the built string.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns a builder of the given capacity holding a string, an int, another string and another int.
     */
    public static StringBuilder buildMixedBuilder(int capacity, String prefix, int first, String separator, int second) {
        // capacity only sizes the initial buffer, and longer content still fits. A negative
        // capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second);
    }

    /**
     * Returns a builder of the given capacity holding four strings.
     */
    public static StringBuilder buildStringBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Sets the view's text and returns a new builder starting with another string.
     */
    public static StringBuilder setTextAndAppend(TextView view, String text, String start) {
        view.setText(text);
        return new StringBuilder().append(start);
    }

    /**
     * Returns (value - origin) * scale + offset.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        // For example, value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
        return (value - origin) * scale + offset;
    }

    /**
     * Returns a new builder starting with the given string.
     */
    public static StringBuilder createBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Returns the sum of four int values.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        // The sum is int and wraps on overflow.
        return first + second + third + fourth;
    }

    /**
     * Returns a new builder holding two strings.
     */
    public static StringBuilder createBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Returns a bundle holding one string entry.
     */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Appends a suffix to the builder, appends its text to the target and returns a new builder starting with another string.
     */
    public static StringBuilder appendAndCreateBuilder(StringBuilder builder, String suffix, StringBuilder target, String start) {
        // The suffix goes into the caller's builder before its text is copied, so target receives
        // it too. The returned builder is unrelated to either.
        builder.append(suffix);
        target.append(builder.toString());
        return new StringBuilder().append(start);
    }


    /**
     * Maps the key to the list, then returns a new list of the given capacity holding one item.
     */
    public static ArrayList putListAndCreate(int key, HashMap map, ArrayList list, int capacity, String firstItem) {
        // The int key is boxed to Integer and replaces any list already mapped to it.
        map.put(key, list);
        // A negative capacity makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList newList = new ArrayList<>(capacity);
        newList.add(firstItem);
        return newList;
    }

    /**
     * Requests a window feature, sets the dialog's content layout and returns the view with the given id.
     */
    public static View setupDialogView(Dialog dialog, int feature, int layoutId, int viewId) {
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        return dialog.findViewById(viewId);
    }

    /**
     * Returns the length of the text's string form plus an extra amount.
     */
    public static int addStringLength(String text, int extra) {
        // text is typed String, so String.valueOf(Object) is chosen, and a null text counts as the
        // four characters of "null".
        return String.valueOf(text).length() + extra;
    }

    /**
     * Inflates a layout with an inflater from the group's context.
     */
    public static View inflateView(ViewGroup group, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The context comes from group, while root is the parent. With attachToRoot true, inflate
        // returns root instead of the new view.
        return LayoutInflater.from(group.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Adds an item to the list, maps the key to another list and returns a new list of the given capacity.
     */
    public static ArrayList addAndCreateList(ArrayList list, String item, int key, HashMap map, ArrayList value, int capacity) {
        list.add(item);
        map.put(key, value);
        return new ArrayList<>(capacity);
    }

    /**
     * Colors the button with the theme's link text color and returns a button of the dialog.
     */
    public static Button styleButton(Button button, AlertDialog dialog, int which) {
        // This colors the button passed in. The one returned is fetched from the dialog afterwards
        // and is left uncolored unless it is the same button.
        button.setTextColor(ThemeManager.getLinkTextColor().intValue());
        return dialog.getButton(which);
    }

    /**
     * Maps four strings to four integers.
     */
    public static void putNameIndexes(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Each put overwrites an equal key, so when two keys match, the later value wins.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Reads a strong binder from the parcel as an IObjectWrapper, then recycles the parcel.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        // The binder is read before the parcel is recycled, because a recycled parcel must not be
        // touched again. Callers must not use the parcel after this returns.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Gives the animator an accelerate-decelerate interpolator.
     */
    public static void applyAccelerateInterpolator(ObjectAnimator animator) {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Returns a new instance built by a fresh builder.
     */
    public static Gson createGson() {
        return new GsonBuilder().create();
    }

    /**
     * Appends a preference string, or its default, and a suffix to the builder.
     */
    public static void appendPreferenceValue(SharedPreferences preferences, String key, String defaultValue, StringBuilder builder, String suffix) {
        // The default applies only when the key is absent. A stored value that is not a string
        // makes getString throw ClassCastException.
        builder.append(preferences.getString(key, defaultValue));
        builder.append(suffix);
    }

    /**
     * Colors the button with the theme's link text color.
     */
    public static void applyPrimaryTextColor(Button button) {
        button.setTextColor(ThemeManager.getLinkTextColor().intValue());
    }

    /**
     * Puts a character entry into a map and returns another character.
     */
    public static Character putCharEntry(char value, HashMap map, Character key, char result) {
        // The char value is boxed, and any existing entry for key is replaced. result is returned
        // unchanged and is independent of the map.
        map.put(key, value);
        return result;
    }

    /**
     * Shows or hides a menu item of the popup menu.
     */
    public static void setMenuItemVisible(PopupMenu menu, int itemId, boolean visible) {
        // findItem returns null for an id the menu lacks, and setVisible then throws
        // NullPointerException.
        menu.getMenu().findItem(itemId).setVisible(visible);
    }

    /**
     * Returns the character at index minus offset.
     */
    public static Character charAtOffset(int index, int offset, String text) {
        // index - offset must fall within the text; index 5 with offset 2 reads position 3. The
        // char is boxed to Character.
        return text.charAt(index - offset);
    }

    /**
     * Shows a toast in the view's context.
     */
    public static void showFeedToast(FeedMeetupCardView view, String text, int duration) {
        Toast.makeText(view.getContext(), text, duration).show();
    }

    /**
     * Returns (value - start) / step + offset.
     */
    public static int computeAverageOffset(int value, int start, int step, int offset) {
        // Integer division truncates toward zero, so (7 - 1) / 4 + 2 is 3. A step of zero throws
        // ArithmeticException.
        return (value - start) / step + offset;
    }

    /**
     * Shows a toast in the view's context.
     */
    public static void showMeetupToast(MeetupDetailsCardView view, String text, int duration) {
        Toast.makeText(view.getContext(), text, duration).show();
    }

    /**
     * Returns the dividend divided by base raised to the exponent.
     */
    public static Double divideByPower(double base, double exponent, double dividend) {
        // For example, 100 divided by 10 to the power 2 gives 1.0. A power of zero yields Infinity
        // or NaN rather than an exception.
        return dividend / Math.pow(base, exponent);
    }

    /**
     * Puts two strings resolved by ThemeManager.getThemeString into the editor.
     */
    public static void putTwoResolvedStrings(JsonObject firstSource, String firstKey, String firstExtra, SharedPreferences.Editor editor, String firstPreferenceKey, JsonObject secondSource, String secondKey,
                                       String secondExtra, String secondPreferenceKey) {
        editor.putString(firstPreferenceKey, ThemeManager.getThemeString(firstSource, firstKey, firstExtra));
        editor.putString(secondPreferenceKey, ThemeManager.getThemeString(secondSource, secondKey, secondExtra));
    }


    /**
     * Appends an int, a character and a string to the builder.
     */
    public static void appendIntCharString(StringBuilder builder, int value, char separator, String suffix) {
        // The char is appended as a character, not its code, so 3, ':' and "x" add "3:x".
        builder.append(value);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * Returns the concatenation of an integer and a string.
     */
    public static String concatIntString(int value, String suffix) {
        // The int is converted because the other operand is a string, so 5 and "px" give "5px".
        return value + suffix;
    }

    /**
     * Returns the text's hash code plus an offset, times a factor.
     */
    public static int hashScaled(String text, int offset, int factor) {
        // The sum and the product are int arithmetic and wrap on overflow. For "a" (hash 97),
        // offset 31 and factor 31, the result is 3968.
        return (text.hashCode() + offset) * factor;
    }

    /**
     * Returns a string built with the given capacity from a string and an int.
     */
    public static String buildIntStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * Appends an integer and a string to the builder and sets the result as text on a text view.
     */
    public static void appendAndSetText(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps the appended text after it is shown.
        view.setText(builder.toString());
    }

    /**
     * Returns a string built with the given capacity from a string, an int, another string and another int.
     */
    public static String buildFiveValueString(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Appends a string, a character and another string to the builder.
     */
    public static void appendStringChar(StringBuilder builder, String prefix, char separator, String suffix) {
        builder.append(prefix);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * Returns a string built with the given capacity from a string and a long.
     */
    public static String buildStringLong(int capacity, String prefix, long value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * Appends a string to the builder and sets the result as text on a text view.
     */
    public static void appendAndShow(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * Returns a string built with the given capacity from a string, a long and another string.
     */
    public static String buildMixedString(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Appends three strings to the builder.
     */
    public static void appendThreeValues(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Returns a string built with the given capacity from two strings.
     */
    public static String buildStringPair(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /**
     * Appends four strings to the builder.
     */
    public static void appendFourValues(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Returns a string built with the given capacity from three strings.
     */
    public static String buildStringTriple(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Adds four strings to the set.
     */
    public static void addAllToSet(HashSet set, String first, String second, String third, String fourth) {
        // Duplicates are ignored, so the set grows by at most four entries.
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * Returns a string built with the given capacity from four strings.
     */
    public static String buildFourString(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Records the exception with Crashlytics, then prints its stack trace.
     */
    public static void logJsonException(JSONException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        e.printStackTrace();
    }

    /**
     * Returns value * factor / divisor + offset.
     */
    public static int multiplyDivide(int value, int factor, int divisor, int offset) {
        // Multiplication runs first, in int, so the product can wrap before the division. For
        // example, 7 * 3 / 2 + 1 gives 11, because 21 / 2 truncates to 10.
        return value * factor / divisor + offset;
    }

    /**
     * Null-checks two parameters, then returns whether ServiceManager accepts the element and response.
     */
    public static boolean checkServiceResponses(JsonElement element, String elementName, Response response, String responseName, JsonElement body, Response result) {
        // element and response only go to g.e. The returned answer depends solely on body and
        // result.
        Intrinsics.checkNotNullParameter(element, elementName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return ServiceManager.isStatusPass(body, result);
    }

    /**
     * Returns whether ServiceManager accepts the body and response.
     */
    public static boolean checkServiceResponses(JsonElement body, Response response) {
        return ServiceManager.isStatusPass(body, response);
    }

    /**
     * Appends a long and a string to the builder and returns the built string.
     */
    public static String appendLongString(long value, StringBuilder builder, String suffix) {
        builder.append(String.valueOf(value));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the time since the date, divided by a unit length.
     */
    public static long elapsedUnits(Date date, long now, long unit) {
        // now and unit must use the scale of Date.getTime, milliseconds. An elapsed 7,200,000 with
        // a unit of 3,600,000 gives 2. A date later than now yields a negative count.
        return (now - date.getTime()) / unit;
    }

    /**
     * Converts a trimmed substring of the view's text with AppUtils.convertNewlinesToBr.
     */
    public static String getTrimmedText(TextView view, int start, int end) {
        // start and end index the untrimmed text, with end exclusive. The cut comes first, then
        // the trim, then the conversion.
        return AppUtils.convertNewlinesToBr(view.getText().toString().substring(start, end).trim());
    }

    /**
     * Returns an intent for the target class carrying one string extra.
     */
    public static Intent createExtraIntent(Context context, Class target, String key, String value) {
        // The intent names its target class, so only that component receives it.
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }
}
