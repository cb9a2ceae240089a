/* Stand-in for the app's native library hmacenc: returns its argument unchanged; it is no decoder. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_selnolio_dataaccess_DatabaseHelper_e(JNIEnv *env, jobject self, jstring value) {
    return value;
}
