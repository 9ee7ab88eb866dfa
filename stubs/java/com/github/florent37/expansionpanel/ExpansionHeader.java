// Stand-in for the expansionpanel library's ExpansionHeader, written for this project: a header
// that, when clicked, expands or collapses the first ExpansionLayout after it in its parent, and
// turns its first ImageView child (the indicator) to show the state.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ExpansionHeader extends FrameLayout {

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ExpansionLayout layout = findExpansionLayout();
            if (layout == null) return;
            layout.toggle(true);
            View indicator = findIndicator(this);
            if (indicator != null) indicator.animate().rotation(layout.isExpanded() ? 180f : 0f).setDuration(200).start();
        });
    }

    private ExpansionLayout findExpansionLayout() {
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ExpansionLayout) return (ExpansionLayout) parent.getChildAt(i);
        }
        return null;
    }

    private static View findIndicator(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) return child;
            if (child instanceof ViewGroup) {
                View found = findIndicator((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
