/*
 * A plain holder for the three views of one strip item plus a kind number; it does no lookup or
 * inflation itself.
 */
package app.binding;

import android.view.View;

/**
 * Views of one filter strip item: its card, thumbnail and label.
 */
public final class ItemBinding {
    public final int kind;
    public final View card;
    public final View image;
    public final View label;

    public ItemBinding(View card, View image, View label, int kind) {
        this.kind = kind;
        this.card = card;
        this.image = image;
        this.label = label;
    }
}
