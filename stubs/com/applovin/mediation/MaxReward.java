// Stand-in for AppLovin MAX's MaxReward: a reward's label and amount.
package com.applovin.mediation;

/**
 * Public fields replace MAX's getLabel and getAmount accessors.
 */
public class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
