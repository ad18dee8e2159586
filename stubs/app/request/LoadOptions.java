// Stand-in for Glide's RequestOptions: a cache policy.
package app.request;

import app.cache.CacheStrategy;

public class LoadOptions {
    public CacheStrategy cache;

    public LoadOptions withCache(CacheStrategy cache) {
        this.cache = cache;
        return this;
    }
}
