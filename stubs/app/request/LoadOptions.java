// Stand-in for Glide's RequestOptions: a cache policy and, when set, the resource class to decode as.
package app.request;

import app.cache.CacheStrategy;

public class LoadOptions {
    public CacheStrategy cache;
    public Class<?> type;

    public LoadOptions withCache(CacheStrategy cache) {
        this.cache = cache;
        return this;
    }
}
