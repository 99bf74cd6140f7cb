/*
 * libtv: the app's own native library (System.loadLibrary("tv")).
 * Each function below is the JNI body of an `external`/`native` declaration in the app.
 */
#include <jni.h>

/* DpiCalc.calculateDpi(oldSum, newSum, dpi): the DPI scaled by newSum / oldSum, rounded. */
JNIEXPORT jint JNICALL
Java_com_valnono_adbappcontrol_tv_ui_domain_DpiCalc_calculateDpi(JNIEnv *env, jobject self,
                                                                 jint oldSum, jint newSum, jint dpi)
{
    return (jint) ((double) dpi * newSum / oldSum + 0.5);
}
