// Stand-in for AppLovin MAX's MaxAdWaterfallInfo: the waterfall's name, test name and network responses.
package com.applovin.mediation;

import java.util.List;

/**
 * MAX's class also reports the loaded ad and total latency, absent here.
 */
public class MaxAdWaterfallInfo {
    private final String name;
    private final String testName;
    private final List<MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfo(String name, String testName, List<MaxNetworkResponseInfo> networkResponses) {
        this.name = name;
        this.testName = testName;
        this.networkResponses = networkResponses;
    }

    public String getName() {
        return name;
    }

    public String getTestName() {
        return testName;
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        return networkResponses;
    }
}
