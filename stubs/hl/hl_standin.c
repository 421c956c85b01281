/*
 * Stand-in for the native search library that com.drameren.hl loads (libHL_Wrapper_CS.so for
 * client-server use, libHL_Wrapper.so after RWLoginSession.setStandalone) and for the search and
 * category server behind it, which cannot be had here. Built twice from this one source by
 * stubs/hl/Makefile; the builds differ only in get_features (client-server bit 0x1000).
 *
 * The "server" is a plain data file (format: see hl_data.txt) named by RWSERVER in the
 * rwserver.cfg read at login, or by the config file given as login option 32 in standalone mode.
 * Queries really run over its documents; the licence check always refuses.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <ctype.h>
#include <fnmatch.h>
#include <time.h>
#include <pthread.h>
#include "com_drameren_hl_RWLoginSession.h"
#include "com_drameren_hl_RWUtilityThread.h"
#include "com_drameren_hl_RWLibrary.h"
#include "com_drameren_hl_RWLibraryField.h"
#include "com_drameren_hl_RWQuery.h"
#include "com_drameren_hl_RWResultDoc.h"
#include "com_drameren_hl_RWDocHit.h"
#include "com_drameren_hl_RWDocSortKey.h"
#include "com_drameren_hl_RWDocDownload.h"
#include "com_drameren_hl_RWQueryWord.h"
#include "com_drameren_hl_RWWordSense.h"
#include "com_drameren_hl_RWWordExpansion.h"
#include "com_drameren_hl_RWPatternExpansion.h"
#include "com_drameren_hl_RWRdbFunction.h"
#include "com_drameren_hl_RWRdbResultSet.h"
#include "com_drameren_hl_RWRuntimeException.h"

#define F(r, n) JNIEXPORT r JNICALL Java_com_drameren_hl_##n
#define P "com/drameren/hl/"
#define ML 32
#define MW 64

/* ---------------------------------------------------------------- data of the server */
typedef struct { char *name; int size, type, flags; char *info; } Field;
typedef struct { char *name, *disp, *desc, *owner, *src; Field f[32]; int nf; } Lib;
typedef struct { int lib; char *file, *title, *kv, *body; int len, nl, *lo; long off; } Doc;   /* off: where the body starts in the data file */
typedef struct { char *word, *def; int cls, ne; char *exp[16]; int w[16]; } Sense;
typedef struct { char *name, *lib, *kind, *vars[8]; int nv; } Rdbf;
typedef struct { char *name, *pw, *dom; } User;
typedef struct { int type; char *id, *name, *desc, *lang, *forid; } Item;
static struct {
    char path[1024];
    User u[64]; int nu;
    char *srv[16]; int ns;
    Item it[128]; int ni;
    Lib l[ML]; int nl;
    Doc *d; int nd;
    Sense s[128]; int nsn;
    Rdbf r[16]; int nr;
    char **voc; int nvoc;
} D;

/* ---------------------------------------------------------------- per-handle state */
typedef struct { int off, len, line, pos, rank, type, w; } Hit;
typedef struct { int d, nh, coarse, fine, maxh, avg, sortr, line; Hit *h; int rnd; } Res;
typedef struct {
    char orig[64], root[64], field[64];
    int op, type, mult, del, nsn, sn[16], sdel[16], np, pdel[64];
    int open, gop, dep;   /* boolean: brackets opened before the word, the first one's operator, depth */
    char *pat[64];
} Word;
typedef struct {
    int mode, open, state, qtype, expert, recur;
    char sel[ML];
    char *q, *fk[8], *fv[8]; int nfq;
    char *pn[64], *pv[64]; int np;
    Res *r; int nr;
    int kt[8], ks[8], ka[8]; char *kf[8]; int nk;
    int mix[4];
    char *dset;
    Word w[MW]; int nw; Word cur; int hascur;
    int rf; char *bn[16], *bv[16]; int nb;
    char **cell; int rows, cols, *rsrc;
    char *vps, *pf[16]; int npf;
    int dom, drec, nqo; long *qo;
} Thr;
typedef struct { FILE *f; Doc *d; int pos, blk, done; time_t t0; } Dl;
enum { K_API = 1, K_LOGIN, K_THR, K_DL, K_FLT };
typedef struct { int kind, parent; char *opt[64]; void *p; } Obj;
#define MO 2048
static Obj O[MO];
static pthread_mutex_t MX = PTHREAD_MUTEX_INITIALIZER;   /* the finalizer thread frees too */
static char *cred_n[32], *cred_v[32]; static int ncred;

/* ---------------------------------------------------------------- helpers */
static char *dup(const char *s) { return strdup(s ? s : ""); }
static void rep(char **p, const char *s) { free(*p); *p = dup(s); }
static int thr(JNIEnv *e, const char *cls, const char *fmt, ...) __attribute__((format(printf, 3, 4)));
static int thr(JNIEnv *e, const char *cls, const char *fmt, ...)
{
    char m[512], c[128]; va_list a;
    va_start(a, fmt); vsnprintf(m, sizeof m, fmt, a); va_end(a);
    snprintf(c, sizeof c, strchr(cls, '/') ? "%s" : P "%s", cls);
    jclass k = (*e)->FindClass(e, c);
    if (k) (*e)->ThrowNew(e, k, m);
    return 0;
}
static char *js(JNIEnv *e, jstring s)
{
    if (!s) return NULL;
    const char *c = (*e)->GetStringUTFChars(e, s, NULL);
    char *r = dup(c);
    (*e)->ReleaseStringUTFChars(e, s, c);
    return r;
}
static jstring S(JNIEnv *e, const char *s) { return s ? (*e)->NewStringUTF(e, s) : NULL; }
static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *sig)
{
    jclass k = (*e)->GetObjectClass(e, o);
    jfieldID f = (*e)->GetFieldID(e, k, n, sig);
    (*e)->DeleteLocalRef(e, k);
    return f;
}
static void setI(JNIEnv *e, jobject o, const char *n, int v) { (*e)->SetIntField(e, o, fid(e, o, n, "I"), v); }
static void setZ(JNIEnv *e, jobject o, const char *n, int v) { (*e)->SetBooleanField(e, o, fid(e, o, n, "Z"), v ? 1 : 0); }
static void setS(JNIEnv *e, jobject o, const char *n, const char *v)
{
    jstring s = S(e, v);
    (*e)->SetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;"), s);
    if (s) (*e)->DeleteLocalRef(e, s);
}
static Obj *ob(jlong h) { return (h >= 1 && h <= MO && O[h - 1].kind) ? &O[h - 1] : NULL; }
static jlong newh(int kind, jlong parent, void *p)
{
    jlong h = 0;
    pthread_mutex_lock(&MX);
    for (int i = 0; i < MO && !h; i++)
        if (!O[i].kind) {
            memset(&O[i], 0, sizeof O[i]);
            O[i].kind = kind; O[i].parent = (int)parent; O[i].p = p;
            h = i + 1;
        }
    pthread_mutex_unlock(&MX);
    return h;
}
static void freeh(jlong h)
{
    pthread_mutex_lock(&MX);
    Obj *o = ob(h);
    if (o) {
        for (int i = 0; i < 64; i++) free(o->opt[i]);
        o->kind = 0;
    }
    pthread_mutex_unlock(&MX);
}
static Thr *T(JNIEnv *e, jlong h)
{
    Obj *o = ob(h);
    if (!o || o->kind != K_THR) { thr(e, "RWRuntimeException", "Invalid thread handle %ld", (long)h); return NULL; }
    return o->p;
}
#define GT(h, r) Thr *t = T(e, h); if (!t) return r
static int lower_eq(const char *a, const char *b) { return strcasecmp(a ? a : "", b ? b : "") == 0; }
static void lower(char *s) { for (; *s; s++) *s = tolower((unsigned char)*s); }
static int wch(int c) { return isalnum(c) || c == '_'; }

/* ---------------------------------------------------------------- data file */
static int split(char *s, char **f, int max)
{
    int n = 0;
    while (n < max) {
        f[n++] = s;
        char *b = strchr(s, '|');
        if (!b) break;
        *b = 0; s = b + 1;
    }
    for (int i = n; i < max; i++) f[i] = "";
    return n;
}
static void addvoc(const char *w, int n)
{
    char t[64];
    if (n >= (int)sizeof t) return;
    memcpy(t, w, n); t[n] = 0; lower(t);
    for (int i = 0; i < D.nvoc; i++) if (!strcmp(D.voc[i], t)) return;
    D.voc = realloc(D.voc, sizeof(char *) * (D.nvoc + 1));
    D.voc[D.nvoc++] = dup(t);
}
static void freedata(void)
{
    /* the server's data lives for the process; a reload only forgets the old tables */
    free(D.d); free(D.voc);
    memset(&D, 0, sizeof D);
}
static int loaddata(const char *path)
{
    FILE *fp = fopen(path, "r");
    if (!fp) return 0;
    freedata();
    snprintf(D.path, sizeof D.path, "%s", path);
    char ln[4096], *f[8];
    Doc *cd = NULL;
    while (fgets(ln, sizeof ln, fp)) {
        ln[strcspn(ln, "\r\n")] = 0;
        if (cd) {
            if (!strcmp(ln, ".")) { cd = NULL; continue; }
            int n = strlen(ln);
            cd->body = realloc(cd->body, cd->len + n + 2);
            memcpy(cd->body + cd->len, ln, n);
            cd->body[cd->len + n] = '\n'; cd->body[cd->len + n + 1] = 0;
            cd->lo = realloc(cd->lo, sizeof(int) * (cd->nl + 2));
            cd->lo[cd->nl++] = cd->len;
            cd->len += n + 1;
            cd->lo[cd->nl] = cd->len;
            for (int i = 0; i < n;) {
                if (!wch((unsigned char)ln[i])) { i++; continue; }
                int j = i; while (j < n && wch((unsigned char)ln[j])) j++;
                addvoc(ln + i, j - i); i = j;
            }
            continue;
        }
        if (!ln[0] || ln[0] == '#') continue;
        char *rest = strchr(ln, ' ');
        if (!rest) continue;
        *rest++ = 0;
        if (!strcmp(ln, "USER") && D.nu < 64) {
            split(rest, f, 3);
            D.u[D.nu++] = (User){ dup(f[0]), dup(f[1]), dup(f[2]) };
        } else if (!strcmp(ln, "SERVER") && D.ns < 16) {
            D.srv[D.ns++] = dup(rest);
        } else if (!strcmp(ln, "LIST") && D.ni < 128) {
            split(rest, f, 6);
            D.it[D.ni++] = (Item){ atoi(f[0]), dup(f[1]), dup(f[2]), dup(f[3]), dup(f[4]), dup(f[5]) };
        } else if (!strcmp(ln, "LIBRARY") && D.nl < ML) {
            split(rest, f, 5);
            Lib *l = &D.l[D.nl++];
            *l = (Lib){ dup(f[0]), dup(f[1]), dup(f[2]), dup(f[3]), dup(f[4]) };
        } else if (!strcmp(ln, "FIELD") && D.nl && D.l[D.nl - 1].nf < 32) {
            split(rest, f, 5);
            Lib *l = &D.l[D.nl - 1];
            l->f[l->nf++] = (Field){ dup(f[0]), atoi(f[1]), atoi(f[2]), atoi(f[3]), dup(f[4]) };
        } else if (!strcmp(ln, "DOC")) {
            split(rest, f, 4);
            int li = -1;
            for (int i = 0; i < D.nl; i++) if (lower_eq(D.l[i].name, f[0])) li = i;
            if (li < 0) continue;
            D.d = realloc(D.d, sizeof(Doc) * (D.nd + 1));
            cd = &D.d[D.nd++];
            *cd = (Doc){ li, dup(f[1]), dup(f[2]), dup(f[3]), dup(""), 0, 0, malloc(sizeof(int)) };
            cd->lo[0] = 0; cd->off = ftell(fp);
        } else if (!strcmp(ln, "SENSE") && D.nsn < 128) {
            split(rest, f, 4);
            Sense *s = &D.s[D.nsn++];
            *s = (Sense){ dup(f[0]), dup(f[2]), atoi(f[1]) };
            lower(s->word);
            for (char *x = strtok(f[3], ","); x && s->ne < 16; x = strtok(NULL, ",")) {
                char *c = strchr(x, ':');
                s->w[s->ne] = c ? atoi(c + 1) : 100;
                if (c) *c = 0;
                s->exp[s->ne++] = dup(x);
            }
        } else if (!strcmp(ln, "RDB") && D.nr < 16) {
            split(rest, f, 4);
            Rdbf *r = &D.r[D.nr++];
            *r = (Rdbf){ dup(f[0]), dup(f[1]), dup(f[3]) };
            for (char *x = strtok(f[2], ","); x && r->nv < 8; x = strtok(NULL, ",")) r->vars[r->nv++] = dup(x);
        }
    }
    fclose(fp);
    return 1;
}
static const char *optv(jlong h, int type)
{
    for (Obj *o = ob(h); o; o = ob(o->parent))
        if (o->opt[type]) return o->opt[type];
    return NULL;
}
/* the data file: RWSERVER (option 33), else RWSERVER inside the config file of option 32 */
static const char *datapath(jlong init, char *buf, int n)
{
    const char *p = optv(init, 33);
    if (p && *p) return p;
    const char *cfg = optv(init, 32);
    FILE *fp = cfg ? fopen(cfg, "r") : NULL;
    if (!fp) return NULL;
    char ln[1200];
    const char *r = NULL;
    while (!r && fgets(ln, sizeof ln, fp)) {
        ln[strcspn(ln, "\r\n")] = 0;
        char *k = ln + strspn(ln, " \t");
        if (strncmp(k, "RWSERVER", 8)) continue;
        k += 8 + strspn(k + 8, " \t");
        if (*k != '=' && *k != ':') continue;
        k++; k += strspn(k, " \t");
        snprintf(buf, n, "%s", k);
        r = buf;
    }
    fclose(fp);
    return r;
}

/* ---------------------------------------------------------------- session */
F(jint, RWLoginSession_get_1features)(JNIEnv *e, jobject o)
{
#ifdef HL_CLIENT_SERVER
    return 0x1EEF;
#else
    return 0x0EEF;
#endif
}
F(jlong, RWLoginSession_initialize_1api)(JNIEnv *e, jobject o) { return newh(K_API, 0, NULL); }
F(void, RWLoginSession_terminate_1api)(JNIEnv *e, jclass c, jlong h) { if (ob(h) && ob(h)->kind == K_API) freeh(h); }
F(void, RWLoginSession_close_1conquest)(JNIEnv *e, jclass c, jlong h) { }
F(void, RWLoginSession_free_1login)(JNIEnv *e, jclass c, jlong h) { if (ob(h) && ob(h)->kind == K_LOGIN) freeh(h); }
F(void, RWLoginSession_set_1option)(JNIEnv *e, jobject o, jlong h, jint type, jstring v)
{
    Obj *b = ob(h);
    if (!b || type < 0 || type >= 64) { thr(e, "RWNotFoundException", "Invalid option %d or handle", type); return; }
    free(b->opt[type]);
    b->opt[type] = js(e, v);
}
F(jint, RWLoginSession_get_1integer_1option)(JNIEnv *e, jobject o, jlong h, jint type)
{
    const char *v = type >= 0 && type < 64 ? optv(h, type) : NULL;
    return v ? atoi(v) : 0;
}
F(jboolean, RWLoginSession_get_1boolean_1option)(JNIEnv *e, jobject o, jlong h, jint type)
{
    const char *v = type >= 0 && type < 64 ? optv(h, type) : NULL;
    return v && (lower_eq(v, "true") || *v == 'y' || *v == 'Y' || *v == '1');
}
F(jstring, RWLoginSession_get_1string_1option)(JNIEnv *e, jobject o, jlong h, jint type)
{
    const char *v = type >= 0 && type < 64 ? optv(h, type) : NULL;
    return S(e, v ? v : "");
}
static User *finduser(const char *name, const char *dom)
{
    for (int i = 0; i < D.nu; i++)
        if (!strcmp(D.u[i].name, name) && (!dom || lower_eq(D.u[i].dom, dom))) return &D.u[i];
    return NULL;
}
static jlong dologin(JNIEnv *e, jlong init, jstring ju, jstring jp, const char *dom)
{
    char buf[1024];
    if (!ob(init)) return thr(e, "RWLoginFailedException", "API not initialized");
    const char *path = datapath(init, buf, sizeof buf);
    if (!path) return thr(e, "RWLoginFailedException", "No search server given (RWSERVER)");
    if (strcmp(path, D.path) && !loaddata(path))
        return thr(e, "RWLoginFailedException", "Cannot reach search server %s", path);
    char *u = js(e, ju), *p = js(e, jp);
    User *us = finduser(u ? u : "", dom);
#ifdef HL_CLIENT_SERVER
    int ok = us && !strcmp(us->pw, p ? p : "");
#else
    int ok = us != NULL;   /* standalone: local libraries, no server password */
#endif
    if (!ok) thr(e, "RWLoginFailedException", "Invalid user or password for %s%s%s", u, dom ? "@" : "", dom ? dom : "");
    free(u); free(p);
    return ok ? newh(K_LOGIN, init, NULL) : 0;
}
F(jlong, RWLoginSession_login)(JNIEnv *e, jobject o, jlong init, jstring u, jstring p) { return dologin(e, init, u, p, NULL); }
F(jlong, RWLoginSession_login_1key)(JNIEnv *e, jobject o, jlong init, jstring k, jstring v) { return dologin(e, init, k, v, NULL); }
F(jlong, RWLoginSession_login_1domain)(JNIEnv *e, jobject o, jlong init, jstring dom, jstring u, jstring p)
{
    char *d = js(e, dom);
    jlong r = dologin(e, init, u, p, d);
    free(d);
    return r;
}
F(void, RWLoginSession_change_1password)(JNIEnv *e, jobject o, jlong h, jstring ju, jstring jo, jstring jn)
{
    char *u = js(e, ju), *old = js(e, jo), *nw = js(e, jn);
    User *us = finduser(u, NULL);
    if (!us || strcmp(us->pw, old)) thr(e, "RWBadParametersException", "Invalid user or password");
    else rep(&us->pw, nw);
    free(u); free(old); free(nw);
}
F(jstring, RWLoginSession_check_1license)(JNIEnv *e, jobject o, jlong h, jstring feat)
{
    /* stands in for the licence server: it always refuses */
    char *f = js(e, feat);
    thr(e, "RWNotFoundException", "No licence for feature %s", f);
    free(f);
    return NULL;
}
F(jint, RWLoginSession_get_1server_1count)(JNIEnv *e, jobject o, jlong h) { return D.ns; }
F(jstring, RWLoginSession_get_1server_1name)(JNIEnv *e, jobject o, jlong h, jint i)
{
    if (i < 1 || i > D.ns) { thr(e, "RWNotFoundException", "Server %d not found", i); return NULL; }
    return S(e, D.srv[i - 1]);
}
F(jint, RWLoginSession_get_1library_1count)(JNIEnv *e, jobject o, jlong h) { return D.nl; }
F(void, RWLibrary_get_1library_1info)(JNIEnv *e, jobject o, jlong h, jint i)
{
    if (i < 1 || i > D.nl) { thr(e, "RWNotFoundException", "Library %d not found", i); return; }
    Lib *l = &D.l[i - 1];
    setS(e, o, "name", l->name); setS(e, o, "owner", l->owner); setS(e, o, "description", l->desc);
    setS(e, o, "source", l->src); setS(e, o, "displayName", l->disp);
    setI(e, o, "indexFlags", 0); setI(e, o, "fieldCount", l->nf);
}
F(jobjectArray, RWLoginSession_get_1list)(JNIEnv *e, jclass c, jlong h, jint type, jstring jl, jstring jf)
{
    char *lang = js(e, jl), *forid = js(e, jf);
    int idx[128], n = 0;
    for (int i = 0; i < D.ni; i++) {
        Item *it = &D.it[i];
        if (it->type == type && (!*it->lang || !lang || lower_eq(it->lang, lang)) && (!forid || !*forid || !strcmp(it->forid, forid)))
            idx[n++] = i;
    }
    free(lang); free(forid);
    if (!n) return NULL;
    jclass k = (*e)->FindClass(e, P "RWListItem");
    jmethodID ct = (*e)->GetMethodID(e, k, "<init>", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    jmethodID st = (*e)->GetMethodID(e, k, "setListType", "(I)V");
    jobjectArray a = (*e)->NewObjectArray(e, n, k, NULL);
    for (int i = 0; i < n; i++) {
        Item *it = &D.it[idx[i]];
        jobject x = (*e)->NewObject(e, k, ct, S(e, it->id), S(e, it->name), S(e, it->desc));
        (*e)->CallVoidMethod(e, x, st, it->type);
        if ((*e)->ExceptionCheck(e)) return NULL;
        (*e)->SetObjectArrayElement(e, a, i, x);
        (*e)->DeleteLocalRef(e, x);
    }
    return a;
}
F(jboolean, RWLoginSession_check_1user_1credential)(JNIEnv *e, jclass c, jlong h, jstring jc)
{
    char *n = js(e, jc);
    int r = 0;
    for (int i = 0; i < ncred; i++) if (!strcmp(cred_n[i], n)) r = 1;
    free(n);
    return r;
}
F(void, RWLoginSession_save_1user_1credential)(JNIEnv *e, jclass c, jlong h, jstring jc, jstring jv, jstring jd)
{
    char *n = js(e, jc);
    int i = 0;
    while (i < ncred && strcmp(cred_n[i], n)) i++;
    if (i == 32) { free(n); return; }
    if (i == ncred) { cred_n[ncred++] = n; cred_v[i] = NULL; } else free(n);
    free(cred_v[i]); cred_v[i] = js(e, jv);
}

/* ---------------------------------------------------------------- threads and queries */
F(jlong, RWUtilityThread_get_1thread_1handle)(JNIEnv *e, jobject o, jlong login)
{
    Thr *t = calloc(1, sizeof(Thr));
    t->mix[0] = 1; t->qtype = 0x20;
    return newh(K_THR, login, t);
}
static void clearres(Thr *t)
{
    for (int i = 0; i < t->nr; i++) free(t->r[i].h);
    free(t->r); t->r = NULL; t->nr = 0;
}
F(void, RWUtilityThread_close_1query_1thread)(JNIEnv *e, jobject o, jlong h)
{
    Obj *b = ob(h);
    if (!b || b->kind != K_THR) return;
    Thr *t = b->p;
    clearres(t);
    free(t->dset);
    free(t);
    freeh(h);
}
F(void, RWQuery_open_1query)(JNIEnv *e, jobject o, jlong h, jint mode) { GT(h, ); t->open = 1; t->mode = mode; }
F(void, RWQuery_close_1query)(JNIEnv *e, jobject o, jlong h) { GT(h, ); t->open = 0; t->state = 0; }
F(void, RWQuery_stop_1query)(JNIEnv *e, jobject o, jlong h) { GT(h, ); t->state = 0; }
F(void, RWQuery_halt)(JNIEnv *e, jobject o, jlong h) { GT(h, ); t->state = 0; }
F(void, RWQuery_suspend)(JNIEnv *e, jobject o, jlong h) { }
F(void, RWQuery_set_1query_1library)(JNIEnv *e, jobject o, jlong h, jstring jn)
{
    GT(h, );
    char *n = js(e, jn);
    int i = 0;
    while (i < D.nl && !lower_eq(D.l[i].name, n)) i++;
    if (i == D.nl) thr(e, "RWException", "Library %s not found", n);
    else t->sel[i] = 1;
    free(n);
}
F(void, RWQuery_remove_1all_1libraries)(JNIEnv *e, jobject o, jlong h) { GT(h, ); memset(t->sel, 0, sizeof t->sel); }
/* the fields of the selected libraries (of all when none is selected), each name once */
static int qfields(Thr *t, Field **out)
{
    int n = 0, any = 0;
    for (int i = 0; i < D.nl; i++) any |= t->sel[i];
    for (int i = 0; i < D.nl; i++) {
        if (any && !t->sel[i]) continue;
        for (int j = 0; j < D.l[i].nf; j++) {
            int k = 0;
            while (k < n && !lower_eq(out[k]->name, D.l[i].f[j].name)) k++;
            if (k == n && n < 64) out[n++] = &D.l[i].f[j];
        }
    }
    return n;
}
F(jint, RWQuery_get_1field_1count)(JNIEnv *e, jobject o, jlong h) { GT(h, 0); Field *f[64]; return qfields(t, f); }
F(void, RWLibraryField_get_1field_1info)(JNIEnv *e, jobject o, jlong h, jstring jl, jint i)
{
    Field *fl[64], *f = NULL;
    int n = 0;
    char *ln = js(e, jl);
    if (ln && *ln) {
        for (int k = 0; k < D.nl; k++)
            if (lower_eq(D.l[k].name, ln)) { n = D.l[k].nf; if (i >= 1 && i <= n) f = &D.l[k].f[i - 1]; }
    } else {
        GT(h, ); n = qfields(t, fl);
        if (i >= 1 && i <= n) f = fl[i - 1];
    }
    free(ln);
    if (!f) { thr(e, "RWNotFoundException", "Field %d not found", i); return; }
    setS(e, o, "name", f->name); setS(e, o, "info1", f->info); setS(e, o, "info2", ""); setS(e, o, "info3", "");
    setI(e, o, "id", i); setI(e, o, "size", f->size); setI(e, o, "type", f->type); setI(e, o, "flags", f->flags);
}

/* query strings: the body one, and one per key (a field name, or a language) */
static void setq(Thr *t, const char *key, const char *s)
{
    t->hascur = 0;
    if (!key) { rep(&t->q, s); return; }
    int i = 0;
    while (i < t->nfq && !lower_eq(t->fk[i], key)) i++;
    if (i == 8) return;
    if (i == t->nfq) { t->fk[t->nfq++] = dup(key); t->fv[i] = NULL; }
    rep(&t->fv[i], s);
}
static char *bytes(JNIEnv *e, jbyteArray b)
{
    int n = b ? (*e)->GetArrayLength(e, b) : 0;
    char *s = calloc(1, n + 1);
    if (n) (*e)->GetByteArrayRegion(e, b, 0, n, (jbyte *)s);
    return s;
}
F(void, RWQuery_set_1query_1string__JLjava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jstring q)
{
    GT(h, ); char *s = js(e, q); setq(t, NULL, s); free(s);
}
F(void, RWQuery_set_1query_1string__J_3B)(JNIEnv *e, jobject o, jlong h, jbyteArray q)
{
    GT(h, ); char *s = bytes(e, q); setq(t, NULL, s); free(s);
}
F(void, RWQuery_set_1query_1string__JLjava_lang_String_2Ljava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jstring q, jstring k)
{
    GT(h, ); char *s = js(e, q), *c = js(e, k); setq(t, c, s); free(s); free(c);
}
F(void, RWQuery_set_1query_1string__J_3BLjava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jbyteArray q, jstring k)
{
    GT(h, ); char *s = bytes(e, q), *c = js(e, k); setq(t, c, s); free(s); free(c);
}
F(jstring, RWQuery_get_1query_1string__J)(JNIEnv *e, jobject o, jlong h) { GT(h, NULL); return S(e, t->q ? t->q : ""); }
F(jstring, RWQuery_get_1query_1string__JLjava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jstring k)
{
    GT(h, NULL);
    char *c = js(e, k);
    const char *r = "";
    for (int i = 0; i < t->nfq; i++) if (lower_eq(t->fk[i], c)) r = t->fv[i];
    free(c);
    return S(e, r);
}
F(void, RWQuery_delete_1query_1string)(JNIEnv *e, jobject o, jlong h)
{
    GT(h, );
    rep(&t->q, "");
    for (int i = 0; i < t->nfq; i++) { free(t->fk[i]); free(t->fv[i]); }
    t->nfq = 0;
}
F(void, RWQuery_set_1query_1type)(JNIEnv *e, jobject o, jlong h, jint type, jboolean expand) { GT(h, ); t->qtype = type; t->expert = expand; }
F(jbyteArray, RWQuery_get_1encoded_1query)(JNIEnv *e, jobject o, jlong h, jboolean all)
{
    GT(h, NULL);
    char buf[4200];
    int n = snprintf(buf, sizeof buf, "%d|%s", t->qtype, t->q ? t->q : "");
    if (n >= (int)sizeof buf) n = sizeof buf - 1;
    jbyteArray a = (*e)->NewByteArray(e, n);
    (*e)->SetByteArrayRegion(e, a, 0, n, (jbyte *)buf);
    return a;
}
F(void, RWQuery_set_1encoded_1query)(JNIEnv *e, jobject o, jlong h, jbyteArray b, jboolean asSet, jboolean recur, jboolean fuzzy)
{
    GT(h, );
    char *s = bytes(e, b), *bar = strchr(s, '|');
    if (!bar) thr(e, "RWBadParametersException", "Not an encoded query");
    else { t->qtype = atoi(s); setq(t, NULL, bar + 1); t->recur = recur; }
    free(s);
}

/* properties, kept by name as text */
static const char *pdef[][2] = {
    { "maximum documents to retrieve", "100" }, { "expansion level", "1" }, { "number of QBE words", "10" },
    { "user access list separator character", "," }, { "group access list separator character", "," },
    { "chars per line", "80" }, { "docsum num sentences", "3" } };
static const char *prop(Thr *t, const char *n)
{
    for (int i = 0; i < t->np; i++) if (!strcmp(t->pn[i], n)) return t->pv[i];
    for (unsigned i = 0; i < sizeof pdef / sizeof pdef[0]; i++) if (!strcmp(pdef[i][0], n)) return pdef[i][1];
    return NULL;
}
static void setprop(Thr *t, const char *n, const char *v)
{
    int i = 0;
    while (i < t->np && strcmp(t->pn[i], n)) i++;
    if (i == 64) return;
    if (i == t->np) { t->pn[t->np++] = dup(n); t->pv[i] = NULL; }
    rep(&t->pv[i], v);
}
#define PSET(sig, ctype, fmt) \
F(void, RWQuery_set_1property__JLjava_lang_String_2I##sig)(JNIEnv *e, jobject o, jlong h, jstring jn, jint ty, ctype v) \
{ GT(h, ); char b[64], *n = js(e, jn); snprintf(b, sizeof b, fmt, v); setprop(t, n, b); free(n); }
PSET(I, jint, "%d")
PSET(D, jdouble, "%g")
PSET(C, jchar, "%c")
F(void, RWQuery_set_1property__JLjava_lang_String_2IZ)(JNIEnv *e, jobject o, jlong h, jstring jn, jint ty, jboolean v)
{
    GT(h, ); char *n = js(e, jn); setprop(t, n, v ? "true" : "false"); free(n);
}
F(void, RWQuery_set_1property__JLjava_lang_String_2ILjava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jstring jn, jint ty, jstring v)
{
    GT(h, ); char *n = js(e, jn), *s = js(e, v); setprop(t, n, s); free(n); free(s);
}
#define PGET(name, ctype, expr) \
F(ctype, RWQuery_get_1##name##_1property)(JNIEnv *e, jobject o, jlong h, jstring jn, jint ty) \
{ GT(h, 0); char *n = js(e, jn); const char *v = prop(t, n); free(n); return expr; }
PGET(integer, jint, v ? atoi(v) : 0)
PGET(float, jdouble, v ? atof(v) : 0)
PGET(boolean, jboolean, v && lower_eq(v, "true"))
PGET(char, jchar, v && *v ? (jchar)(unsigned char)*v : ' ')
PGET(string, jstring, S(e, v ? v : ""))
static int iprop(Thr *t, const char *n) { const char *v = prop(t, n); return v ? atoi(v) : 0; }

/* ---------------------------------------------------------------- words of a query */
static void addword(Thr *t, const char *tok, int n, const char *field, int op)
{
    if (t->nw == MW || n >= 64) return;
    Word *w = &t->w[t->nw++];
    memset(w, 0, sizeof *w);
    memcpy(w->orig, tok, n); w->orig[n] = 0;
    strcpy(w->root, w->orig); lower(w->root);
    snprintf(w->field, sizeof w->field, "%s", field ? field : "");
    w->op = op; w->mult = 1; w->type = 1;
    if (strpbrk(w->root, "*?")) {
        w->type = 16;
        for (int i = 0; i < D.nvoc && w->np < 64; i++)
            if (!fnmatch(w->root, D.voc[i], 0)) w->pat[w->np++] = D.voc[i];
        return;
    }
    if (isdigit((unsigned char)w->root[0])) w->type = 10;
    if (t->qtype == 0x20 && iprop(t, "expansion level") > 0)
        for (int i = 0; i < D.nsn && w->nsn < 16; i++)
            if (!strcmp(D.s[i].word, w->root)) w->sn[w->nsn++] = i;
}
/* the words of a query string; for a boolean query -1 when a bracket is not opened, else the brackets left open */
static int words(Thr *t, const char *s, const char *field)
{
    int op = 0, open = 0, gop = 0, dep = 0;
    for (int i = 0; s && s[i];) {
        if (t->qtype == 0x10 && s[i] == '(') { if (!open++) gop = op; op = 0; dep++; }
        if (t->qtype == 0x10 && s[i] == ')' && --dep < 0) return -1;
        if (!wch((unsigned char)s[i]) && s[i] != '*' && s[i] != '?') { i++; continue; }
        int j = i;
        while (s[j] && (wch((unsigned char)s[j]) || s[j] == '*' || s[j] == '?')) j++;
        int n = j - i;
        if (t->qtype == 0x10 && ((n == 3 && (!strncasecmp(s + i, "and", 3) || !strncasecmp(s + i, "not", 3))) || (n == 2 && !strncasecmp(s + i, "or", 2))))
            op = tolower((unsigned char)s[i]) == 'a' ? 0 : tolower((unsigned char)s[i]) == 'o' ? 1 : 2;
        else {
            int k = t->nw;
            addword(t, s + i, j - i, field, op);
            if (t->nw > k) { t->w[k].open = open; t->w[k].gop = gop; t->w[k].dep = dep; }
            op = open = 0;
        }
        i = j;
    }
    return dep;
}
static int isfield(const char *k)
{
    for (int i = 0; i < D.nl; i++)
        for (int j = 0; j < D.l[i].nf; j++) if (lower_eq(D.l[i].f[j].name, k)) return 1;
    return 0;
}
/* query by example: the most frequent longer words of the example document */
static void qbewords(Thr *t)
{
    int id = iprop(t, "QBE document ID"), n = iprop(t, "number of QBE words");
    if (id < 1 || id > D.nd) return;
    Doc *d = &D.d[id - 1];
    char w[MW][64]; int c[MW], nw = 0;
    for (int i = 0; i < d->len;) {
        if (!wch((unsigned char)d->body[i])) { i++; continue; }
        int j = i; while (j < d->len && wch((unsigned char)d->body[j])) j++;
        if (j - i >= 4 && j - i < 64) {
            char x[64]; memcpy(x, d->body + i, j - i); x[j - i] = 0; lower(x);
            int k = 0; while (k < nw && strcmp(w[k], x)) k++;
            if (k < nw) c[k]++; else if (nw < MW) { strcpy(w[nw], x); c[nw++] = 1; }
        }
        i = j;
    }
    for (int m = 0; m < n && m < nw; m++) {
        int b = -1;
        for (int k = 0; k < nw; k++) if (c[k] > 0 && (b < 0 || c[k] > c[b])) b = k;
        if (b < 0) break;
        addword(t, w[b], strlen(w[b]), NULL, 0);
        c[b] = 0;
    }
}
static int parse(Thr *t)
{
    t->nw = 0; t->hascur = 0;
    if (t->qtype == 0x80) { qbewords(t); return 0; }
    int b = words(t, t->q, NULL);
    for (int i = 0; i < t->nfq && !b; i++) b = words(t, t->fv[i], isfield(t->fk[i]) ? t->fk[i] : NULL);
    return b;
}

/* ---------------------------------------------------------------- running a query */
static const char *dfield(Doc *d, const char *n, char *buf, int bn)
{
    if (lower_eq(n, "TITLE")) return d->title;
    if (lower_eq(n, "FILE_NAME")) return d->file;
    if (lower_eq(n, "DOC_LENGTH")) { snprintf(buf, bn, "%d", d->len); return buf; }
    if (lower_eq(n, "LIBRARY")) return D.l[d->lib].name;
    int ln = strlen(n);
    for (const char *p = d->kv; p && *p;) {
        const char *eq = strchr(p, '='), *end = strchr(p, ';');
        if (!end) end = p + strlen(p);
        if (eq && eq < end && eq - p == ln && !strncasecmp(p, n, ln)) {
            snprintf(buf, bn, "%.*s", (int)(end - eq - 1), eq + 1);
            return buf;
        }
        p = *end ? end + 1 : end;
    }
    return NULL;
}
static Hit *H; static int nH, aH;
static int occur(Doc *d, const char *pat, int rank, int type, int wi)
{
    int n = strlen(pat), c = 0;
    for (int i = 0; i + n <= d->len; i++) {
        if ((i && wch((unsigned char)d->body[i - 1])) || strncasecmp(d->body + i, pat, n) || wch((unsigned char)d->body[i + n])) continue;
        c++;
        /* one hit a word: an exact query word (type 0) takes the place of an expansion found there */
        int k = 0;
        while (k < nH && H[k].off != i) k++;
        if (k < nH && (type || !H[k].type)) continue;
        if (nH == aH) H = realloc(H, sizeof(Hit) * (aH = aH * 2 + 16));
        int l = 0;
        while (d->lo[l + 1] <= i) l++;
        H[k] = (Hit){ i, n, l + 1, i - d->lo[l], rank > 100 ? 100 : rank, type, wi };
        nH += k == nH;
    }
    return c;
}
static int fieldhas(Doc *d, const char *f, Word *w)
{
    char buf[512];
    const char *v = dfield(d, f, buf, sizeof buf);
    for (int i = 0; v && v[i];) {
        if (!wch((unsigned char)v[i])) { i++; continue; }
        int j = i; char x[64];
        while (v[j] && wch((unsigned char)v[j])) j++;
        snprintf(x, sizeof x, "%.*s", j - i, v + i); lower(x);
        if (!fnmatch(w->root, x, 0)) return 1;
        i = j;
    }
    return 0;
}
/* a number field's value, or a date field's as yyyymmdd (from y-m-d, or m/d/y when it starts with no year) */
static double fnum(Doc *d, const char *f, int date)
{
    char b[512];
    const char *s = dfield(d, f, b, sizeof b);
    int y = 0, m = 0, dd = 0;
    if (!date) return s ? atof(s) : 0;
    if (s && sscanf(s, "%d%*[-/.]%d%*[-/.]%d", &y, &m, &dd) == 3 && y <= 31) { int k = y; y = dd; dd = m; m = k; }
    return y * 10000.0 + m * 100 + dd;
}
static Thr *ST;
static int comp(Thr *t, Res *r)
{
    int s = t->mix[0] + t->mix[1] + t->mix[2] + t->mix[3];
    return s ? (r->coarse * t->mix[0] + r->fine * t->mix[1] + r->maxh * t->mix[2] + r->avg * t->mix[3]) / s : 0;
}
static int keycmp(const void *a, const void *b)
{
    const Res *x = a, *y = b;
    Thr *t = ST;
    int order[8];
    for (int i = 0; i < t->nk; i++) order[i] = i;
    for (int i = 1; i < t->nk; i++)
        for (int j = i; j > 0 && t->ks[order[j]] < t->ks[order[j - 1]]; j--) { int s = order[j]; order[j] = order[j - 1]; order[j - 1] = s; }
    for (int k = 0; k < t->nk; k++) {
        int i = order[k], c = 0;
        Doc *dx = &D.d[x->d], *dy = &D.d[y->d];
        char b1[512], b2[512];
        const char *s1, *s2;
        switch (t->kt[i]) {
        case 1: case 2:
            s1 = dfield(dx, t->kf[i], b1, sizeof b1); s2 = dfield(dy, t->kf[i], b2, sizeof b2);
            c = t->kt[i] == 1 ? strcasecmp(s1 ? s1 : "", s2 ? s2 : "") : strcmp(s1 ? s1 : "", s2 ? s2 : "");
            break;
        case 3: c = x->sortr - y->sortr; break;
        case 4: c = x->coarse - y->coarse; break;
        case 5: c = x->maxh - y->maxh; break;
        case 6: c = x->fine - y->fine; break;
        case 7: c = x->avg - y->avg; break;
        case 8: c = x->nh - y->nh; break;
        case 9: c = strcmp(D.l[dx->lib].name, D.l[dy->lib].name); break;
        case 10: c = strcmp(dx->file, dy->file); break;
        case 11: c = x->d - y->d; break;
        case 12: c = (dx->off > dy->off) - (dx->off < dy->off); break;
        case 13: c = dx->len - dy->len; break;
        case 14: c = x->rnd - y->rnd; break;
        case 17: case 18: {
            double a = fnum(dx, t->kf[i], t->kt[i] == 17), b = fnum(dy, t->kf[i], t->kt[i] == 17);
            c = (a > b) - (a < b);
            break;
        }
        }
        if (c) return t->ka[i] ? c : -c;
    }
    return 0;
}
static int rankcmp(const void *a, const void *b)
{
    const Res *x = a, *y = b;
    return x->sortr != y->sortr ? y->sortr - x->sortr : x->d - y->d;
}
static int hitcmp(const void *a, const void *b) { return ((const Hit *)a)->off - ((const Hit *)b)->off; }
static void sortres(Thr *t)
{
    for (int i = 0; i < t->nr; i++) { t->r[i].sortr = comp(t, &t->r[i]); t->r[i].rnd = rand() & 0xffff; }
    ST = t;
    if (t->nk) qsort(t->r, t->nr, sizeof(Res), keycmp);
}
/* a boolean query's value over the words found (m): a bracketed group is evaluated first */
static int comb(int v, int op, int x) { return x < 0 ? v : v < 0 ? (op == 2 ? !x : x) : op == 1 ? v || x : op == 2 ? v && !x : v && x; }
static int boolval(Thr *t, int *m)
{
    int v = -1, sv[MW], so[MW], sd[MW], sp = 0;
    for (int i = 0; i <= t->nw; i++) {
        Word *w = &t->w[i < t->nw ? i : 0];
        int d = i < t->nw ? w->dep - w->open : 0;
        for (; sp && sd[sp - 1] >= d; sp--) v = comb(sv[sp - 1], so[sp - 1], v);
        if (i == t->nw) break;
        if (w->open) { sv[sp] = v; so[sp] = w->gop; sd[sp++] = d; v = -1; }
        v = comb(v, w->op, w->del ? -1 : m[i] > 0);
    }
    return v;
}
static char *domaindocs(Thr *t);
static void run(Thr *t)
{
    clearres(t);
    char *dd = domaindocs(t);
    int act = 0;
    for (int i = 0; i < t->nw; i++) act += !t->w[i].del;
    for (int di = 0; di < D.nd; di++) {
        Doc *d = &D.d[di];
        if (!t->sel[d->lib] || (t->recur && !(t->dset && t->dset[di])) || (dd && !dd[di])) continue;
        int m[MW] = { 0 }, nm = 0;
        nH = 0;
        for (int i = 0; i < t->nw; i++) {
            Word *w = &t->w[i];
            if (w->del) continue;
            if (*w->field) m[i] = fieldhas(d, w->field, w);
            else if (w->type == 16) {
                for (int p = 0; p < w->np; p++) if (!w->pdel[p]) m[i] += occur(d, w->pat[p], 40 * w->mult, 2, i);
            } else {
                m[i] = occur(d, w->root, 50 * w->mult, 0, i);
                for (int s = 0; s < w->nsn; s++) {
                    Sense *sn = &D.s[w->sn[s]];
                    if (!w->sdel[s])
                        for (int x = 0; x < sn->ne; x++) m[i] += occur(d, sn->exp[x], sn->w[x] * w->mult / 2, 1, i);
                }
            }
            nm += m[i] > 0;
        }
        if (t->qtype == 0x10 ? boolval(t, m) <= 0 : !nm) continue;
        t->r = realloc(t->r, sizeof(Res) * (t->nr + 1));
        Res *r = &t->r[t->nr++];
        memset(r, 0, sizeof *r);
        r->d = di; r->nh = nH; r->line = 1;
        r->h = malloc(sizeof(Hit) * (nH + 1));
        memcpy(r->h, H, sizeof(Hit) * nH);
        qsort(r->h, nH, sizeof(Hit), hitcmp);
        int sum = 0;
        for (int k = 0; k < nH; k++) { sum += r->h[k].rank; if (r->h[k].rank > r->maxh) r->maxh = r->h[k].rank; }
        r->avg = nH ? sum / nH : 0;
        r->coarse = act ? 100 * nm / act : 0;
        if (r->coarse > 100) r->coarse = 100;
        r->fine = r->coarse / 2 + 10 * nH > 100 ? 100 : r->coarse / 2 + 10 * nH;
        r->sortr = comp(t, r);
    }
    free(dd);
    qsort(t->r, t->nr, sizeof(Res), rankcmp);
    int max = iprop(t, "maximum documents to retrieve");
    if (max > 0 && t->nr > max) {
        for (int i = max; i < t->nr; i++) free(t->r[i].h);
        t->nr = max;
    }
    sortres(t);
}
F(void, RWQuery_start_1query)(JNIEnv *e, jobject o, jlong h)
{
    GT(h, );
    clearres(t);
    int b = parse(t);
    t->state = 0;
    if (b) thr(e, b < 0 ? "RWQueryNoLPException" : "RWQueryNoRPException", "Missing %s parenthesis in the query string", b < 0 ? "left" : "right");
}
F(jint, RWQuery_execute)(JNIEnv *e, jobject o, jlong h)
{
    GT(h, 0);
    if (t->state == 8) return 8;
    if (!t->nw) {
        thr(e, t->qtype == 0x80 ? "RWException" : "RWNullQueryException", t->qtype == 0x80 ? "No words from the example document" : "Query string is empty");
        return 0;
    }
    if (t->expert && t->state != 3) return t->state = 3;
    run(t);
    return t->state = 8;
}
F(jint, RWQuery_get_1result_1doc_1count)(JNIEnv *e, jobject o, jlong h) { GT(h, 0); return t->nr; }
F(void, RWQuery_activate_1doc_1set)(JNIEnv *e, jobject o, jlong h, jboolean on) { GT(h, ); t->recur = on; }
static Res *res(JNIEnv *e, Thr *t, int n)
{
    if (n < 1 || n > t->nr) { thr(e, "RWException", "Document %d is not in the result list (%d documents)", n, t->nr); return NULL; }
    return &t->r[n - 1];
}
#define GR(h, n, r) GT(h, r); Res *rs = res(e, t, n); if (!rs) return r; Doc *d = &D.d[rs->d]; (void)d
F(void, RWQuery_add_1to_1doc_1set)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GT(h, );
    if (n < 1 || n > t->nr) { thr(e, "java/lang/ArrayIndexOutOfBoundsException", "Document %d is not in the result list", n); return; }
    if (!t->dset) t->dset = calloc(D.nd + 1, 1);
    t->dset[t->r[n - 1].d] = 1;
}
F(void, RWQuery_delete_1doc_1set)(JNIEnv *e, jobject o, jlong h) { GT(h, ); free(t->dset); t->dset = NULL; }
F(void, RWQuery_add_1doc_1from_1lib)(JNIEnv *e, jobject o, jlong h, jstring jl, jint n, jstring c)
{
    GT(h, );
    char *ln = js(e, jl);
    int k = 0, di = -1;
    for (int i = 0; i < D.nd && di < 0; i++) if (lower_eq(D.l[D.d[i].lib].name, ln) && ++k == n) di = i;
    free(ln);
    if (di < 0) { thr(e, "RWNotFoundException", "Document %d not found", n); return; }
    t->r = realloc(t->r, sizeof(Res) * (t->nr + 1));
    t->r[t->nr++] = (Res){ di, 0, 0, 0, 0, 0, 0, 1, NULL };
}
F(void, RWQuery_add_1doc_1from_1idxref)(JNIEnv *e, jobject o, jlong h, jstring ref, jstring c)
{
    /* an index reference is "library:number" */
    char *r = js(e, ref), *p = strchr(r, ':');
    if (p) *p++ = 0;
    jstring l = S(e, r);
    int n = p ? atoi(p) : 0;
    free(r);
    if (!n) { thr(e, "RWBadParametersException", "Invalid index reference"); return; }
    Java_com_drameren_hl_RWQuery_add_1doc_1from_1lib(e, o, h, l, n, c);
}
F(void, RWQuery_add_1prefetch_1field)(JNIEnv *e, jobject o, jlong h, jstring f) { GT(h, ); if (t->npf < 16) t->pf[t->npf++] = js(e, f); }
F(void, RWQuery_clear_1prefetch_1fields)(JNIEnv *e, jobject o, jlong h) { GT(h, ); while (t->npf) free(t->pf[--t->npf]); }
F(void, RWQuery_set_1view_1parser_1state)(JNIEnv *e, jobject o, jlong h, jstring s) { GT(h, ); free(t->vps); t->vps = js(e, s); }
F(void, RWQuery_set_1option)(JNIEnv *e, jobject o, jlong h, jint type, jstring v)
{
    Java_com_drameren_hl_RWLoginSession_set_1option(e, o, h, type, v);
}

/* sorting */
F(jint, RWQuery_get_1sort_1key_1count)(JNIEnv *e, jobject o, jlong h) { GT(h, 0); return t->nk; }
F(void, RWDocSortKey_get_1key_1info)(JNIEnv *e, jobject o, jlong h, jint i)
{
    GT(h, );
    if (i < 1 || i > t->nk) { thr(e, "RWNotFoundException", "Sort key %d not found", i); return; }
    setI(e, o, "keyType", t->kt[i - 1]); setS(e, o, "fieldName", t->kf[i - 1]);
    setI(e, o, "sequence", t->ks[i - 1]); setZ(e, o, "isAscending", t->ka[i - 1]);
}
F(void, RWQuery_set_1sort_1key)(JNIEnv *e, jobject o, jlong h, jint type, jstring jf, jint seq, jboolean asc)
{
    GT(h, );
    if (type == 15 || type == 16 || type == 19) { thr(e, "RWNotImplementedException", "Sort key type %d is not implemented", type); return; }
    int i = 0;
    while (i < t->nk && t->ks[i] != seq) i++;
    if (i == 8) { thr(e, "RWException", "Too many sort keys"); return; }
    if (i == t->nk) { t->nk++; t->kf[i] = NULL; }
    free(t->kf[i]); t->kf[i] = js(e, jf);
    t->kt[i] = type; t->ks[i] = seq; t->ka[i] = asc;
}
F(void, RWQuery_delete_1sort_1key)(JNIEnv *e, jobject o, jlong h, jint type, jstring jf)
{
    GT(h, );
    char *f = js(e, jf);
    int n = 0;
    for (int i = 0; i < t->nk; i++) {
        if (!type || (t->kt[i] == type && (!*f || lower_eq(f, t->kf[i])))) { free(t->kf[i]); continue; }
        t->kt[n] = t->kt[i]; t->kf[n] = t->kf[i]; t->ks[n] = t->ks[i]; t->ka[n] = t->ka[i]; n++;
    }
    t->nk = n;
    free(f);
}
F(void, RWQuery_resort_1doc_1list)(JNIEnv *e, jobject o, jlong h)
{
    GT(h, );
    ST = t;
    qsort(t->r, t->nr, sizeof(Res), rankcmp);
    sortres(t);
}
F(void, RWQuery_set_1composite_1rank_1mix)(JNIEnv *e, jobject o, jlong h, jint a, jint b, jint c, jint d)
{
    GT(h, );
    if (a < 0 || b < 0 || c < 0 || d < 0 || a + b + c + d == 0) { thr(e, "RWBadParametersException", "Invalid composite rank mix"); return; }
    t->mix[0] = a; t->mix[1] = b; t->mix[2] = c; t->mix[3] = d;
    for (int i = 0; i < t->nr; i++) t->r[i].sortr = comp(t, &t->r[i]);
}
static jintArray mix(JNIEnv *e, jlong h)
{
    GT(h, NULL);
    jintArray a = (*e)->NewIntArray(e, 4);
    (*e)->SetIntArrayRegion(e, a, 0, 4, t->mix);
    return a;
}
F(jintArray, RWQuery_get_1composite_1rank_1mix)(JNIEnv *e, jobject o, jlong h) { return mix(e, h); }
F(jintArray, RWResultDoc_get_1composite_1rank_1mix)(JNIEnv *e, jobject o, jlong h) { return mix(e, h); }

/* ---------------------------------------------------------------- result documents */
F(void, RWResultDoc_get_1doc_1info)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GR(h, n, );
    setS(e, o, "libName", D.l[d->lib].name);
    setI(e, o, "docId", rs->d + 1); setI(e, o, "hitCount", rs->nh);
    setI(e, o, "coarseRank", rs->coarse); setI(e, o, "fineRank", rs->fine);
    setI(e, o, "maxHitRank", rs->maxh); setI(e, o, "avgHitRank", rs->avg); setI(e, o, "sortRank", rs->sortr);
}
static jstring fieldval(JNIEnv *e, Doc *d, jstring jn)
{
    char buf[512], *n = js(e, jn);
    const char *v = dfield(d, n, buf, sizeof buf);
    if (!v) thr(e, "RWException", "Field %s not found", n);
    free(n);
    return v ? S(e, v) : NULL;
}
F(jstring, RWResultDoc_get_1doc_1field_1value)(JNIEnv *e, jobject o, jlong h, jint n, jstring f) { GR(h, n, NULL); return fieldval(e, d, f); }
F(jstring, RWQuery_get_1field_1value)(JNIEnv *e, jobject o, jlong h, jint n, jstring f) { GR(h, n, NULL); return fieldval(e, d, f); }
F(jint, RWResultDoc_get_1field_1flags)(JNIEnv *e, jobject o, jlong h, jint n, jstring jf)
{
    GR(h, n, 0);
    char *f = js(e, jf);
    Lib *l = &D.l[d->lib];
    int r = -1;
    for (int i = 0; i < l->nf; i++) if (lower_eq(l->f[i].name, f)) r = l->f[i].flags;
    if (r < 0) thr(e, "RWException", "Field %s not found", f);
    free(f);
    return r;
}
static jstring fullname(JNIEnv *e, jlong h, int n)
{
    GR(h, n, NULL);
    char b[1024];
    snprintf(b, sizeof b, "%s/%s", D.l[d->lib].src, d->file);
    return S(e, b);
}
F(jstring, RWResultDoc_get_1doc_1full_1file_1name)(JNIEnv *e, jobject o, jlong h, jint n) { return fullname(e, h, n); }
F(jstring, RWQuery_get_1doc_1full_1file_1name)(JNIEnv *e, jobject o, jlong h, jint n) { return fullname(e, h, n); }
F(jstring, RWResultDoc_get_1cust_1id)(JNIEnv *e, jobject o, jlong h, jstring lib) { return S(e, "URL"); }
F(void, RWResultDoc_open_1doc)(JNIEnv *e, jobject o, jlong h, jint n, jint mls) { GR(h, n, ); rs->line = 1; }
F(void, RWResultDoc_close_1doc)(JNIEnv *e, jobject o, jlong h, jint n) { }
F(jint, RWResultDoc_get_1doc_1size)(JNIEnv *e, jobject o, jlong h, jint n) { GR(h, n, 0); return d->len; }
F(jint, RWResultDoc_get_1line_1count)(JNIEnv *e, jobject o, jlong h, jint n) { GR(h, n, 0); return d->nl; }
F(void, RWResultDoc_goto_1line)(JNIEnv *e, jobject o, jlong h, jint n, jint l)
{
    GR(h, n, );
    if (l < 1 || l > d->nl) { thr(e, "RWNotFoundException", "Line %d not found (%d lines)", l, d->nl); return; }
    rs->line = l;
}
F(jint, RWResultDoc_get_1line_1number)(JNIEnv *e, jobject o, jlong h, jint n) { GR(h, n, 0); return rs->line; }
F(jint, RWResultDoc_get_1line_1number_1from_1offset)(JNIEnv *e, jobject o, jlong h, jint n, jint off)
{
    GR(h, n, 0);
    int l = 0;
    while (l < d->nl - 1 && d->lo[l + 1] <= off) l++;
    return l + 1;
}
F(jint, RWResultDoc_get_1line_1offset)(JNIEnv *e, jobject o, jlong h, jint n) { GR(h, n, 0); return d->lo[rs->line - 1]; }
static char *linetext(Doc *d, int l, char *b, int bn)
{
    int s = d->lo[l - 1], n = d->lo[l] - s - 1;
    snprintf(b, bn, "%.*s", n, d->body + s);
    return b;
}
F(jstring, RWResultDoc_get_1line_1text)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GR(h, n, NULL);
    char b[4096];
    return d->nl ? S(e, linetext(d, rs->line, b, sizeof b)) : S(e, "");
}
/* the text from a to b with the hits in it in brackets */
static char *marked(Doc *d, Res *rs, int a, int b)
{
    char *m = malloc((b - a) + 2 * rs->nh + 1), *p = m;
    int at = a;
    for (int k = 0; k < rs->nh; k++) {
        Hit *x = &rs->h[k];
        if (x->off < at || x->off + x->len > b) continue;
        p += sprintf(p, "%.*s[%.*s]", x->off - at, d->body + at, x->len, d->body + x->off);
        at = x->off + x->len;
    }
    sprintf(p, "%.*s", b - at, d->body + at);
    return m;
}
F(jstring, RWResultDoc_get_1line_1hilight)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GR(h, n, NULL);
    int s = d->lo[rs->line - 1], en = d->lo[rs->line] - 1, any = 0;
    for (int k = 0; k < rs->nh; k++) any |= rs->h[k].line == rs->line;
    if (!any) return S(e, "");
    char *m = marked(d, rs, s, en);
    jstring r = S(e, m);
    free(m);
    return r;
}
F(jstring, RWResultDoc_get_1highlighted_1filter_1doc)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GR(h, n, NULL);
    char *m = marked(d, rs, 0, d->len);
    jstring r = S(e, m);
    free(m);
    return r;
}
static jint rawtext(JNIEnv *e, Doc *d, int off, jbyteArray buf, int at, int len)
{
    if (off < 0 || at < 0 || len < 0) { thr(e, "RWException", "Invalid offset"); return 0; }
    int n = off >= d->len ? 0 : (d->len - off < len ? d->len - off : len);
    if (n) (*e)->SetByteArrayRegion(e, buf, at, n, (jbyte *)d->body + off);
    return n;
}
F(jint, RWResultDoc_get_1doc_1raw_1text)(JNIEnv *e, jobject o, jlong h, jint n, jint off, jbyteArray b, jint at, jint len)
{
    GR(h, n, 0);
    return rawtext(e, d, off, b, at, len);
}
static Doc *docbyid(JNIEnv *e, int id, jstring jl)
{
    char *l = js(e, jl);
    Doc *d = id >= 1 && id <= D.nd && (!l || !*l || lower_eq(D.l[D.d[id - 1].lib].name, l)) ? &D.d[id - 1] : NULL;
    if (!d) thr(e, "RWException", "Document %d not found in library %s", id, l ? l : "");
    free(l);
    return d;
}
F(jint, RWLoginSession_get_1doc_1raw_1text_1from_1lib)(JNIEnv *e, jobject o, jlong h, jint id, jstring l, jint off, jbyteArray b, jint at, jint len)
{
    Doc *d = docbyid(e, id, l);
    return d ? rawtext(e, d, off, b, at, len) : 0;
}
F(jstring, RWLoginSession_get_1doc_1field_1value)(JNIEnv *e, jobject o, jlong h, jint id, jstring l, jstring f, jint type)
{
    Doc *d = docbyid(e, id, l);
    return d ? fieldval(e, d, f) : NULL;
}
/* hit offsets count the markup tags of the server: 23 before each hit, 8 after */
F(void, RWDocHit_get_1hit_1info)(JNIEnv *e, jobject o, jlong h, jint n, jint k)
{
    GR(h, n, );
    if (k < 1 || k > rs->nh) { thr(e, "RWNotFoundException", "Hit %d not found", k); return; }
    Hit *x = &rs->h[k - 1];
    int before = 0;
    for (int i = 0; i < k - 1; i++) before += rs->h[i].line == x->line;
    setI(e, o, "lineNum", x->line); setI(e, o, "rankPercent", x->rank);
    setI(e, o, "offset", d->lo[x->line - 1] + x->pos + 23 + 31 * before);
    setI(e, o, "length", x->len); setI(e, o, "type", x->type);
}
F(jobjectArray, RWResultDoc_get_1raw_1hits)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GR(h, n, NULL);
    jclass k = (*e)->FindClass(e, P "RWDocRawHit");
    jmethodID ct = (*e)->GetMethodID(e, k, "<init>", "()V");
    jobjectArray a = (*e)->NewObjectArray(e, rs->nh, k, NULL);
    for (int i = 0; i < rs->nh; i++) {
        jobject x = (*e)->NewObject(e, k, ct);
        setI(e, x, "charOffset", rs->h[i].off); setI(e, x, "numWords", 1); setI(e, x, "strength", rs->h[i].rank);
        (*e)->SetObjectArrayElement(e, a, i, x);
        (*e)->DeleteLocalRef(e, x);
    }
    return a;
}
F(void, RWResultDoc_ask_1why)(JNIEnv *e, jobject o, jlong h, jint n, jint l, jint pos)
{
    GR(h, n, );
    for (int k = 0; k < rs->nh; k++)
        if (rs->h[k].line == l && rs->h[k].pos == pos) {
            t->cur = t->w[rs->h[k].w];
            t->hascur = 1;
            return;
        }
    thr(e, "RWNotFoundException", "No hit at line %d offset %d", l, pos);
}

/* ---------------------------------------------------------------- words, senses, expansions */
static Word *W(JNIEnv *e, Thr *t, int n)
{
    if (t->hascur && n == 1) return &t->cur;
    if (n < 1 || n > t->nw) { thr(e, "RWNotFoundException", "Word %d not found", n); return NULL; }
    return &t->w[n - 1];
}
#define GW(h, n, r) GT(h, r); Word *w = W(e, t, n); if (!w) return r
F(jint, RWQuery_get_1word_1count)(JNIEnv *e, jobject o, jlong h) { GT(h, 0); t->hascur = 0; return t->nw; }
F(void, RWQueryWord_get_1word_1info)(JNIEnv *e, jobject o, jlong h, jint n)
{
    GW(h, n, );
    setI(e, o, "wordType", w->type);
    setI(e, o, "wordFlags", (w->del ? 0x20000 : 0) | (isupper((unsigned char)w->orig[0]) ? 0x08000 : 0));
    setI(e, o, "multiplier", w->mult);
    setS(e, o, "originalWord", w->orig); setS(e, o, "rootWord", w->root); setS(e, o, "fieldName", w->field);
    setZ(e, o, "isDeleted", w->del);
}
F(jint, RWQueryWord_get_1word_1sense_1count)(JNIEnv *e, jobject o, jlong h, jint n) { GW(h, n, 0); return w->nsn; }
F(jint, RWQueryWord_get_1pattern_1expansion_1count)(JNIEnv *e, jobject o, jlong h, jint n) { GW(h, n, 0); return w->np; }
F(void, RWQueryWord_set_1word_1multiplier)(JNIEnv *e, jobject o, jlong h, jint n, jint m) { GW(h, n, ); w->mult = m; }
F(void, RWQueryWord_delete_1word)(JNIEnv *e, jobject o, jlong h, jint n) { GW(h, n, ); w->del = 1; }
F(void, RWQueryWord_undelete_1word)(JNIEnv *e, jobject o, jlong h, jint n) { GW(h, n, ); w->del = 0; }
static Sense *sense(JNIEnv *e, Word *w, int s)
{
    if (s < 1 || s > w->nsn) { thr(e, "RWNotFoundException", "Word sense %d not found", s); return NULL; }
    return &D.s[w->sn[s - 1]];
}
#define GS(h, n, s, r) GW(h, n, r); Sense *sn = sense(e, w, s); if (!sn) return r
static const char *pos_text(int c)
{
    switch (c) {
    case 0: return "adverb"; case 2: return "conjunction"; case 4: return "preposition"; case 8: return "idiom component";
    case 9: return "adjective"; case 13: return "noun"; case 15: return "pronoun"; case 16: return "irregular variants";
    case 17: return "proper noun"; case 21: return "verb";
    }
    return "unknown";
}
F(void, RWWordSense_get_1word_1sense_1info)(JNIEnv *e, jobject o, jlong h, jint n, jint s)
{
    GS(h, n, s, );
    setS(e, o, "definition", sn->def); setS(e, o, "partOfSpeechText", pos_text(sn->cls));
    setI(e, o, "wordClass", sn->cls); setZ(e, o, "isDeleted", w->sdel[s - 1]);
}
F(jint, RWWordSense_get_1word_1expansion_1count)(JNIEnv *e, jobject o, jlong h, jint n, jint s) { GS(h, n, s, 0); return sn->ne; }
F(void, RWWordSense_delete_1word_1sense)(JNIEnv *e, jobject o, jlong h, jint n, jint s) { GS(h, n, s, ); w->sdel[s - 1] = 1; }
F(void, RWWordSense_undelete_1word_1sense)(JNIEnv *e, jobject o, jlong h, jint n, jint s) { GS(h, n, s, ); w->sdel[s - 1] = 0; }
F(void, RWWordExpansion_get_1word_1expansion_1info)(JNIEnv *e, jobject o, jlong h, jint n, jint s, jint x)
{
    GW(h, n, );
    const char *txt; int wt, del = 0;
    if (s == 0) {
        if (x < 1 || x > w->np) { thr(e, "RWNotFoundException", "Pattern expansion %d not found", x); return; }
        txt = w->pat[x - 1]; wt = 40; del = w->pdel[x - 1];
    } else {
        Sense *sn = sense(e, w, s);
        if (!sn) return;
        if (x < 1 || x > sn->ne) { thr(e, "RWNotFoundException", "Word expansion %d not found", x); return; }
        txt = sn->exp[x - 1]; wt = sn->w[x - 1];
    }
    setS(e, o, "wordText", txt); setS(e, o, "expLangID", "en"); setS(e, o, "expLanguage", "english");
    setI(e, o, "weight", wt); setZ(e, o, "isDeleted", del);
}
static int *pdel(JNIEnv *e, jlong h, int n, int p)
{
    GW(h, n, NULL);
    if (p < 1 || p > w->np) { thr(e, "RWNotFoundException", "Pattern expansion %d not found", p); return NULL; }
    return &w->pdel[p - 1];
}
F(void, RWPatternExpansion_delete_1word_1expansion)(JNIEnv *e, jobject o, jlong h, jint n, jint p) { int *x = pdel(e, h, n, p); if (x) *x = 1; }
F(void, RWPatternExpansion_undelete_1word_1expansion)(JNIEnv *e, jobject o, jlong h, jint n, jint p) { int *x = pdel(e, h, n, p); if (x) *x = 0; }
F(void, RWLoginSession_lookup_1word)(JNIEnv *e, jobject o, jlong h, jstring jw, jstring jl)
{
    GT(h, );
    char *s = js(e, jw);
    int keep = t->nw, qt = t->qtype;
    t->qtype = 0x20; t->hascur = 0;
    words(t, s, NULL);
    t->qtype = qt;
    if (t->nw > keep) {
        Word *w = &t->w[keep];
        int known = w->nsn || w->np;
        for (int i = 0; i < D.nvoc && !known; i++) known = !strcmp(D.voc[i], w->root);
        if (known) { t->cur = *w; t->hascur = 1; }
    }
    t->nw = keep;
    if (!t->hascur) thr(e, "RWNotFoundException", "Word %s not found in the dictionary", s);
    free(s);
}

/* ---------------------------------------------------------------- download */
F(jlong, RWDocDownload_create_1download)(JNIEnv *e, jobject o, jlong h, jint n, jstring jp)
{
    GR(h, n, 0);
    char *p = js(e, jp);
    FILE *f = fopen(p, "wb");
    if (!f) thr(e, "RWDownloadException", "Cannot write %s", p);
    free(p);
    if (!f) return 0;
    Dl *dl = calloc(1, sizeof(Dl));
    int blk = 0;
    for (Obj *b = ob(h); b; b = ob(b->parent)) if (b->opt[37]) { blk = atoi(b->opt[37]); break; }
    *dl = (Dl){ f, d, 0, blk > 0 ? blk : 64, 0, time(NULL) };
    return newh(K_DL, h, dl);
}
static Dl *DL(JNIEnv *e, jlong h)
{
    Obj *b = ob(h);
    if (!b || b->kind != K_DL) { thr(e, "RWDownloadException", "Invalid download handle"); return NULL; }
    return b->p;
}
F(jint, RWDocDownload_download_1data)(JNIEnv *e, jobject o, jlong h)
{
    Dl *dl = DL(e, h);
    if (!dl) return 12;
    if (dl->done) return 0;
    int n = dl->d->len - dl->pos < dl->blk ? dl->d->len - dl->pos : dl->blk;
    if (fwrite(dl->d->body + dl->pos, 1, n, dl->f) != (size_t)n) return 12;
    dl->pos += n;
    if (dl->pos < dl->d->len) return 11;
    fclose(dl->f); dl->f = NULL; dl->done = 1;
    return 0;
}
F(void, RWDocDownload_get_1download_1stats)(JNIEnv *e, jobject o, jlong h)
{
    Dl *dl = DL(e, h);
    if (!dl) return;
    long s = (long)(time(NULL) - dl->t0);
    setI(e, o, "bytesReceived", dl->pos);
    setI(e, o, "transferRate", (int)(dl->pos * 10L / 1024 / (s > 0 ? s : 1)));
    setI(e, o, "percentComplete", dl->d->len ? (int)(100L * dl->pos / dl->d->len) : 100);
}
F(void, RWDocDownload_free_1download)(JNIEnv *e, jobject o, jlong h)
{
    Obj *b = ob(h);
    if (!b || b->kind != K_DL) return;
    Dl *dl = b->p;
    if (dl->f) fclose(dl->f);
    free(dl);
    freeh(h);
}

/* ---------------------------------------------------------------- RDB functions */
F(jint, RWQuery_get_1rdb_1function_1count)(JNIEnv *e, jobject o, jlong h) { return D.nr; }
static Rdbf *rdbf(JNIEnv *e, int i)
{
    if (i < 1 || i > D.nr) { thr(e, "RWNotFoundException", "RDB function %d not found", i); return NULL; }
    return &D.r[i - 1];
}
F(jstring, RWQuery_get_1rdb_1function_1name)(JNIEnv *e, jobject o, jlong h, jint i) { Rdbf *r = rdbf(e, i); return r ? S(e, r->name) : NULL; }
F(jstring, RWQuery_get_1rdb_1function_1lib)(JNIEnv *e, jobject o, jlong h, jint i) { Rdbf *r = rdbf(e, i); return r ? S(e, r->lib) : NULL; }
static void clearrows(Thr *t)
{
    for (int i = 0; i < t->rows * t->cols; i++) free(t->cell[i]);
    free(t->cell); free(t->rsrc);
    t->cell = NULL; t->rsrc = NULL; t->rows = t->cols = 0;
}
static void clearbind(Thr *t)
{
    for (int i = 0; i < t->nb; i++) { free(t->bn[i]); free(t->bv[i]); }
    t->nb = 0;
}
F(void, RWRdbFunction_set_1rdb_1function)(JNIEnv *e, jobject o, jlong h, jstring jf, jstring jl)
{
    GT(h, );
    char *f = js(e, jf), *l = js(e, jl);
    int i = 0;
    while (i < D.nr && !(lower_eq(D.r[i].name, f) && (!*l || lower_eq(D.r[i].lib, l)))) i++;
    if (i == D.nr) thr(e, "RWNotFoundException", "RDB function %s not found", f);
    else { t->rf = i + 1; clearbind(t); clearrows(t); }
    free(f); free(l);
}
#define GF(h, R_) GT(h, R_); if (!t->rf) { thr(e, "RWException", "No RDB function set"); return R_; } Rdbf *fn = &D.r[t->rf - 1]; (void)fn
static int bindat(Thr *t, const char *n)
{
    for (int i = 0; i < t->nb; i++) if (lower_eq(t->bn[i], n)) return i;
    return -1;
}
static void bind(JNIEnv *e, Thr *t, Rdbf *fn, const char *n, const char *v)
{
    int ok = 0;
    for (int i = 0; i < fn->nv; i++) ok |= lower_eq(fn->vars[i], n);
    if (!ok) { thr(e, "RWNotFoundException", "Function %s has no variable %s", fn->name, n); return; }
    int i = bindat(t, n);
    if (i < 0) { if (t->nb == 16) return; i = t->nb++; t->bn[i] = dup(n); t->bv[i] = NULL; }
    rep(&t->bv[i], v);
}
F(void, RWRdbFunction_bind_1string)(JNIEnv *e, jobject o, jlong h, jstring jn, jstring jv)
{
    GF(h, );
    char *n = js(e, jn), *v = js(e, jv);
    bind(e, t, fn, n, v);
    free(n); free(v);
}
F(void, RWRdbFunction_bind_1binary)(JNIEnv *e, jobject o, jlong h, jstring jn, jbyteArray b, jint len)
{
    GF(h, );
    char *n = js(e, jn), *v = bytes(e, b);
    if (len >= 0 && len < (int)strlen(v)) v[len] = 0;
    bind(e, t, fn, n, v);
    free(n); free(v);
}
F(void, RWRdbFunction_clear_1all_1bindings)(JNIEnv *e, jobject o, jlong h) { GT(h, ); clearbind(t); }
static const char *binding(JNIEnv *e, Thr *t, jstring jn)
{
    char *n = js(e, jn);
    int i = bindat(t, n);
    if (i < 0) thr(e, "RWNotFoundException", "Variable %s is not bound", n);
    free(n);
    return i < 0 ? NULL : t->bv[i];
}
F(jstring, RWRdbFunction_get_1string_1binding)(JNIEnv *e, jobject o, jlong h, jstring n) { GT(h, NULL); const char *v = binding(e, t, n); return v ? S(e, v) : NULL; }
F(jbyteArray, RWRdbFunction_get_1binary_1binding)(JNIEnv *e, jobject o, jlong h, jstring n)
{
    GT(h, NULL);
    const char *v = binding(e, t, n);
    if (!v) return NULL;
    jbyteArray a = (*e)->NewByteArray(e, strlen(v));
    (*e)->SetByteArrayRegion(e, a, 0, strlen(v), (const jbyte *)v);
    return a;
}
F(jint, RWRdbFunction_get_1var_1count)(JNIEnv *e, jobject o, jlong h) { GF(h, 0); return fn->nv; }
F(jstring, RWRdbFunction_get_1var_1name)(JNIEnv *e, jobject o, jlong h, jint i) { GF(h, NULL); return i >= 0 && i < fn->nv ? S(e, fn->vars[i]) : NULL; }
static void addrow(Thr *t, int src, const char **v)
{
    t->cell = realloc(t->cell, sizeof(char *) * (t->rows + 1) * t->cols);
    t->rsrc = realloc(t->rsrc, sizeof(int) * (t->rows + 1));
    for (int c = 0; c < t->cols; c++) t->cell[t->rows * t->cols + c] = dup(v[c]);
    t->rsrc[t->rows++] = src;
}
/* "libdocs": documents per library (at least the first variable's number);
   "field:NAME": the documents whose field NAME has the first variable's value */
F(jint, RWRdbFunction_execute_1rdb_1function)(JNIEnv *e, jobject o, jlong h)
{
    GF(h, 0);
    for (int i = 0; i < fn->nv; i++)
        if (bindat(t, fn->vars[i]) < 0) { thr(e, "RWException", "Variable %s is not bound", fn->vars[i]); return 0; }
    const char *v = fn->nv ? t->bv[bindat(t, fn->vars[0])] : "";
    clearrows(t);
    if (!strncmp(fn->kind, "field:", 6)) {
        t->cols = 3;
        for (int i = 0; i < D.nd; i++) {
            char b[512];
            const char *x = dfield(&D.d[i], fn->kind + 6, b, sizeof b);
            if ((*fn->lib && !lower_eq(fn->lib, D.l[D.d[i].lib].name)) || !x || !lower_eq(x, v)) continue;
            const char *row[] = { D.d[i].title, D.d[i].file, D.l[D.d[i].lib].name };
            addrow(t, i + 1, row);
        }
    } else {
        t->cols = 2;
        for (int l = 0; l < D.nl; l++) {
            int n = 0;
            char c[16];
            for (int i = 0; i < D.nd; i++) n += D.d[i].lib == l;
            if ((*fn->lib && !lower_eq(fn->lib, D.l[l].name)) || n < atoi(v)) continue;
            snprintf(c, sizeof c, "%d", n);
            const char *row[] = { D.l[l].name, c };
            addrow(t, l + 1, row);
        }
    }
    return 100;
}
static const char *colname(Thr *t, int c)
{
    static const char *fc[] = { "TITLE", "FILE_NAME", "LIBRARY" }, *lc[] = { "library", "docs" };
    Rdbf *fn = &D.r[t->rf - 1];
    if (c < 1 || c > (strncmp(fn->kind, "field:", 6) ? 2 : 3)) return NULL;
    return strncmp(fn->kind, "field:", 6) ? lc[c - 1] : fc[c - 1];
}
F(jint, RWRdbFunction_get_1row_1count)(JNIEnv *e, jobject o, jlong h) { GT(h, 0); return t->rows; }
F(jint, RWRdbFunction_get_1column_1count)(JNIEnv *e, jobject o, jlong h) { GF(h, 0); return strncmp(fn->kind, "field:", 6) ? 2 : 3; }
F(jstring, RWRdbFunction_get_1column_1name)(JNIEnv *e, jobject o, jlong h, jint c) { GF(h, NULL); return S(e, colname(t, c)); }
F(jint, RWRdbFunction_get_1column_1num)(JNIEnv *e, jobject o, jlong h, jstring jn)
{
    GF(h, 0);
    char *n = js(e, jn);
    int r = 0;
    for (int c = 1; colname(t, c); c++) if (lower_eq(colname(t, c), n)) r = c;
    free(n);
    return r;
}
F(jstring, RWRdbFunction_get_1column_1type__JI)(JNIEnv *e, jobject o, jlong h, jint c) { return S(e, "STRING"); }
F(jstring, RWRdbFunction_get_1column_1type__JLjava_lang_String_2)(JNIEnv *e, jobject o, jlong h, jstring n) { return S(e, "STRING"); }
static const char *cell(JNIEnv *e, Thr *t, int c, int r)
{
    if (c < 1 || c > t->cols || r < 1 || r > t->rows) { thr(e, "RWNotFoundException", "No cell at column %d row %d", c, r); return NULL; }
    return t->cell[(r - 1) * t->cols + c - 1];
}
F(jstring, RWRdbResultSet_get_1string_1value)(JNIEnv *e, jobject o, jlong h, jint c, jint r) { GT(h, NULL); const char *v = cell(e, t, c, r); return v ? S(e, v) : NULL; }
F(jbyteArray, RWRdbResultSet_get_1binary_1value)(JNIEnv *e, jobject o, jlong h, jint c, jint r)
{
    GT(h, NULL);
    const char *v = cell(e, t, c, r);
    if (!v) return NULL;
    jbyteArray a = (*e)->NewByteArray(e, strlen(v));
    (*e)->SetByteArrayRegion(e, a, 0, strlen(v), (const jbyte *)v);
    return a;
}
F(jint, RWRdbResultSet_get_1cell_1size)(JNIEnv *e, jobject o, jlong h, jint c, jint r) { GT(h, 0); const char *v = cell(e, t, c, r); return v ? (jint)strlen(v) : 0; }
F(jstring, RWRdbResultSet_get_1cell_1type)(JNIEnv *e, jobject o, jlong h, jint c, jint r) { return S(e, "STRING"); }
F(jint, RWRdbResultSet_get_1row_1source)(JNIEnv *e, jobject o, jlong h, jint r) { GT(h, 0); return r >= 1 && r <= t->rows ? t->rsrc[r - 1] : 0; }

/* ---------------------------------------------------------------- errors */
F(jint, RWRuntimeException_getErrorDescription)(JNIEnv *e, jobject o, jint n)
{
    setI(e, o, "number", n); setS(e, o, "severity", "error"); setS(e, o, "source", "high level interface");
    setS(e, o, "msg1", n == 10 ? "login failed" : n == 14 ? "connection to the server failed" : "internal error");
    return n;
}

/* ---------------------------------------------------------------- category server */
#include "com_drameren_hl_RWCSObject.h"
#include "com_drameren_hl_RWCSService.h"
#include "com_drameren_hl_categorization_RWCSFilter.h"
#define DT P "categorization/datatypes/"
typedef struct { const char *n; int t; } AI;
static const AI A_COM[] = { { "oid", 99 }, { "obj_type_name", 1 }, { "obj_name", 1 }, { "obj_version", 2 },
    { "created_time", 2 }, { "last_mod_time", 2 }, { 0, 0 } };
static const AI A_CAT[] = { { "Category", 2 }, { "Document", 2 }, { "Expert", 2 }, { "Comments", 1 },
    { "deletion_policy", 7 }, { "inheritance_policy", 7 }, { 0, 0 } };
static const AI A_PRO[] = { { "Comments", 1 }, { "creator_id", 1 }, { "threshold", 2 }, { "visible_to_admin", 7 }, { 0, 0 } };
static const AI A_SQ[] = { { "Comments", 1 }, { "condense_by", 1 }, { "creator_id", 1 }, { "encoded_query", 4 },
    { "query_libs", 4 }, { "query_abbr", 1 }, { "template", 1 }, { "threshold", 2 }, { "visible_to_admin", 7 }, { 0, 0 } };
static const AI A_EXP[] = { { "First Name", 1 }, { "Last Name", 1 }, { "Department", 1 }, { "Owner", 1 },
    { "Phone Number", 1 }, { "Fax Number", 1 }, { "E-mail Address", 1 }, { 0, 0 } };
static const AI A_DOC[] = { { "rw_doc_id", 1 }, { 0, 0 } };
static const AI A_REL[] = { { "rel_id", 2 }, { "rel_type", 2 }, { "target_oid", 2 }, { 0, 0 } };
static const char *TYPES[] = { "Category", "Profile", "StoredQuery", "Expert", "Document" };
static const AI *OWN[] = { A_CAT, A_PRO, A_SQ, A_EXP, A_DOC };
enum { T_CAT, T_PRO, T_SQ, T_EXP, T_DOC };

typedef struct { char *n, *s; int k, i, bl; } AV;            /* kind 1 string, 2 int, 4 bytes, 7 bool */
typedef struct { long oid; int type, ver, ct, mt, dead, na, nsv; AV *a, *sv; } CO;
typedef struct { long view, par, ch; int rt; } Rel;           /* par 0: top level of the view */
typedef struct { int used, rel; long oid; char *ret, *rret; } Ck;
static CO **CS_O; static int CS_N; static long NEXTOID = 1001;
static Rel *CS_R; static int CS_NR;
#define MC (1 << 15)
static Ck CK[MC];
typedef struct { int n; char *nm[16], *v[16]; int ret[16]; } Flt;

static int tidx(const char *t) { for (int i = 0; i < 5; i++) if (t && !strcmp(TYPES[i], t)) return i; return -1; }
static const AI *ainfo(int type, const char *n)
{
    for (const AI *a = A_COM; a->n; a++) if (!strcmp(a->n, n)) return a;
    for (const AI *a = OWN[type]; a->n; a++) if (!strcmp(a->n, n)) return a;
    return NULL;
}
static CO *cobj(long oid)
{
    for (int i = 0; i < CS_N; i++) if (CS_O[i]->oid == oid && !CS_O[i]->dead) return CS_O[i];
    return NULL;
}
static jlong newck(long oid, const char *ret, const char *rret, int rel)
{
    jlong h = 0;
    pthread_mutex_lock(&MX);
    for (int i = 0; i < MC && !h; i++)
        if (!CK[i].used) { CK[i] = (Ck){ 1, rel, oid, ret ? dup(ret) : NULL, rret ? dup(rret) : NULL }; h = i + 1; }
    pthread_mutex_unlock(&MX);
    return h;
}
static Ck *ckof(JNIEnv *e, jobject c)
{
    jlong h = c ? (*e)->GetLongField(e, c, fid(e, c, "handle", "J")) : 0;
    if (h < 1 || h > MC || !CK[h - 1].used) { thr(e, "RWRuntimeException", "Invalid object cookie %ld", (long)h); return NULL; }
    return &CK[h - 1];
}
/* the object of a cookie; a deleted one is an error */
static CO *objof(JNIEnv *e, jobject c)
{
    Ck *k = ckof(e, c);
    if (!k) return NULL;
    CO *o = cobj(k->oid);
    if (!o) thr(e, "RWException", "Object %ld does not exist", k->oid);
    return o;
}
static long lf(JNIEnv *e, jobject o, const char *n) { return o ? (long)(*e)->GetLongField(e, o, fid(e, o, n, "J")) : 0; }
static int intf(JNIEnv *e, jobject o, const char *n, int def) { return o ? (*e)->GetIntField(e, o, fid(e, o, n, "I")) : def; }
static char *strf(JNIEnv *e, jobject o, const char *n)
{
    jstring v = o ? (*e)->GetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;")) : NULL;
    char *r = js(e, v);
    if (v) (*e)->DeleteLocalRef(e, v);
    return r;
}
static jobjectArray cookies(JNIEnv *e, long *oids, int n, const char *ret, const char *rret, int *rels)
{
    jclass k = (*e)->FindClass(e, DT "RWCSHLCookie");
    jmethodID ct = (*e)->GetMethodID(e, k, "<init>", "(J)V");
    jobjectArray a = (*e)->NewObjectArray(e, n, k, NULL);
    for (int i = 0; i < n; i++) {
        jlong h = oids[i] ? newck(oids[i], ret, rret, rels ? rels[i] : 0) : 0;
        jobject c = (*e)->NewObject(e, k, ct, h);
        (*e)->SetLongField(e, c, fid(e, c, "oid", "J"), h ? oids[i] : 0);
        (*e)->SetObjectArrayElement(e, a, i, c);
        (*e)->DeleteLocalRef(e, c);
    }
    return a;
}
static AV *aval(CO *o, const char *n)
{
    for (int i = 0; i < o->na; i++) if (!strcmp(o->a[i].n, n)) return &o->a[i];
    return NULL;
}
static void freeav(AV *a, int n) { for (int i = 0; i < n; i++) { free(a[i].n); free(a[i].s); } free(a); }
static AV *copyav(AV *a, int n)
{
    AV *c = malloc(sizeof(AV) * (n + 1));
    for (int i = 0; i < n; i++) {
        c[i] = a[i]; c[i].n = dup(a[i].n);
        if (a[i].s) { c[i].s = malloc(a[i].bl + 1); memcpy(c[i].s, a[i].s, a[i].bl + 1); }
    }
    return c;
}
static int childcnt(long oid, int type)
{
    int n = 0;
    for (int i = 0; i < CS_NR; i++) {
        CO *c = CS_R[i].par == oid && CS_R[i].view == 1 ? cobj(CS_R[i].ch) : NULL;
        n += c && c->type == type;
    }
    return n;
}
/* an attribute as text, for filters: 0 when the object lacks it */
static int astr(CO *o, const char *n, char *b, int bn)
{
    AV *v = aval(o, n);
    if (!strcmp(n, "oid")) snprintf(b, bn, "%ld", o->oid);
    else if (!strcmp(n, "obj_type_name")) snprintf(b, bn, "%s", TYPES[o->type]);
    else if (!strcmp(n, "obj_version")) snprintf(b, bn, "%d", o->ver);
    else if (o->type == T_CAT && tidx(n) >= 0) snprintf(b, bn, "%d", childcnt(o->oid, tidx(n)));
    else if (!v) return 0;
    else if (v->k == 2) snprintf(b, bn, "%d", v->i);
    else if (v->k == 7) snprintf(b, bn, "%s", v->i ? "true" : "false");
    else snprintf(b, bn, "%.*s", v->bl, v->s ? v->s : "");
    return 1;
}
static Flt *FL(JNIEnv *e, jobject f)
{
    if (!f) return NULL;
    Obj *b = ob(lf(e, f, "filterHandle"));
    if (!b || b->kind != K_FLT) { thr(e, "RWRuntimeException", "Invalid filter"); return NULL; }
    return b->p;
}
static int fmatch(Flt *f, CO *o)
{
    char b[512];
    for (int i = 0; f && i < f->n; i++)
        if (!f->ret[i] && (!astr(o, f->nm[i], b, sizeof b) || strcasecmp(b, f->v[i]))) return 0;
    return 1;
}
/* the names a return filter lets through, "\n"-framed; NULL lets all through */
static char *retnames(Flt *f)
{
    if (!f) return NULL;
    static char b[1024];
    int p = snprintf(b, sizeof b, "\n");
    for (int i = 0; i < f->n; i++)
        if (f->ret[i] && p < (int)sizeof b) p += snprintf(b + p, sizeof b - p, "%s\n", f->nm[i]);
    return b;
}
static int rmatch(Flt *f, int ri, long other)
{
    char b[64];
    for (int i = 0; f && i < f->n; i++) {
        if (f->ret[i]) continue;
        if (!strcmp(f->nm[i], "rel_id")) snprintf(b, sizeof b, "%d", ri + 1);
        else if (!strcmp(f->nm[i], "rel_type")) snprintf(b, sizeof b, "%d", CS_R[ri].rt);
        else if (!strcmp(f->nm[i], "target_oid")) snprintf(b, sizeof b, "%ld", other);
        else return 0;
        if (strcmp(b, f->v[i])) return 0;
    }
    return 1;
}
static int typeok(JNIEnv *e, jobjectArray types, int type)
{
    int n = types ? (*e)->GetArrayLength(e, types) : 0, ok = !n;
    for (int i = 0; i < n && !ok; i++) {
        jobject x = (*e)->GetObjectArrayElement(e, types, i);
        char *t = strf(e, x, "objType");
        ok = t && !strcmp(t, TYPES[type]);
        free(t);
        (*e)->DeleteLocalRef(e, x);
    }
    return ok;
}
#define GETS(name, sig) F(sig, RWCSObject_get_1##name##_1obj_1attr)(JNIEnv *e, jobject j, jlong h, jobject c, jstring jn)
static AV *getav(JNIEnv *e, jobject c, jstring jn, int kind, CO **po, char **pn)
{
    Ck *k = ckof(e, c);
    CO *o = k ? objof(e, c) : NULL;
    *po = o; *pn = NULL;
    if (!o) return NULL;
    char *n = js(e, jn);
    *pn = n;
    const AI *a = ainfo(o->type, n);
    if (!a && k->rel) for (const AI *r = A_REL; r->n; r++) if (!strcmp(r->n, n)) a = r;
    if (!a) { thr(e, "RWException", "Attribute %s is not valid for %s", n, TYPES[o->type]); return NULL; }
    if ((a->t == 99 ? 99 : a->t == 5 ? 4 : a->t == 3 ? 2 : a->t) != kind) { thr(e, "RWException", "Attribute %s is not of the asked type", n); return NULL; }
    char fr[80];
    snprintf(fr, sizeof fr, "\n%s\n", n);
    const char *ret = a >= A_REL && a < A_REL + 3 ? k->rret : k->ret;
    if (ret && strcmp(n, "oid") && strcmp(n, "obj_type_name") && !strstr(ret, fr) && !strstr(ret, "\n_ALL_ATTRS_\n")) {
        thr(e, "RWException", "Attribute %s was not retrieved", n);
        return NULL;
    }
    static AV none;
    AV *v = aval(o, n);
    return v ? v : (memset(&none, 0, sizeof none), &none);
}
GETS(oid, jlong)
{
    CO *o; char *n; AV *v = getav(e, c, jn, 99, &o, &n);
    free(n);
    return v ? o->oid : 0;
}
GETS(str, jstring)
{
    CO *o; char *n; AV *v = getav(e, c, jn, 1, &o, &n);
    jstring r = !v ? NULL : !strcmp(n, "obj_type_name") ? S(e, TYPES[o->type]) : S(e, v->s ? v->s : "");
    free(n);
    return r;
}
GETS(int, jint)
{
    CO *o; char *n; AV *v = getav(e, c, jn, 2, &o, &n);
    int r = 0;
    if (v) {
        Ck *k = ckof(e, c);
        Rel *rl = k->rel ? &CS_R[k->rel - 1] : NULL;
        if (!strcmp(n, "obj_version")) r = o->ver;
        else if (!strcmp(n, "created_time")) r = o->ct;
        else if (!strcmp(n, "last_mod_time")) r = o->mt;
        else if (o->type == T_CAT && tidx(n) >= 0) r = childcnt(o->oid, tidx(n));
        else if (rl && !strcmp(n, "rel_id")) r = k->rel;
        else if (rl && !strcmp(n, "rel_type")) r = rl->rt;
        else if (rl && !strcmp(n, "target_oid")) r = (int)(rl->ch == o->oid ? rl->par : rl->ch);
        else r = v->i;
    }
    free(n);
    return r;
}
GETS(bool, jboolean)
{
    CO *o; char *n; AV *v = getav(e, c, jn, 7, &o, &n);
    free(n);
    return v && v->i;
}
GETS(bin, jbyteArray)
{
    CO *o; char *n; AV *v = getav(e, c, jn, 4, &o, &n);
    free(n);
    if (!v) return NULL;
    jbyteArray a = (*e)->NewByteArray(e, v->bl);
    if (v->bl) (*e)->SetByteArrayRegion(e, a, 0, v->bl, (jbyte *)v->s);
    return a;
}
static void setav(JNIEnv *e, jobject c, jstring jn, int kind, const char *s, int len, int i)
{
    CO *o = objof(e, c);
    if (!o) return;
    char *n = js(e, jn);
    const AI *a = ainfo(o->type, n);
    if (!a) thr(e, "RWException", "Attribute %s is not valid for %s", n, TYPES[o->type]);
    else if (a->t == 99 || !strcmp(n, "obj_type_name") || !strcmp(n, "obj_version") || !strcmp(n, "created_time")
             || !strcmp(n, "last_mod_time") || (o->type == T_CAT && tidx(n) >= 0))
        thr(e, "RWException", "Attribute %s is read-only", n);
    else if ((a->t == 5 ? 4 : a->t == 3 ? 2 : a->t) != kind) thr(e, "RWException", "Attribute %s is not of the given type", n);
    else {
        AV *v = aval(o, n);
        if (!v) {
            o->a = realloc(o->a, sizeof(AV) * (o->na + 1));
            v = &o->a[o->na++];
            *v = (AV){ dup(n) };
        }
        free(v->s);
        v->s = NULL; v->k = kind; v->i = i; v->bl = s ? len : 0;
        if (s) { v->s = malloc(len + 1); memcpy(v->s, s, len); v->s[len] = 0; }
    }
    free(n);
}
F(void, RWCSObject_set_1str_1obj_1attr)(JNIEnv *e, jobject j, jlong h, jobject c, jstring n, jstring v)
{
    char *s = js(e, v);
    setav(e, c, n, 1, s, s ? strlen(s) : 0, 0);
    free(s);
}
F(void, RWCSObject_set_1int_1obj_1attr)(JNIEnv *e, jobject j, jlong h, jobject c, jstring n, jint v) { setav(e, c, n, 2, NULL, 0, v); }
F(void, RWCSObject_set_1bool_1obj_1attr)(JNIEnv *e, jobject j, jlong h, jobject c, jstring n, jboolean v) { setav(e, c, n, 7, NULL, 0, v); }
F(void, RWCSObject_set_1bin_1obj_1attr)(JNIEnv *e, jobject j, jlong h, jobject c, jstring n, jbyteArray v)
{
    int len = v ? (*e)->GetArrayLength(e, v) : 0;
    char *s = bytes(e, v);
    setav(e, c, n, 4, s, len, 0);
    free(s);
}
F(void, RWCSObject_free_1object)(JNIEnv *e, jobject j, jlong h, jobjectArray cs)
{
    /* each cookie belongs to the one Java object made for it, so its finalizer may drop it */
    int n = cs ? (*e)->GetArrayLength(e, cs) : 0;
    for (int i = 0; i < n; i++) {
        jobject c = (*e)->GetObjectArrayElement(e, cs, i);
        jlong k = c ? (*e)->GetLongField(e, c, fid(e, c, "handle", "J")) : 0;
        pthread_mutex_lock(&MX);
        if (k >= 1 && k <= MC && CK[k - 1].used) { free(CK[k - 1].ret); free(CK[k - 1].rret); CK[k - 1].used = 0; }
        pthread_mutex_unlock(&MX);
    }
}

/* filters */
F(jlong, categorization_RWCSFilter_new_1attr_1filter)(JNIEnv *e, jobject o, jlong th)
{
    if (!T(e, th)) return 0;
    return newh(K_FLT, th, calloc(1, sizeof(Flt)));
}
F(void, categorization_RWCSFilter_free_1attr_1filter)(JNIEnv *e, jobject o, jlong th, jlong fh)
{
    Obj *b = ob(fh);
    if (!b || b->kind != K_FLT) return;
    Flt *f = b->p;
    for (int i = 0; i < f->n; i++) { free(f->nm[i]); free(f->v[i]); }
    free(f);
    freeh(fh);
}
static void fset(JNIEnv *e, jlong fh, jstring jn, const char *v, int ret)
{
    Obj *b = ob(fh);
    if (!b || b->kind != K_FLT) { thr(e, "RWRuntimeException", "Invalid filter"); return; }
    Flt *f = b->p;
    char *n = js(e, jn);
    int i = 0;
    while (i < f->n && !(!strcmp(f->nm[i], n) && f->ret[i] == ret)) i++;
    if (i == 16) { free(n); thr(e, "RWException", "Filter is full"); return; }
    if (i == f->n) { f->n++; f->nm[i] = n; f->v[i] = NULL; } else free(n);
    f->ret[i] = ret;
    rep(&f->v[i], v);
}
F(void, categorization_RWCSFilter_set_1filter_1attr_1str)(JNIEnv *e, jobject o, jlong th, jlong fh, jstring n, jstring v)
{
    char *s = js(e, v);
    fset(e, fh, n, s, v == NULL);
    free(s);
}
F(void, categorization_RWCSFilter_set_1filter_1attr_1int)(JNIEnv *e, jobject o, jlong th, jlong fh, jstring n, jint v)
{
    char b[16];
    snprintf(b, sizeof b, "%d", v);
    fset(e, fh, n, b, 0);
}
F(void, categorization_RWCSFilter_set_1filter_1attr_1bool)(JNIEnv *e, jobject o, jlong th, jlong fh, jstring n, jboolean v)
{
    fset(e, fh, n, v ? "true" : "false", 0);
}

/* objects */
static CO *newobj(int type)
{
    CS_O = realloc(CS_O, sizeof(CO *) * (CS_N + 1));
    CO *o = CS_O[CS_N++] = malloc(sizeof(CO));
    *o = (CO){ NEXTOID++, type };
    o->ct = o->mt = (int)time(NULL);
    return o;
}
F(jobjectArray, RWCSService_get_1new_1objects)(JNIEnv *e, jobject j, jlong th, jobject jt, jint n)
{
    if (!T(e, th)) return NULL;
    char *t = strf(e, jt, "objType");
    int type = tidx(t);
    if (type < 0 || type == T_DOC) thr(e, "RWException", "Objects of type %s can't be created; documents come from saved queries", t);
    free(t);
    if (type < 0 || type == T_DOC) return NULL;
    if (n < 0) { thr(e, "RWBadParametersException", "Negative object count"); return NULL; }
    long *oids = malloc(sizeof(long) * (n + 1));
    for (int i = 0; i < n; i++) oids[i] = newobj(type)->oid;
    jobjectArray a = cookies(e, oids, n, NULL, NULL, NULL);
    free(oids);
    return a;
}
F(jobjectArray, RWCSService_get_1valid_1attr)(JNIEnv *e, jobject j, jlong th, jobject jt)
{
    char *t = strf(e, jt, "objType");
    int type = tidx(t), n = 0;
    if (type < 0) { thr(e, "RWException", "Unknown object type %s", t); free(t); return NULL; }
    free(t);
    jclass k = (*e)->FindClass(e, DT "RWCSAttrInfo");
    jmethodID ct = (*e)->GetMethodID(e, k, "<init>", "(Ljava/lang/String;I)V");
    for (const AI *a = A_COM; a->n; a++) n++;
    for (const AI *a = OWN[type]; a->n; a++) n++;
    jobjectArray r = (*e)->NewObjectArray(e, n, k, NULL);
    n = 0;
    for (int own = 0; own < 2; own++)
        for (const AI *a = own ? OWN[type] : A_COM; a->n; a++) {
            jstring nm = S(e, a->n);
            jobject x = (*e)->NewObject(e, k, ct, nm, a->t);
            (*e)->SetObjectArrayElement(e, r, n++, x);
            (*e)->DeleteLocalRef(e, x); (*e)->DeleteLocalRef(e, nm);
        }
    return r;
}
/* the objects of a cookie array; an empty or null array is an error */
static CO **objs(JNIEnv *e, jobjectArray cs, int size, const char *what)
{
    int n = cs ? (*e)->GetArrayLength(e, cs) : 0;
    if (size < n) n = size;
    if (n <= 0) { thr(e, "RWBadParametersException", "No objects to %s", what); return NULL; }
    CO **r = calloc(n + 1, sizeof(CO *));
    for (int i = 0; i < n; i++) {
        jobject c = (*e)->GetObjectArrayElement(e, cs, i);
        if (!(r[i] = objof(e, c))) { free(r); return NULL; }
        (*e)->DeleteLocalRef(e, c);
    }
    return r;
}
F(void, RWCSService_save_1objects)(JNIEnv *e, jobject j, jlong th, jobject fl, jobjectArray cs, jint n)
{
    CO **o = objs(e, cs, n, "save");
    for (int i = 0; o && o[i]; i++) {
        freeav(o[i]->sv, o[i]->nsv);
        o[i]->sv = copyav(o[i]->a, o[i]->na); o[i]->nsv = o[i]->na;
        o[i]->ver++; o[i]->mt = (int)time(NULL);
    }
    free(o);
}
F(void, RWCSService_reset_1objects)(JNIEnv *e, jobject j, jlong th, jobject jt, jobjectArray cs, jint n)
{
    char *t = strf(e, jt, "objType");
    CO **o = objs(e, cs, n, "reset");
    for (int i = 0; o && o[i]; i++)
        if (o[i]->type != tidx(t)) { thr(e, "RWException", "Object %ld is not of type %s", o[i]->oid, t); free(o); o = NULL; }
    for (int i = 0; o && o[i]; i++) {
        freeav(o[i]->a, o[i]->na);
        o[i]->a = copyav(o[i]->sv, o[i]->nsv); o[i]->na = o[i]->nsv;
    }
    free(o); free(t);
}
static void unrelate(long oid)
{
    int n = 0;
    for (int i = 0; i < CS_NR; i++) if (CS_R[i].par != oid && CS_R[i].ch != oid) CS_R[n++] = CS_R[i];
    CS_NR = n;
}
static void delobj(CO *o) { o->dead = 1; unrelate(o->oid); }
F(void, RWCSService_delete_1objects)(JNIEnv *e, jobject j, jlong th, jobject fl, jobjectArray types, jobject jf,
                                     jobjectArray cs, jobjectArray oids, jint n)
{
    if (cs) {
        CO **o = objs(e, cs, n, "delete");
        for (int i = 0; o && o[i]; i++) delobj(o[i]);
        free(o);
    } else if (oids) {
        int m = (*e)->GetArrayLength(e, oids);
        if (n < m) m = n;
        if (m <= 0) { thr(e, "RWBadParametersException", "No objects to delete"); return; }
        CO **o = calloc(m, sizeof(CO *));
        for (int i = 0; i < m; i++) {
            long id = lf(e, (*e)->GetObjectArrayElement(e, oids, i), "oid");
            if (!(o[i] = cobj(id))) { thr(e, "RWException", "Object %ld does not exist", id); free(o); return; }
        }
        for (int i = 0; i < m; i++) delobj(o[i]);
        free(o);
    } else {
        if (!types || !(*e)->GetArrayLength(e, types)) { thr(e, "RWBadParametersException", "No objects or types to delete"); return; }
        Flt *f = FL(e, jf);
        if (jf && !f) return;
        for (int i = 0; i < CS_N; i++)
            if (!CS_O[i]->dead && typeok(e, types, CS_O[i]->type) && fmatch(f, CS_O[i])) delobj(CS_O[i]);
    }
}
static long rv(JNIEnv *e, jobject v, long def) { return v ? lf(e, v, "viewId") : def; }
static int hasrel(long view, int rt, long par, long ch)
{
    for (int i = 0; i < CS_NR; i++)
        if (CS_R[i].view == view && CS_R[i].rt == rt && CS_R[i].par == par && CS_R[i].ch == ch) return i + 1;
    return 0;
}
static void addrel(long view, int rt, long par, long ch)
{
    if (hasrel(view, rt, par, ch)) return;
    CS_R = realloc(CS_R, sizeof(Rel) * (CS_NR + 1));
    CS_R[CS_NR++] = (Rel){ view, par, ch, rt };
}
static void droprel(int i) { CS_R[i - 1] = CS_R[--CS_NR]; }
F(void, RWCSService_add_1relations)(JNIEnv *e, jobject j, jlong th, jobject jp, jobject jv, jobject jr, jobject jd,
                                    jobject fl, jobjectArray cs, jint n)
{
    CO *p = jp ? objof(e, jp) : NULL;
    if (jp && !p) return;
    CO **o = objs(e, cs, n, "relate");
    long view = rv(e, jv, 1);
    int rt = intf(e, jr, "relType", 1), dir = intf(e, jd, "relDir", 1);
    for (int i = 0; o && o[i]; i++) {
        if (!p) addrel(view, rt, 0, o[i]->oid);
        else if (dir == 2) addrel(view, rt, o[i]->oid, p->oid);
        else addrel(view, rt, p->oid, o[i]->oid);
    }
    free(o);
}
/* relations of o (or of the top level when o is 0) in the given direction: the other ends */
static int related(long oid, long view, int rt, int dir, int rec, long *out, int *rels, int max, int n)
{
    for (int i = 0; i < CS_NR && n < max; i++) {
        Rel *r = &CS_R[i];
        if (r->view != view || r->rt != rt) continue;
        long other = dir == 2 ? (r->ch == oid && oid ? r->par : -1) : (r->par == oid ? r->ch : -1);
        if (other <= 0 || !cobj(other)) continue;
        int dupl = 0;
        for (int k = 0; k < n; k++) dupl |= out[k] == other;
        if (dupl) continue;
        rels[n] = i + 1; out[n++] = other;
        if (rec) n = related(other, view, rt, dir, rec, out, rels, max, n);
    }
    return n;
}
F(void, RWCSService_delete_1relations)(JNIEnv *e, jobject j, jlong th, jobject jp, jobject jv, jobject jr, jobject jd,
                                       jobject fl, jobjectArray types, jobject af, jobject rf, jobjectArray cs, jint n)
{
    CO *p = objof(e, jp);
    if (!p) return;
    long view = rv(e, jv, 1);
    int rt = intf(e, jr, "relType", 1), dir = intf(e, jd, "relDir", 1);
    if (cs) {
        CO **o = objs(e, cs, n, "unrelate");
        for (int i = 0; o && o[i]; i++) {
            int k = dir == 2 ? hasrel(view, rt, o[i]->oid, p->oid) : hasrel(view, rt, p->oid, o[i]->oid);
            if (k) droprel(k);
        }
        free(o);
        return;
    }
    Flt *a = FL(e, af), *r = FL(e, rf);
    if ((af && !a) || (rf && !r)) return;
    long other[512]; int rels[512];
    int m = related(p->oid, view, rt, dir, 0, other, rels, 512, 0);
    for (int i = m - 1; i >= 0; i--) {
        CO *c = cobj(other[i]);
        if (typeok(e, types, c->type) && fmatch(a, c) && rmatch(r, rels[i] - 1, other[i])) droprel(rels[i]);
    }
}
F(jobjectArray, RWCSService_get_1objects_1by_1relation)(JNIEnv *e, jobject j, jlong th, jobject jp, jobject jv, jobject jr,
    jobject jd, jobject fl, jobjectArray types, jobject af, jobject rf, jobject arf, jobject rrf)
{
    CO *p = jp ? objof(e, jp) : NULL;
    if (jp && !p) return NULL;
    Flt *a = FL(e, af), *r = FL(e, rf), *ar = FL(e, arf), *rr = FL(e, rrf);
    if ((af && !a) || (rf && !r) || (arf && !ar) || (rrf && !rr)) return NULL;
    long view = rv(e, jv, 1), other[512];
    int rt = intf(e, jr, "relType", 1), dir = p ? intf(e, jd, "relDir", 1) : 1, rels[512], n = 0;
    int rec = fl && (intf(e, fl, "flags", 0) & 16);
    int m = related(p ? p->oid : 0, view, rt, dir, rec, other, rels, 512, 0);
    for (int i = 0; i < m; i++) {
        CO *c = cobj(other[i]);
        if (typeok(e, types, c->type) && fmatch(a, c) && rmatch(r, rels[i] - 1, other[i])) { other[n] = other[i]; rels[n++] = rels[i]; }
    }
    char *ret = ar ? dup(retnames(ar)) : NULL;
    jobjectArray res = cookies(e, other, n, ret, rr ? retnames(rr) : NULL, rels);
    free(ret);
    return res;
}
/* an object is in the trash view once it has a relation there, otherwise in the global view */
static int inview(CO *o, long view)
{
    int trash = 0;
    for (int i = 0; i < CS_NR; i++) trash |= CS_R[i].view == 2 && CS_R[i].ch == o->oid;
    return view == 2 ? trash : !trash;
}
F(jobjectArray, RWCSService_get_1objects_1by_1type)(JNIEnv *e, jobject j, jlong th, jobject jv, jobject fl,
    jobjectArray types, jobject af, jobject arf)
{
    Flt *a = FL(e, af), *ar = FL(e, arf);
    if ((af && !a) || (arf && !ar)) return NULL;
    long view = rv(e, jv, 1), *oids = malloc(sizeof(long) * (CS_N + 1));
    int n = 0;
    for (int i = 0; i < CS_N; i++)
        if (!CS_O[i]->dead && inview(CS_O[i], view) && typeok(e, types, CS_O[i]->type) && fmatch(a, CS_O[i])) oids[n++] = CS_O[i]->oid;
    jobjectArray r = cookies(e, oids, n, retnames(ar), NULL, NULL);
    free(oids);
    return r;
}
F(jobjectArray, RWCSService_get_1objects_1by_1id)(JNIEnv *e, jobject j, jlong th, jobject fl, jobjectArray ids, jint size, jobject arf)
{
    Flt *ar = FL(e, arf);
    if (arf && !ar) return NULL;
    int n = ids ? (*e)->GetArrayLength(e, ids) : 0;
    if (size < n) n = size;
    if (n <= 0) { thr(e, "RWBadParametersException", "No object ids given"); return NULL; }
    long *oids = malloc(sizeof(long) * n);
    for (int i = 0; i < n; i++) {
        long id = lf(e, (*e)->GetObjectArrayElement(e, ids, i), "oid");
        oids[i] = cobj(id) ? id : 0;      /* an unknown id comes back as a null cookie */
    }
    jobjectArray r = cookies(e, oids, n, retnames(ar), NULL, NULL);
    free(oids);
    return r;
}
F(void, RWCSService_move_1objects)(JNIEnv *e, jobject j, jlong th, jobject jsp, jobject jsv, jobject fl, jobject jdp,
                                   jobject jdv, jobjectArray cs, jobjectArray ids, jint n)
{
    CO *sp = objof(e, jsp), *dp = sp ? objof(e, jdp) : NULL;
    if (!dp) return;
    long sv = rv(e, jsv, 1), dv = rv(e, jdv, 1);
    int m = cs ? (*e)->GetArrayLength(e, cs) : ids ? (*e)->GetArrayLength(e, ids) : 0;
    if (n < m) m = n;
    if (m <= 0) { thr(e, "RWBadParametersException", "No objects to move"); return; }
    for (int i = 0; i < m; i++) {
        CO *o;
        if (cs) o = objof(e, (*e)->GetObjectArrayElement(e, cs, i));
        else {
            long id = lf(e, (*e)->GetObjectArrayElement(e, ids, i), "oid");
            if (!(o = cobj(id))) thr(e, "RWException", "Object %ld does not exist", id);
        }
        if (!o) return;
        int k = hasrel(sv, 1, sp->oid, o->oid);
        if (!k) { thr(e, "RWException", "Object %ld is not a child of %ld in view %ld", o->oid, sp->oid, sv); return; }
        droprel(k);
        addrel(dv, 1, dp->oid, o->oid);
    }
}

/* the query domain, the query objects, stored queries */
F(void, RWCSService_set_1query_1domain)(JNIEnv *e, jobject j, jlong th, jint dom, jobject fl)
{
    GT(th, );
    if (dom != 8192 && dom != 16384) { thr(e, "RWBadParametersException", "Invalid query domain %d", dom); return; }
    t->dom = dom; t->drec = fl && (intf(e, fl, "flags", 0) & 16);
}
F(void, RWCSService_set_1query_1objects)(JNIEnv *e, jobject j, jlong th, jobject fl, jobjectArray ids, jint size)
{
    GT(th, );
    int n = ids ? (*e)->GetArrayLength(e, ids) : 0, m = intf(e, fl, "flags", 0) & 128 ? t->nqo : 0;   /* FLAG_APPEND */
    if (size < n) n = size;
    long *q = malloc(sizeof(long) * (m + n + 1));
    if (m) memcpy(q, t->qo, sizeof(long) * m);
    for (int i = 0; i < n; i++) {
        q[m] = lf(e, (*e)->GetObjectArrayElement(e, ids, i), "oid");
        if (!cobj(q[m])) { thr(e, "RWException", "Object %ld does not exist", q[m]); free(q); return; }
        int k = 0;
        while (q[k] != q[m]) k++;
        m += k == m;
    }
    free(t->qo);
    t->qo = m > 0 ? q : (free(q), NULL); t->nqo = m;
}
F(jobjectArray, RWCSService_get_1query_1objects)(JNIEnv *e, jobject j, jlong th)
{
    GT(th, NULL);
    int n = 0;
    long *q = malloc(sizeof(long) * (t->nqo + 1));
    for (int i = 0; i < t->nqo; i++) if (cobj(t->qo[i])) q[n++] = t->qo[i];
    jobjectArray r = t->nqo ? cookies(e, q, n, NULL, NULL, NULL) : NULL;
    free(q);
    return r;
}
/* with the category domain, a query sees the documents under its query objects */
static char *domaindocs(Thr *t)
{
    if (t->dom != 16384 || !t->nqo) return NULL;
    char *dd = calloc(D.nd + 1, 1);
    long other[512]; int rels[512];
    for (int q = 0; q < t->nqo; q++) {
        int m = related(t->qo[q], 1, 1, 1, t->drec, other, rels, 512, 0);
        for (int i = 0; i < m; i++) {
            CO *c = cobj(other[i]);
            AV *v = c && c->type == T_DOC ? aval(c, "rw_doc_id") : NULL;
            int id = v && v->s ? atoi(v->s) : 0;
            if (id >= 1 && id <= D.nd) dd[id - 1] = 1;
        }
    }
    return dd;
}
static void putav(CO *o, const char *n, int k, const char *s, int len)
{
    AV *v = aval(o, n);
    if (!v) { o->a = realloc(o->a, sizeof(AV) * (o->na + 1)); v = &o->a[o->na++]; *v = (AV){ dup(n) }; }
    free(v->s);
    v->k = k; v->bl = len; v->s = malloc(len + 1);
    memcpy(v->s, s, len); v->s[len] = 0;
}
F(void, RWCSService_save_1query_1object)(JNIEnv *e, jobject j, jlong th, jobject c, jobject sel, jobject fl)
{
    GT(th, );
    CO *o = objof(e, c);
    if (!o) return;
    if (o->type != T_SQ && o->type != T_PRO) { thr(e, "RWException", "A query is stored in a StoredQuery or Profile, not a %s", TYPES[o->type]); return; }
    int flags = intf(e, fl, "flags", 0), *pick = calloc(t->nr + 2, sizeof(int));
    if (!flags) flags = 1024 | (sel ? 32768 : 0);   /* no flag: the query and any selected documents */
    if (sel && (flags & 32768)) {   /* FLAG_STORE_SEL_DOCUMENTS */
        char *l = strf(e, sel, "docList");
        jintArray arr = (*e)->GetObjectField(e, sel, fid(e, sel, "docArray", "[I"));
        int lo = intf(e, sel, "minDoc", 0), hi = intf(e, sel, "maxDoc", 0), bad = 0;
        if (l) for (char *x = strtok(l, " ,"); x; x = strtok(NULL, " ,")) { int k = atoi(x); if (k >= 1 && k <= t->nr) pick[k] = 1; else bad = k; }
        else if (arr) {
            int m = (*e)->GetArrayLength(e, arr), *v = (*e)->GetIntArrayElements(e, arr, NULL);
            for (int i = 0; i < m; i++) if (v[i] >= 1 && v[i] <= t->nr) pick[v[i]] = 1; else bad = v[i];
            (*e)->ReleaseIntArrayElements(e, arr, v, JNI_ABORT);
        } else for (int k = lo; k <= hi; k++) if (k >= 1 && k <= t->nr) pick[k] = 1; else bad = k;
        free(l);
        if (bad) { free(pick); thr(e, "RWException", "Document %d is not in the result list", bad); return; }
    } else if (flags & 512) for (int k = 1; k <= t->nr; k++) pick[k] = 1;
    if (flags & 1024) {        /* FLAG_STORE_QUERY: the query and its libraries */
        char b[4200], libs[1024] = "";
        int n = snprintf(b, sizeof b, "%d|%s", t->qtype, t->q ? t->q : "");
        for (int i = 0; i < D.nl; i++)
            if (t->sel[i]) snprintf(libs + strlen(libs), sizeof libs - strlen(libs), "%s%s", *libs ? "," : "", D.l[i].name);
        putav(o, "encoded_query", 4, b, n < (int)sizeof b ? n : (int)sizeof b - 1);
        putav(o, "query_libs", 4, libs, strlen(libs));
    }
    if (flags & 256) {        /* FLAG_REPLACE: the stored documents are replaced */
        long other[512]; int rels[512], m = related(o->oid, 1, 1, 1, 0, other, rels, 512, 0);
        for (int i = 0; i < m; i++) if (cobj(other[i])->type == T_DOC) delobj(cobj(other[i]));
    }
    for (int k = 1; k <= t->nr; k++) {
        if (!pick[k]) continue;
        char id[16];
        long other[512]; int rels[512], m = related(o->oid, 1, 1, 1, 0, other, rels, 512, 0), have = 0;
        snprintf(id, sizeof id, "%d", t->r[k - 1].d + 1);
        for (int i = 0; i < m; i++) { AV *v = aval(cobj(other[i]), "rw_doc_id"); have |= v && v->s && !strcmp(v->s, id); }
        if (have) continue;
        CO *d = newobj(T_DOC);
        putav(d, "rw_doc_id", 1, id, strlen(id));
        putav(d, "obj_name", 1, D.d[t->r[k - 1].d].title, strlen(D.d[t->r[k - 1].d].title));
        d->ver = 1;
        addrel(1, 1, o->oid, d->oid);
    }
    free(pick);
    freeav(o->sv, o->nsv);
    o->sv = copyav(o->a, o->na); o->nsv = o->na;
    o->ver++; o->mt = (int)time(NULL);
}
F(jboolean, RWCSService_obj_1restore_1query)(JNIEnv *e, jobject j, jlong th, jobject c, jobject fl, jboolean expert)
{
    GT(th, 0);
    CO *o = objof(e, c);
    if (!o) return 0;
    int flags = intf(e, fl, "flags", 0);
    if (!flags) flags = 4096;   /* no flag: the stored query */
    AV *q = aval(o, "encoded_query"), *l = aval(o, "query_libs");
    char *bar = q && q->s ? strchr(q->s, '|') : NULL;
    if (flags & 4096) {       /* FLAG_RESTORE_QUERY: the stored query and its libraries */
        if (!bar) return 0;
        t->qtype = atoi(q->s); t->expert = expert;
        setq(t, NULL, bar + 1);
        if (l && l->s) {
            char *x = dup(l->s);
            memset(t->sel, 0, sizeof t->sel);
            for (char *s = strtok(x, ","); s; s = strtok(NULL, ","))
                for (int i = 0; i < D.nl; i++) if (lower_eq(D.l[i].name, s)) t->sel[i] = 1;
            free(x);
        }
    }
    if (flags & 2048) {   /* FLAG_RESTORE_DOCUMENTS: the stored documents become the document set */
        long other[512]; int rels[512], m = related(o->oid, 1, 1, 1, 0, other, rels, 512, 0);
        free(t->dset);
        t->dset = calloc(D.nd + 1, 1);
        for (int i = 0; i < m; i++) {
            AV *v = aval(cobj(other[i]), "rw_doc_id");
            int id = v && v->s ? atoi(v->s) : 0;
            if (id >= 1 && id <= D.nd) t->dset[id - 1] = 1;
        }
    }
    return 1;
}
