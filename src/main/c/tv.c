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

#define APP_ITEM "Lcom/valnono/adbappcontrol/tv/ui/domain/AppItem;"

/* The java.lang.reflect.Method of AdbAppManager's method `name`, which the callbacks invoke. */
static jobject app_manager_method(JNIEnv *env, const char *name, const char *signature)
{
    jclass manager = (*env)->FindClass(env, "com/valnono/adbappcontrol/tv/ui/domain/AdbAppManager");
    if (manager == NULL)
        return NULL;
    jmethodID id = (*env)->GetMethodID(env, manager, name, signature);
    return id == NULL ? NULL : (*env)->ToReflectedMethod(env, manager, id, JNI_FALSE);
}

/*
 * AppStateChanger.changeAppsState(apps, state): cS(app, method) for each app, with the
 * AdbAppManager method for the target PackageState: ENABLED -> e, DISABLED -> d, UNINSTALLED -> u.
 */
JNIEXPORT void JNICALL
Java_com_valnono_adbappcontrol_tv_ui_domain_AppStateChanger_changeAppsState(JNIEnv *env, jobject self,
                                                                            jobjectArray apps, jint state)
{
    static const char *methods[] = {"e", "d", "u"};
    if (state < 0 || state > 2)
        return;
    jobject method = app_manager_method(env, methods[state], "(" APP_ITEM ")Z");
    jmethodID cS = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "cS", "(" APP_ITEM "Ljava/lang/Object;)V");
    if (method == NULL || cS == NULL)
        return;
    jsize count = (*env)->GetArrayLength(env, apps);
    for (jsize i = 0; i < count; i++) {
        jobject app = (*env)->GetObjectArrayElement(env, apps, i);
        (*env)->CallVoidMethod(env, self, cS, app, method);
        (*env)->DeleteLocalRef(env, app);
        if ((*env)->ExceptionCheck(env))
            return;
    }
}

/* AdbApkInstaller.installApps(files): iNa(path, AdbAppManager.i) for each file. */
JNIEXPORT void JNICALL
Java_com_valnono_adbappcontrol_tv_core_installer_AdbApkInstaller_installApps(JNIEnv *env, jobject self,
                                                                             jobjectArray files)
{
    jobject method = app_manager_method(env, "i", "(Ljava/lang/String;I)Z");
    jmethodID iNa = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "iNa", "(Ljava/lang/String;Ljava/lang/Object;)V");
    if (method == NULL || iNa == NULL)
        return;
    jsize count = (*env)->GetArrayLength(env, files);
    for (jsize i = 0; i < count; i++) {
        jobject path = (*env)->GetObjectArrayElement(env, files, i);
        (*env)->CallVoidMethod(env, self, iNa, path, method);
        (*env)->DeleteLocalRef(env, path);
        if ((*env)->ExceptionCheck(env))
            return;
    }
}

/* MainActivity.verifyAuth(): goes on to the licence check, the activity's vrpcSe(). */
JNIEXPORT void JNICALL
Java_com_valnono_adbappcontrol_tv_ui_presentation_MainActivity_verifyAuth(JNIEnv *env, jobject self)
{
    jmethodID vrpcSe = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "vrpcSe", "()V");
    if (vrpcSe != NULL)
        (*env)->CallVoidMethod(env, self, vrpcSe);
}

/* AppListFragment.regCode(code): hands the activation code on to the fragment's rgD(code). */
JNIEXPORT void JNICALL
Java_com_valnono_adbappcontrol_tv_ui_presentation_AppListFragment_regCode(JNIEnv *env, jobject self, jstring code)
{
    jmethodID rgD = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "rgD", "(Ljava/lang/String;)V");
    if (rgD != NULL)
        (*env)->CallVoidMethod(env, self, rgD, code);
}

/* EllalioManager.decodeEllalioResult(packages, indexes): the packages at those indexes, in order. */
JNIEXPORT jobjectArray JNICALL
Java_com_valnono_adbappcontrol_tv_core_ellalio_EllalioManager_decodeEllalioResult(JNIEnv *env, jobject self,
                                                                                 jobjectArray packages, jintArray indexes)
{
    jsize count = (*env)->GetArrayLength(env, indexes);
    jsize size = (*env)->GetArrayLength(env, packages);
    jint *at = (*env)->GetIntArrayElements(env, indexes, NULL);
    jsize found = 0;
    for (jsize i = 0; i < count; i++)
        if (at[i] >= 0 && at[i] < size)
            found++;
    jobjectArray result = (*env)->NewObjectArray(env, found, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (jsize i = 0, j = 0; result != NULL && i < count; i++) {
        if (at[i] >= 0 && at[i] < size) {
            jobject name = (*env)->GetObjectArrayElement(env, packages, at[i]);
            (*env)->SetObjectArrayElement(env, result, j++, name);
            (*env)->DeleteLocalRef(env, name);
        }
    }
    (*env)->ReleaseIntArrayElements(env, indexes, at, JNI_ABORT);
    return result;
}
