// Stand-in for AndroidX Toolbar: a row with a navigation button (a "Back" button) and a title, then its XML children.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    public final Button navigationButton;
    public final TextView titleView;
    public View.OnClickListener navigationListener;
    public boolean titleSet;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        navigationButton = new Button(context);
        navigationButton.setText("Back");
        navigationButton.setVisibility(GONE);
        navigationButton.setOnClickListener(v -> {
            if (navigationListener != null) navigationListener.onClick(v);
        });
        titleView = new TextView(context);
        addView(navigationButton);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleSet = true;
        titleView.setText(title);
    }

    /** The activity title, shown unless the app set a title of its own. */
    public void setWindowTitle(CharSequence title) {
        if (!titleSet) titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** The navigation button shows once it has a listener. */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationListener = listener;
        // The button shows as soon as a listener is set, unlike AppCompat, where it appears only
        // once a navigation icon is set.
        navigationButton.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
