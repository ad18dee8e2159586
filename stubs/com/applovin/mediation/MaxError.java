// Stand-in for AppLovin MAX's MaxError: an error code, its message and the waterfall tried (may be null).
package com.applovin.mediation;

/**
 * MAX's error also reports the mediated network's own error code and message, absent here.
 */
public class MaxError {
    private final int code;
    private final String message;
    private final MaxAdWaterfallInfo waterfall;

    public MaxError(int code, String message, MaxAdWaterfallInfo waterfall) {
        this.code = code;
        this.message = message;
        this.waterfall = waterfall;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }
}
