// Stand-in for Glide's RequestListener: told of a load's outcome first; returning true stops the target or view getting it.
package listener;

import errors.LoadException;

public interface GlideRequestListener {
    boolean onLoadFailed(LoadException e);

    boolean onResourceReady(Object resource, boolean isFirstResource);
}
