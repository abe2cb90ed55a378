// Stand-in for com.rd:pageindicatorview (PageIndicatorView), written from the app's uses: the
// app only names it as a binding field type, so it is a plain View usable from a layout.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here, unlike the library view, which draws the page indicator dots.
 */
public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
