/* Stand-in for the native game library "game": OpMain's natives only report that they were called. */
#include <jni.h>

static void report(JNIEnv *env, const char *name)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_prirolin_promo_OpMain_exitApp(JNIEnv *env, jclass cls)
{
	report(env, "exitApp");
}

JNIEXPORT void JNICALL Java_com_prirolin_promo_OpMain_signSucc(JNIEnv *env, jclass cls)
{
	report(env, "signSucc");
}

JNIEXPORT void JNICALL Java_com_prirolin_promo_OpMain_signOutSucc(JNIEnv *env, jclass cls)
{
	report(env, "signOutSucc");
}
