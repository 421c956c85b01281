/*
 * Stand-in for VCForm, the IDE form editor's native library: it takes the moves, sizes and
 * removals that VCFormCompListener reports for the designed components and prints them
 * through System.out, where the stand-in host (stubs/jblender) prints its replies.
 */
#include <stdio.h>
#include "symantec_dti_VCFormCompListener.h"

static void say(JNIEnv *env, const char *s)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, sys,
        (*env)->GetStaticFieldID(env, sys, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
        "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, s));
}

JNIEXPORT void JNICALL Java_symantec_dti_VCFormCompListener_moveOrSize
  (JNIEnv *env, jobject self, jint item, jint l, jint t, jint r, jint b)
{
    char s[100];
    snprintf(s, sizeof s, "moveOrSize %d %d %d %d %d", item, l, t, r, b);
    say(env, s);
}

JNIEXPORT void JNICALL Java_symantec_dti_VCFormCompListener_onRemoveItem
  (JNIEnv *env, jobject self, jint item)
{
    char s[40];
    snprintf(s, sizeof s, "onRemoveItem %d", item);
    say(env, s);
}
