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
typedef struct { int lib; char *file, *title, *kv, *body; int len, nl, *lo; } Doc;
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
typedef struct { int d, nh, coarse, fine, maxh, avg, sortr, line; Hit *h; } Res;
typedef struct {
    char orig[64], root[64], field[64];
    int op, type, mult, del, nsn, sn[16], sdel[16], np, pdel[64];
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
} Thr;
typedef struct { FILE *f; Doc *d; int pos, blk, done; time_t t0; } Dl;
enum { K_API = 1, K_LOGIN, K_THR, K_DL, K_FLT };
typedef struct { int kind, parent; char *opt[64]; void *p; } Obj;
#define MO 2048
static Obj O[MO];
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
    return (*e)->GetFieldID(e, k, n, sig);
}
static void setI(JNIEnv *e, jobject o, const char *n, int v) { (*e)->SetIntField(e, o, fid(e, o, n, "I"), v); }
static void setZ(JNIEnv *e, jobject o, const char *n, int v) { (*e)->SetBooleanField(e, o, fid(e, o, n, "Z"), v ? 1 : 0); }
static void setS(JNIEnv *e, jobject o, const char *n, const char *v)
{
    (*e)->SetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;"), S(e, v));
}
static Obj *ob(jlong h) { return (h >= 1 && h <= MO && O[h - 1].kind) ? &O[h - 1] : NULL; }
static jlong newh(int kind, jlong parent, void *p)
{
    for (int i = 0; i < MO; i++)
        if (!O[i].kind) {
            memset(&O[i], 0, sizeof O[i]);
            O[i].kind = kind; O[i].parent = (int)parent; O[i].p = p;
            return i + 1;
        }
    return 0;
}
static void freeh(jlong h)
{
    Obj *o = ob(h);
    if (!o) return;
    for (int i = 0; i < 64; i++) free(o->opt[i]);
    o->kind = 0;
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
            cd->lo[0] = 0;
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
        (*e)->SetObjectArrayElement(e, a, i, x);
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
static void words(Thr *t, const char *s, const char *field)
{
    int op = 0;
    for (int i = 0; s && s[i];) {
        if (!wch((unsigned char)s[i]) && s[i] != '*' && s[i] != '?') { i++; continue; }
        int j = i;
        while (s[j] && (wch((unsigned char)s[j]) || s[j] == '*' || s[j] == '?')) j++;
        if (t->qtype == 0x10 && j - i <= 3 && (!strncasecmp(s + i, "and", j - i) || !strncasecmp(s + i, "or", j - i) || !strncasecmp(s + i, "not", j - i)) && j - i >= 2)
            op = tolower((unsigned char)s[i]) == 'a' ? 0 : tolower((unsigned char)s[i]) == 'o' ? 1 : 2;
        else { addword(t, s + i, j - i, field, op); op = 0; }
        i = j;
    }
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
static void parse(Thr *t)
{
    t->nw = 0; t->hascur = 0;
    if (t->qtype == 0x80) { qbewords(t); return; }
    words(t, t->q, NULL);
    for (int i = 0; i < t->nfq; i++) words(t, t->fv[i], isfield(t->fk[i]) ? t->fk[i] : NULL);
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
        if (nH == aH) H = realloc(H, sizeof(Hit) * (aH = aH * 2 + 16));
        int l = 0;
        while (d->lo[l + 1] <= i) l++;
        H[nH++] = (Hit){ i, n, l + 1, i - d->lo[l], rank > 100 ? 100 : rank, type, wi };
        c++;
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
        case 13: c = dx->len - dy->len; break;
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
    for (int i = 0; i < t->nr; i++) t->r[i].sortr = comp(t, &t->r[i]);
    ST = t;
    if (t->nk) qsort(t->r, t->nr, sizeof(Res), keycmp);
}
static void run(Thr *t)
{
    clearres(t);
    int act = 0;
    for (int i = 0; i < t->nw; i++) act += !t->w[i].del;
    for (int di = 0; di < D.nd; di++) {
        Doc *d = &D.d[di];
        if (!t->sel[d->lib] || (t->recur && !(t->dset && t->dset[di]))) continue;
        int m[MW] = { 0 }, nm = 0, val = -1;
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
            if (t->qtype != 0x10) continue;
            if (val < 0) val = w->op == 2 ? !m[i] : m[i] > 0;
            else if (w->op == 1) val = val || m[i];
            else if (w->op == 2) val = val && !m[i];
            else val = val && m[i];
        }
        if (t->qtype == 0x10 ? val <= 0 : !nm) continue;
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
    parse(t);
    t->state = 0;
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
