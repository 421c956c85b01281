/*
 * Stand-in for the IDE form designer, the native host of symantec.dti, and for its library
 * jblender. Connect starts the host: a thread that reads designer requests, one a line, from
 * the text file named by the system property jblender.requests, has JBlenderReqQueue run each
 * one through processRequest1 (GetRequest fills the request, PutRequest hands the reply back)
 * and prints the reply through System.out. A line is
 *     Verb key=value ... [>handle]
 * Verb is a request (Quit, CreateFrame, CreateControl, Move, ...; see verbs below) or a host
 * action (Listen, LoadClass, CustomDialog, InvokeThread). Keys: i1..i5, s1, s2, tmpl, abs
 * (request fields), obj (the object parameter; "new:Class" makes an instance), on=H (frame,
 * panel and control of handle H), in=H (place inside H), params=H, and the fields of
 * JBlenderFrameCreateParams (left, top, right, bottom, parent, displayGrid, gridWidth,
 * gridHeight). ">H" keeps the reply's frame, panel, control and params under the name H.
 * Values may be quoted, with \n for a new line. '#' starts a comment line.
 * The same library answers the BoxLayout-axis natives of beanhelp.InternalSwingHelper.
 */
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "symantec_dti_JBlenderReqQueue.h"
#include "symantec_dti_JBlenderPanel.h"
#include "symantec_dti_JInvokeThread.h"
#include "symantec_dti_JCustomPropFrame.h"
#include "symantec_dti_JClassLoader.h"

#define MAXKEYS 32
#define MAXHANDLES 256

static JavaVM *jvm;
static jclass queueClass;
static char *requestFile;

static struct {
    char verb[40];
    int code, nkeys;
    char *key[MAXKEYS], *val[MAXKEYS];
    char save[32];
    /* the request as GetRequest filled it, to print only what the reply changed */
    int ints[6];
    jobject objs[8], param;
} cur;

typedef struct { char name[32]; jobject frame, panel, dti, params; } handle;
static handle handles[MAXHANDLES];
static int nhandles;

static const struct { const char *name; int code; } verbs[] = {
    {"Quit", 1}, {"CreateFrame", 2}, {"DeleteFrame", 3}, {"CreateFrameParams", 4},
    {"CreateControl", 5}, {"GetControlInfo", 6}, {"DeleteControl", 7}, {"Move", 8},
    {"Size", 9}, {"Reshape", 10}, {"GetComponent", 11}, {"GridChange", 21},
    {"FrameResize", 22}, {"DrawFeedBack", 24}, {"MouseClick", 28}, {"GetMethodList", 29},
    {"InvokeMethod", 30}, {"FastSetProperty", 31}, {"FastSetDynamicProperty", 32},
    {"BatchStart", 33}, {"BatchEnd", 34}, {"GetNativeContainer", 35}, {0, 0}};

static const char *intFields[] = {"m_result", "m_param_int_1", "m_param_int_2",
    "m_param_int_3", "m_param_int_4", "m_param_int_5"};

static const struct { const char *key, *field, *sig; } objFields[] = {
    {"s1", "m_param_str_1", "Ljava/lang/String;"},
    {"s2", "m_param_str_2", "Ljava/lang/String;"},
    {"tmpl", "m_codeTemplate", "Ljava/lang/String;"},
    {"obj", "m_param_obj_1", "Ljava/lang/Object;"},
    {"frame", "m_frame", "Ljava/awt/Frame;"},
    {"panel", "m_panel", "Ljava/awt/Container;"},
    {"dti", "m_designTimeInterface", "Lsymantec/dti/ControlDesignTimeInterface;"},
    {"component", "m_Component", "Ljava/awt/Component;"}};

static const char *paramFields[] = {"parent", "left", "top", "right", "bottom",
    "gridWidth", "gridHeight", 0};

/* invoke thread mailbox: 1 a request waits, -1 stop */
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static int pending, invoking;
static jobject pendingObj;
static jobject listener, classLoader;

static void check(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static void say(JNIEnv *env, const char *fmt, ...)
{
    char s[4096];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(s, sizeof s, fmt, ap);
    va_end(ap);
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, sys,
        (*env)->GetStaticFieldID(env, sys, "out", "Ljava/io/PrintStream;"));
    (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
        "println", "(Ljava/lang/String;)V"), (*env)->NewStringUTF(env, s));
    check(env);
}

static jobject call(JNIEnv *env, jobject o, const char *name, const char *sig, ...)
{
    va_list ap;
    va_start(ap, sig);
    jobject r = (*env)->CallObjectMethodV(env, o,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig), ap);
    va_end(ap);
    return r;
}

/* Text of an object: arrays as [a, b], objects without a toString of their own by class name. */
static void describe(JNIEnv *env, jobject o, char *buf, int n)
{
    jobject s;
    if (o == NULL) { snprintf(buf, n, "null"); return; }
    jclass cls = (*env)->GetObjectClass(env, o);
    jstring cname = call(env, cls, "getName", "()Ljava/lang/String;");
    const char *cn = (*env)->GetStringUTFChars(env, cname, 0);
    if (cn[0] == '[' && cn[1] == 'L') {
        jclass arrays = (*env)->FindClass(env, "java/util/Arrays");
        s = (*env)->CallStaticObjectMethod(env, arrays, (*env)->GetStaticMethodID(env, arrays,
            "toString", "([Ljava/lang/Object;)Ljava/lang/String;"), o);
    } else {
        s = call(env, o, "toString", "()Ljava/lang/String;");
    }
    check(env);
    const char *c = s ? (*env)->GetStringUTFChars(env, s, 0) : "?";
    int l = strlen(cn);
    if (strncmp(c, cn, l) == 0 && c[l] == '@')
        snprintf(buf, n, "%s", cn);
    else
        snprintf(buf, n, "%s", c);
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
    (*env)->ReleaseStringUTFChars(env, cname, cn);
}

static handle *findHandle(const char *name)
{
    for (int i = 0; i < nhandles; i++)
        if (strcmp(handles[i].name, name) == 0) return &handles[i];
    return NULL;
}

static const char *arg(const char *key)
{
    for (int i = 0; i < cur.nkeys; i++)
        if (strcmp(cur.key[i], key) == 0) return cur.val[i];
    return NULL;
}

static int iarg(const char *key)
{
    const char *v = arg(key);
    return v ? atoi(v) : 0;
}

static jobject getObj(JNIEnv *env, jobject o, const char *field, const char *sig)
{
    return (*env)->GetObjectField(env, o,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, sig));
}

static void setObj(JNIEnv *env, jobject o, const char *field, const char *sig, jobject v)
{
    (*env)->SetObjectField(env, o,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, sig), v);
}

static void setInt(JNIEnv *env, jobject o, const char *field, int v)
{
    (*env)->SetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, "I"), v);
}

static int getInt(JNIEnv *env, jobject o, const char *field)
{
    return (*env)->GetIntField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, "I"));
}

static jobject componentOf(JNIEnv *env, jobject dti)
{
    return dti ? call(env, dti, "GetComponent", "()Ljava/awt/Component;") : NULL;
}

/* The object parameter: a string, or "new:Class" for an instance of that class. */
static jobject makeObj(JNIEnv *env, const char *v)
{
    if (v == NULL) return NULL;
    if (strncmp(v, "new:", 4) == 0) {
        char name[256];
        snprintf(name, sizeof name, "%s", v + 4);
        for (char *p = name; *p; p++) if (*p == '.') *p = '/';
        jclass c = (*env)->FindClass(env, name);
        if (c == NULL) { check(env); return NULL; }
        return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    }
    return (*env)->NewStringUTF(env, v);
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_GetRequest(JNIEnv *env, jobject self, jobject req)
{
    setInt(env, req, "m_request", cur.code);
    for (int i = 0; i < cur.nkeys; i++) {
        handle *h = findHandle(cur.val[i]);
        if (h && strcmp(cur.key[i], "on") == 0) {
            setObj(env, req, "m_frame", objFields[4].sig, h->frame);
            setObj(env, req, "m_panel", objFields[5].sig, h->panel);
            setObj(env, req, "m_designTimeInterface", objFields[6].sig, h->dti);
            setObj(env, req, "m_createFrameParams", "Lsymantec/dti/JBlenderFrameCreateParams;", h->params);
        } else if (h && strcmp(cur.key[i], "in") == 0) {
            setObj(env, req, "m_frame", objFields[4].sig, h->frame);
            setObj(env, req, "m_panel", objFields[5].sig, componentOf(env, h->dti));
        } else if (h && strcmp(cur.key[i], "params") == 0) {
            setObj(env, req, "m_createFrameParams", "Lsymantec/dti/JBlenderFrameCreateParams;", h->params);
        }
    }
    jobject params = getObj(env, req, "m_createFrameParams", "Lsymantec/dti/JBlenderFrameCreateParams;");
    for (int i = 0; i < cur.nkeys; i++) {
        const char *k = cur.key[i], *v = cur.val[i];
        if (k[0] == 'i' && k[1] >= '1' && k[1] <= '5' && !k[2])
            setInt(env, req, intFields[k[1] - '0'], atoi(v));
        else if (strcmp(k, "abs") == 0)
            (*env)->SetBooleanField(env, req, (*env)->GetFieldID(env,
                (*env)->GetObjectClass(env, req), "m_AbsOrRel", "Z"), strcmp(v, "true") == 0);
        else if (params && strcmp(k, "displayGrid") == 0)
            (*env)->SetBooleanField(env, params, (*env)->GetFieldID(env,
                (*env)->GetObjectClass(env, params), "displayGrid", "Z"), strcmp(v, "true") == 0);
        for (int j = 0; j < 3; j++)
            if (strcmp(k, objFields[j].key) == 0)
                setObj(env, req, objFields[j].field, objFields[j].sig, (*env)->NewStringUTF(env, v));
        for (int j = 0; params && paramFields[j]; j++)
            if (strcmp(k, paramFields[j]) == 0) setInt(env, params, paramFields[j], atoi(v));
    }
    for (int j = 0; j < 6; j++) cur.ints[j] = getInt(env, req, intFields[j]);
    for (int j = 0; j < 8; j++) {
        if (cur.objs[j]) (*env)->DeleteGlobalRef(env, cur.objs[j]);
        cur.objs[j] = (*env)->NewGlobalRef(env, j == 3 ? cur.param : getObj(env, req, objFields[j].field, objFields[j].sig));
    }
    check(env);
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_PutRequest(JNIEnv *env, jobject self, jobject req)
{
    char line[4096], d[1024];
    int n = snprintf(line, sizeof line, "%s result=%d", cur.verb, getInt(env, req, "m_result"));
    for (int j = 1; j < 6; j++) {
        int v = getInt(env, req, intFields[j]);
        if (v != cur.ints[j]) n += snprintf(line + n, sizeof line - n, " i%d=%d", j, v);
    }
    for (int j = 0; j < 8; j++) {
        jobject o = getObj(env, req, objFields[j].field, objFields[j].sig);
        if ((*env)->IsSameObject(env, o, cur.objs[j])) continue;
        if (j == 6 && o) {
            describe(env, (*env)->GetObjectClass(env, o), d, sizeof d);
            n += snprintf(line + n, sizeof line - n, " dti=%s", strrchr(d, '.') + 1);
            o = componentOf(env, o);
        }
        describe(env, o, d, sizeof d);
        n += snprintf(line + n, sizeof line - n, " %s=%s", j == 6 ? "comp" : objFields[j].key, d);
    }
    jobject dti = getObj(env, req, "m_designTimeInterface", objFields[6].sig);
    jobject props = getObj(env, req, "m_propInfo", "Ljava/util/Vector;");
    say(env, "%s", line);
    /* the property sheet: each property's sub_name and current value */
    for (int i = 0; props && dti && i < (*env)->CallIntMethod(env, props,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, props), "size", "()I")); i++) {
        jobject p = call(env, props, "elementAt", "(I)Ljava/lang/Object;", i);
        jstring sub = getObj(env, p, "sub_name", "Ljava/lang/String;");
        const char *s = (*env)->GetStringUTFChars(env, sub, 0);
        describe(env, call(env, dti, "GetProperty", "(I)Ljava/lang/Object;", getInt(env, p, "index")), d, sizeof d);
        say(env, "  %s=%s", s, d);
        (*env)->ReleaseStringUTFChars(env, sub, s);
    }
    if (cur.save[0] && nhandles < MAXHANDLES) {
        handle *h = findHandle(cur.save);
        if (h == NULL) h = &handles[nhandles++];
        else {
            (*env)->DeleteGlobalRef(env, h->frame);
            (*env)->DeleteGlobalRef(env, h->panel);
            (*env)->DeleteGlobalRef(env, h->dti);
            (*env)->DeleteGlobalRef(env, h->params);
        }
        snprintf(h->name, sizeof h->name, "%s", cur.save);
        h->frame = (*env)->NewGlobalRef(env, getObj(env, req, "m_frame", objFields[4].sig));
        h->panel = (*env)->NewGlobalRef(env, getObj(env, req, "m_panel", objFields[5].sig));
        h->dti = (*env)->NewGlobalRef(env, dti);
        h->params = (*env)->NewGlobalRef(env, getObj(env, req, "m_createFrameParams",
            "Lsymantec/dti/JBlenderFrameCreateParams;"));
    }
    check(env);
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_initComponent(JNIEnv *env, jobject self, jobject comp)
{
    char d[1024];
    describe(env, comp, d, sizeof d);
    say(env, "  init %s", d);
}

static void process(JNIEnv *env, jobject obj)
{
    (*env)->CallStaticVoidMethod(env, queueClass, (*env)->GetStaticMethodID(env, queueClass,
        "processRequest1", "(Ljava/lang/Object;Ljava/lang/Object;)V"), NULL, obj);
    check(env);
}

/* A request goes through the invoke thread once one runs, else it runs here. */
static void request(JNIEnv *env, jobject obj)
{
    if (!invoking) { process(env, obj); return; }
    pthread_mutex_lock(&mu);
    pendingObj = obj ? (*env)->NewGlobalRef(env, obj) : NULL;
    pending = 1;
    pthread_cond_broadcast(&cv);
    while (pending == 1) pthread_cond_wait(&cv, &mu);
    pthread_mutex_unlock(&mu);
}

JNIEXPORT void JNICALL Java_symantec_dti_JInvokeThread_NativeRun(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&mu);
    for (;;) {
        while (pending == 0) pthread_cond_wait(&cv, &mu);
        if (pending < 0) break;
        pthread_mutex_unlock(&mu);
        (*env)->PushLocalFrame(env, 512);
        process(env, pendingObj);
        (*env)->PopLocalFrame(env, NULL);
        pthread_mutex_lock(&mu);
        pending = 0;
        pthread_cond_broadcast(&cv);
    }
    pending = 0;
    pthread_mutex_unlock(&mu);
}

/* Host actions: the objects the host makes and calls itself. */
static void hostAction(JNIEnv *env)
{
    char d[1024];
    const char *v;
    if (strcmp(cur.verb, "Listen") == 0) {
        handle *h = findHandle(arg("on") ? arg("on") : "");
        jclass c = (*env)->FindClass(env, "symantec/dti/VCFormCompListener");
        if (c == NULL || h == NULL) { check(env); say(env, "Listen: no handle"); return; }
        if (listener == NULL)
            listener = (*env)->NewGlobalRef(env, (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V")));
        (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, c, "add",
            "(Ljava/awt/Component;ILjava/awt/Container;)V"), componentOf(env, h->dti),
            iarg("item"), h->panel);
        say(env, "Listen item=%d", iarg("item"));
    } else if (strcmp(cur.verb, "LoadClass") == 0) {
        jclass c = (*env)->FindClass(env, "symantec/dti/JClassLoader");
        char cwd[4096];
        if (classLoader == NULL)
            classLoader = (*env)->NewGlobalRef(env, (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V")));
        if (getcwd(cwd, sizeof cwd) == NULL || ((v = arg("dir")) && chdir(v) != 0)) {
            say(env, "LoadClass: no directory %s", v);
            return;
        }
        jobject k = call(env, classLoader, "LoadClass", "(Ljava/lang/String;)Ljava/lang/Class;",
            (*env)->NewStringUTF(env, arg("name") ? arg("name") : ""));
        if (chdir(cwd) != 0) say(env, "LoadClass: cannot return to %s", cwd);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            say(env, "LoadClass %s: not found", arg("name"));
            return;
        }
        describe(env, call(env, k, "getClassLoader", "()Ljava/lang/ClassLoader;"), d, sizeof d);
        say(env, "LoadClass %s loader=%s", arg("name"), d);
    } else if (strcmp(cur.verb, "CustomDialog") == 0) {
        jclass c = (*env)->FindClass(env, "symantec/dti/JCustomPropFrame");
        jobject f = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(IIIILjava/lang/String;)V"),
            0, iarg("hev"), iarg("x"), iarg("y"),
            (*env)->NewStringUTF(env, arg("title") ? arg("title") : ""));
        (*env)->CallVoidMethod(env, f, (*env)->GetMethodID(env, c, "setSize", "(II)V"), 240, 160);
        (*env)->CallVoidMethod(env, f, (*env)->GetMethodID(env, c, "setVisible", "(Z)V"), JNI_TRUE);
        say(env, "CustomDialog shown");
    } else if (strcmp(cur.verb, "InvokeThread") == 0 && !invoking) {
        jclass c = (*env)->FindClass(env, "symantec/dti/JInvokeThread");
        jobject t = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
        (*env)->CallVoidMethod(env, t, (*env)->GetMethodID(env, c, "start", "()V"));
        invoking = 1;
        say(env, "InvokeThread started");
    } else {
        say(env, "%s: unknown", cur.verb);
    }
    check(env);
}

/* Splits a line into verb, key=value pairs and >handle; returns 0 for a blank or comment line. */
static int parse(char *s)
{
    cur.nkeys = 0;
    cur.save[0] = 0;
    cur.code = 0;
    while (*s == ' ' || *s == '\t') s++;
    if (*s == 0 || *s == '#' || *s == '\n' || *s == '\r') return 0;
    int n = 0;
    while (*s && *s != ' ' && *s != '\t' && *s != '\n' && *s != '\r' && n < 39) cur.verb[n++] = *s++;
    cur.verb[n] = 0;
    for (int i = 0; verbs[i].name; i++)
        if (strcmp(verbs[i].name, cur.verb) == 0) cur.code = verbs[i].code;
    for (;;) {
        while (*s == ' ' || *s == '\t' || *s == '\n' || *s == '\r') s++;
        if (*s == 0) break;
        if (*s == '>') {
            s++;
            n = 0;
            while (*s && *s != ' ' && *s != '\t' && *s != '\n' && *s != '\r' && n < 31) cur.save[n++] = *s++;
            cur.save[n] = 0;
            continue;
        }
        if (cur.nkeys == MAXKEYS) break;
        cur.key[cur.nkeys] = s;
        while (*s && *s != '=') s++;
        if (*s) *s++ = 0;
        char *o = s;
        cur.val[cur.nkeys++] = o;
        int quoted = (*s == '"');
        if (quoted) s++;
        while (*s && (quoted ? *s != '"' : (*s != ' ' && *s != '\t' && *s != '\n' && *s != '\r'))) {
            if (quoted && *s == '\\' && s[1]) { s++; *o++ = (*s == 'n') ? '\n' : *s; s++; }
            else *o++ = *s++;
        }
        if (*s) s++;
        *o = 0;
    }
    return 1;
}

static void *host(void *unused)
{
    JNIEnv *env;
    JavaVMAttachArgs args = {JNI_VERSION_1_8, "jblender-host", NULL};
    char buf[8192];
    (*jvm)->AttachCurrentThread(jvm, (void **) &env, &args);
    /* the designer is ready once JBlenderMain has switched to design time */
    jclass beans = (*env)->FindClass(env, "java/beans/Beans");
    jmethodID isDesignTime = (*env)->GetStaticMethodID(env, beans, "isDesignTime", "()Z");
    while (!(*env)->CallStaticBooleanMethod(env, beans, isDesignTime)) usleep(10000);
    FILE *in = fopen(requestFile, "r");
    if (in == NULL) say(env, "host: cannot read %s", requestFile);
    while (in && fgets(buf, sizeof buf, in)) {
        if (!parse(buf)) continue;
        (*env)->PushLocalFrame(env, 512);
        if (cur.code) {
            if (cur.param) (*env)->DeleteGlobalRef(env, cur.param);
            cur.param = (*env)->NewGlobalRef(env, makeObj(env, arg("obj")));
            request(env, cur.param);
        }
        else hostAction(env);
        (*env)->PopLocalFrame(env, NULL);
        if (cur.code == 1) break;
    }
    if (in) fclose(in);
    if (invoking) {
        pthread_mutex_lock(&mu);
        pending = -1;
        pthread_cond_broadcast(&cv);
        pthread_mutex_unlock(&mu);
        invoking = 0;
    }
    say(env, "host: end");
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

JNIEXPORT void JNICALL Java_symantec_dti_JBlenderReqQueue_Connect(JNIEnv *env, jobject self)
{
    pthread_t t;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jstring file = (*env)->CallStaticObjectMethod(env, sys, (*env)->GetStaticMethodID(env, sys,
        "getProperty", "(Ljava/lang/String;)Ljava/lang/String;"), (*env)->NewStringUTF(env, "jblender.requests"));
    if (file == NULL) {
        say(env, "host: no request file (-Djblender.requests=FILE)");
        return;
    }
    const char *f = (*env)->GetStringUTFChars(env, file, 0);
    free(requestFile);
    requestFile = strdup(f);
    (*env)->ReleaseStringUTFChars(env, file, f);
    (*env)->GetJavaVM(env, &jvm);
    if (queueClass == NULL) queueClass = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, self));
    pthread_create(&t, NULL, host, NULL);
    pthread_detach(t);
}

/* The host redraws its selection handles after the panel paints; nothing to draw here. */
JNIEXPORT jint JNICALL Java_symantec_dti_JBlenderPanel_SendMessage(JNIEnv *env, jobject self,
    jint hwnd, jint msg, jint wparam, jint lparam)
{
    return 0;
}

JNIEXPORT void JNICALL Java_symantec_dti_JCustomPropFrame_NativeEndDialog(JNIEnv *env, jobject self)
{
    char d[1024];
    jclass c = (*env)->GetObjectClass(env, self);
    describe(env, getObj(env, self, "m_ObResult", "Ljava/lang/Object;"), d, sizeof d);
    say(env, "EndDialog hev=%d ok=%s result=%s", getInt(env, self, "m_hevDone"),
        (*env)->GetBooleanField(env, self, (*env)->GetFieldID(env, c, "m_OkResult", "Z")) ? "true" : "false", d);
}

JNIEXPORT jclass JNICALL Java_symantec_dti_JClassLoader_redefineClass(JNIEnv *env, jobject self,
    jbyteArray b, jint offset, jint length)
{
    jbyte *bytes = (*env)->GetByteArrayElements(env, b, NULL);
    jclass c = (*env)->DefineClass(env, NULL, self, bytes + offset, length);
    (*env)->ReleaseByteArrayElements(env, b, bytes, JNI_ABORT);
    return c;
}

JNIEXPORT jint JNICALL Java_symantec_itools_vcafe_beanhelp_InternalSwingHelper_iGetBoxLayoutAxis(JNIEnv *env,
    jclass cls, jobject bl)
{
    return getInt(env, bl, "axis");
}

JNIEXPORT void JNICALL Java_symantec_itools_vcafe_beanhelp_InternalSwingHelper_iSetBoxLayoutAxis(JNIEnv *env,
    jclass cls, jobject bl, jint axis)
{
    setInt(env, bl, "axis", axis);
    (*env)->CallVoidMethod(env, bl, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bl),
        "invalidateLayout", "(Ljava/awt/Container;)V"), call(env, bl, "getTarget", "()Ljava/awt/Container;"));
}
