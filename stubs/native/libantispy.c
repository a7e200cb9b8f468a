/*
 * Stand-in for the app's native library libantispy, which is not part of the project.
 * It holds only the functions that the Java code declares. The ad unit ids and the billing
 * public key that the real library holds are not had here: both answer null (no ad unit, no key,
 * so no purchase signature verifies).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_quavotro_antispy_customads_AdUnitIdSource_getAdUnit(JNIEnv *env, jobject self, jint location) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_quavotro_antispy_inappbilling_BillingManager_getPublicKey(JNIEnv *env, jobject self) {
    return NULL;
}
