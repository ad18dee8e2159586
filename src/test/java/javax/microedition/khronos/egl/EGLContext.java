// Stand-in for android-all's EGLContext on the test class path (ahead of android-all): Robolectric never loads
// javax.* classes into its sandbox, so it cannot shadow this one, and the real one loads the native EGL.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    public static EGL getEGL() {
        // Every caller gets whatever DeviceEgl.getEGL() returns; this class sets up no EGL itself.
        return app.shadows.DeviceEgl.getEGL();
    }

    public abstract GL getGL();
}
