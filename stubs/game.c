/* Stand-in for the game's native library: logs the pay result that the Lua game would receive. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_GameUtil_nativePayForProductResult(
		JNIEnv *env, jclass cls, jstring ret, jstring paycode) {
	const char *r = (*env)->GetStringUTFChars(env, ret, NULL);
	const char *p = (*env)->GetStringUTFChars(env, paycode, NULL);
	char msg[256];
	snprintf(msg, sizeof msg, "pay result %s for %s", r, p);
	(*env)->ReleaseStringUTFChars(env, ret, r);
	(*env)->ReleaseStringUTFChars(env, paycode, p);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}
