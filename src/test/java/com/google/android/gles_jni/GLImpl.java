// Stand-in for android-all's GLImpl on the test class path (ahead of android-all): the real one loads the native
// GL when EGL10's constants (EGL_NO_CONTEXT) are made. Only the stand-in EGL's GL10 is ever used for drawing.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * No members: GL declares none, so creating this loads and initialises nothing.
 */
public class GLImpl implements GL {
}
