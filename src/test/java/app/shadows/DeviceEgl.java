// Stand-in for the device's EGL (Robolectric has none): the test class path's EGLContext.getEGL() returns this
// small EGL10, which hands out one config, contexts, pbuffer surfaces and a GL10 whose calls return defaults.
package app.shadows;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class DeviceEgl {
    /**
     * One display and one config object are returned on every call, so identity comparisons by
     * callers match.
     */
    static final EGLDisplay DISPLAY = new EGLDisplay() {};
    static final EGLConfig CONFIG = new EGLConfig() {};

    /**
     * Every GL10 call returns a default by return type: zero for numbers, false for booleans, null
     * otherwise.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> defaultOf(method.getReturnType(), false));

    static final EGL10 EGL = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[]{EGL10.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetDisplay":
                        return DISPLAY;
                    case "eglInitialize":
                        // args[1] is the optional major/minor version array. A null array is
                        // skipped; otherwise version 1.0 is reported.
                        if (args[1] != null) {
                            ((int[]) args[1])[0] = 1;
                            ((int[]) args[1])[1] = 0;
                        }
                        return true;
                    case "eglChooseConfig": {
                        EGLConfig[] configs = (EGLConfig[]) args[2];
                        // The first slot is filled only when the caller gave room, meaning a
                        // non-empty array and config_size above zero. num_config is set to 1
                        // either way, so a caller that first asks with a null array learns there
                        // is one config.
                        if (configs != null && configs.length > 0 && (int) args[3] > 0) configs[0] = CONFIG;
                        ((int[]) args[4])[0] = 1;
                        return true;
                    }
                    case "eglCreateContext":
                        // Each context is a new object, but all of them hand out the same GL
                        // proxy.
                        return new EGLContext() {
                            @Override
                            public GL getGL() {
                                return GL;
                            }
                        };
                    case "eglCreatePbufferSurface":
                    case "eglCreateWindowSurface":
                    case "eglCreatePixmapSurface":
                        // Surfaces are empty marker objects, and nothing is drawn to them.
                        return new EGLSurface() {};
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    default:
                        // Any other call, such as make current, swap buffers or destroy, reports
                        // success: true for booleans, 0 for ints.
                        return defaultOf(method.getReturnType(), true);
                }
            });

    /**
     * Chooses a return value by type, with success deciding booleans. Object types and void get
     * null.
     */
    static Object defaultOf(Class<?> type, boolean success) {
        if (type == boolean.class) return success;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }

    /**
     * Returns the same EGL10 proxy on every call.
     */
    public static EGL getEGL() {
        return EGL;
    }
}
