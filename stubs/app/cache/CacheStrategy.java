// Stand-in for Glide's DiskCacheStrategy: the cache policy a request names.
package app.cache;

public enum CacheStrategy {
    DEFAULT
}
