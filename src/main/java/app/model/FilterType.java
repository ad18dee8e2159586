/*
 * The strip filters, each tied to a string resource for its label. Declaration order sets strip
 * order because FilterList walks values().
 */
package app.model;

import com.elnovo.R;

/**
 * The filters of the filter screen's strip, in strip order after "original"; each names its label.
 */
public enum FilterType {
    SEPIA(R.string.filter_sepia),
    GRAYSCALE(R.string.filter_grayscale),
    INVERT(R.string.filter_invert),
    SKETCH(R.string.filter_sketch),
    VIGNETTE(R.string.filter_vignette),
    CONTRAST(R.string.filter_contrast),
    POSTERIZE(R.string.filter_posterize);

    public final int nameId;

    FilterType(int nameId) {
        this.nameId = nameId;
    }
}
