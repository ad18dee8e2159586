// Stand-in for Glide's RequestOptions: the loader keeps no disk cache, so the cache policy is accepted and not kept.
package app.request;

import app.cache.CacheStrategy;

public class LoadOptions {
    public LoadOptions withCache(CacheStrategy cache) {
        return this;
    }
}
