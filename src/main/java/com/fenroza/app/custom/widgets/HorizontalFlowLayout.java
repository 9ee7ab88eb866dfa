package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit in the
 * remaining width (the flow layout's rows). Child margins are kept.
 */
public class HorizontalFlowLayout extends FlowLayout {

    public HorizontalFlowLayout(Context context) {
        super(context);
    }

    public HorizontalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
