// Stand-in for AppLovin MAX's MaxNetworkResponseInfo: one mediated network's answer in a waterfall.
package com.applovin.mediation;

public class MaxNetworkResponseInfo {
    private final String mediatedNetwork;
    private final long latencyMillis;
    private final MaxError error;

    public MaxNetworkResponseInfo(String mediatedNetwork, long latencyMillis, MaxError error) {
        this.mediatedNetwork = mediatedNetwork;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    /**
     * MAX returns a MaxMediatedNetworkInfo here, not a String.
     */
    public String getMediatedNetwork() {
        return mediatedNetwork;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    public MaxError getError() {
        return error;
    }
}
