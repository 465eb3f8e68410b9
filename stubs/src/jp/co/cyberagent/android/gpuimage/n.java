/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * the app's filter "原图" (original): no change.
 */
package jp.co.cyberagent.android.gpuimage;

public class n extends GPUImageFilter {
}
