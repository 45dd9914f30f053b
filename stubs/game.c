/*
 * Stand-in for the game's native (C++) engine, built as libgame.so: only the JNI functions that
 * com.AdunionIn and com.CCDialog declare. It keeps the coin total and prints one line a call to
 * stderr.
 */
#include <jni.h>
#include <stdio.h>

static long total_coins = 0;

JNIEXPORT void JNICALL Java_com_AdunionIn_nativePaySuccess(JNIEnv *env, jclass cls, jint coins)
{
	total_coins += coins;
	fprintf(stderr, "game: +%d coins, total %ld\n", (int) coins, total_coins);
}

JNIEXPORT void JNICALL Java_com_CCDialog_nativeOnOK(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "game: dialog OK\n");
}

JNIEXPORT void JNICALL Java_com_CCDialog_nativeOnCancel(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "game: dialog Cancel\n");
}
