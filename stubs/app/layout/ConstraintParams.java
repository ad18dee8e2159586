// Stand-in for AndroidX ConstraintLayout.LayoutParams: frame params with a width:height ratio.
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintParams extends FrameLayout.LayoutParams {
    /** "H,w:h": the height follows the width; null for none. */
    public String dimensionRatio;

    public ConstraintParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Of ConstraintLayout's constraint attributes only the ratio is read here, matched by name
        // in any namespace.
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if ("layout_constraintDimensionRatio".equals(attrs.getAttributeName(i))) dimensionRatio = attrs.getAttributeValue(i);
    }

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    public ConstraintParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
