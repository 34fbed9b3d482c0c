/*
 * Stand-in for the native game (libgame, built with Cocos2d-x), which can't be had here.
 * It keeps the paid total and the gold-dialog switch, and prints each GameContinue it gets
 * to System.out, all arguments on one line.
 */
#include <jni.h>
#include <stdio.h>

static jint payMoneyCount = 0;
static jboolean isShowGoldDlg = JNI_FALSE;

JNIEXPORT jint JNICALL Java_org_game_lib_JavaInterface_GetPayMoneyCount(JNIEnv *env, jclass cls)
{
	return payMoneyCount;
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_SetPayMoneyCount(JNIEnv *env, jclass cls, jint count)
{
	payMoneyCount = count;
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_SetIsShowGoldDlg(JNIEnv *env, jclass cls, jboolean show)
{
	isShowGoldDlg = show;
}

static const char *utf(JNIEnv *env, jstring s)
{
	return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

static void release(JNIEnv *env, jstring s, const char *chars)
{
	if (s != NULL)
		(*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_org_game_lib_JavaInterface_GameContinue(JNIEnv *env, jclass cls,
		jint payID, jboolean result, jstring returnData, jfloat payCoinCount, jstring tradeID,
		jstring orderID, jstring payThingName, jint paySDKNo, jstring operatorName,
		jstring data1, jstring data2, jstring data3, jboolean isNeedToSendHttp)
{
	jstring in[] = {returnData, tradeID, orderID, payThingName, operatorName, data1, data2, data3};
	const char *s[8];
	char line[2048];
	int i;
	for (i = 0; i < 8; i++)
		s[i] = utf(env, in[i]);
	snprintf(line, sizeof line, "GameContinue %d %s %s %.2f %s %s %s %d %s %s %s %s %s",
			payID, result ? "true" : "false", s[0], payCoinCount, s[1], s[2], s[3], paySDKNo,
			s[4], s[5], s[6], s[7], isNeedToSendHttp ? "true" : "false");
	for (i = 0; i < 8; i++)
		release(env, in[i], s[i]);

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
			"println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}
