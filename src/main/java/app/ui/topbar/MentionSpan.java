/*
 * Clickable text span for words that start with a token character. findMentions locates such words
 * in a string and returns their start and end offsets. A click reads the span's own range back
 * from the clicked TextView's text, so the span must be attached to that text. It then opens a
 * search for the word, choosing the news search screen or the general search screen from
 * AppUtils.isNewsFeed.
 */
package app.ui.topbar;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.features.search.NewsSearchActivity;
import com.fenroza.app.features.search.SearchActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionSpan extends ClickableSpan
{
    public Context context;

    public MentionSpan(Context context)
    {
        this.context = context;
    }

    public static ArrayList<int[]> findMentions(String s, char token)
    {
        ArrayList<int[]> list = new ArrayList<>();

        // The token must be followed by one or more word characters. For "hi @bob!" with '@', the
        // result holds {3, 7}, with the end exclusive and the token included; no match gives an
        // empty list.
        String patternString = token + "\\w+";

        int[] indexArray;
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(s);

        while (matcher.find())
        {
            indexArray = new int[2];
            indexArray[0] = matcher.start();
            indexArray[1] = matcher.end();

            list.add(indexArray);
        }

        return list;
    }

    public void onClick(View tv)
    {
        Spanned s = (Spanned) ((TextView) tv).getText();
        int start = s.getSpanStart(this);
        int end = s.getSpanEnd(this);
        // The searched word keeps its leading token character.
        String theWord = s.subSequence(start, end).toString();
        if(AppUtils.isNewsFeed()){
            NewsSearchActivity.start(context, theWord);
        }else{
            int defaultPosition = SearchActivity.defaultPosition;
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("KEY_SERACH_STRING", theWord);
            context.startActivity(intent);
        }
    }

    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(ds.linkColor);
        ds.setColor(ThemeManager.getLinkTextColor());
    }

}
