// Stand-in for AndroidX ConstraintLayout: a FrameLayout whose children may keep a width:height ratio.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.layout.ConstraintParams;

/**
 * Children are placed as in a FrameLayout, not by their constraints as in ConstraintLayout.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ConstraintParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new ConstraintParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ConstraintParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ConstraintParams;
    }

    /** A child with dimensionRatio "H,w:h" (or "w:h") gets the height its width gives. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            ConstraintParams p = (ConstraintParams) getChildAt(i).getLayoutParams();
            String r = p.dimensionRatio;
            // A "W," ratio is skipped, where ConstraintLayout would set the width from the height.
            if (r == null || r.startsWith("W,") || MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) continue;
            String[] wh = r.substring(r.indexOf(',') + 1).split(":");
            int w = p.width > 0 ? p.width : width - p.leftMargin - p.rightMargin;
            p.height = Math.round(w * Float.parseFloat(wh[1]) / Float.parseFloat(wh[0]));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
