// Stand-in for Glide's download-only target: holds the downloaded File; the request's listener does the work.
package targets;

import com.bumptech.glide.n_2;

public class DownloadTarget extends PreloadTarget {
    public DownloadTarget(n_2 manager) {
        super(manager);
    }
}
