/*
 * A GridView that, after setExpanded(true), measures itself tall enough for every row and writes
 * that height into its own layout params, so an enclosing scrolling layout shows the whole grid at
 * full height; otherwise it measures exactly like a plain GridView.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandedGridView
        extends GridView {
    /**
     * Starts false, so the view behaves as a normal GridView until setExpanded(true); a change is
     * seen on the next measure pass.
     */
    boolean expanded = false;

    public ExpandedGridView(Context paramContext) {
        super(paramContext);
    }

    public ExpandedGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ExpandedGridView(Context paramContext, AttributeSet paramAttributeSet, int defStyle) {
        super(paramContext, paramAttributeSet, defStyle);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size must fit in the remaining
        // 30; Integer.MAX_VALUE >> 2, which is 536870911, is the largest size that fits.
        if (isExpanded()) {
            // Measure with the largest AT_MOST height so every row is laid out
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            // Copying the measured height into the layout params makes the parent lay the grid out
            // at its full content height rather than the height it was offered.
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
