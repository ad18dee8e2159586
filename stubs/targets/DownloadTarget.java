// Stand-in for Glide's download-only target: holds the downloaded File; the request's listener does the work.
package targets;

import com.bumptech.glide.RequestManager;

public class DownloadTarget extends PreloadTarget {
    public DownloadTarget(RequestManager manager) {
        super(manager);
    }
}
