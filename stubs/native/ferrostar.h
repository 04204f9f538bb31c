/* Stand-in for the navigation core's native library (libferrostar): shared types of the C files. */
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

#pragma GCC visibility push(hidden)

/* Big-endian uniffi serialization: a growing writer and a reader over a buffer. */
typedef struct { uint8_t *p; int64_t len, cap; } W;
typedef struct { const uint8_t *p; int64_t pos; } R;
typedef struct { const uint8_t *p; int64_t n; } Span;

void w_raw(W *w, const void *src, int64_t n);
void w_i8(W *w, int v);
void w_u16(W *w, int v);
void w_i32(W *w, int32_t v);
void w_i64(W *w, int64_t v);
void w_f64(W *w, double v);
void w_fmt(W *w, const char *fmt, ...);
RustBuffer w_buf(W *w);
int r_i8(R *r);
int r_u16(R *r);
int32_t r_i32(R *r);
int64_t r_i64(R *r);
double r_f64(R *r);
void r_skip(R *r, const char *fmt);
Span r_span(R *r, const char *fmt);
RustBuffer buf_copy(const void *p, int64_t n);
void buf_free(RustBuffer b);
void fail(RustCallStatus *st, const char *what);
int64_t now_ms(void);

/* Type formats for r_skip: b h i q d (1, 2, 4, 8, 8 bytes), S string or bytes, ?X option, *X sequence, (..) record. */
#define F_VIC "(S?i?i?h?*(b*S?S)*S)"
#define F_VI "(" F_VIC "?" F_VIC "?" F_VIC "d)"
#define F_SI "(S?SdS)"
#define F_INC "(Si?S?S?q?q?q?i*i?b?bq?q?S?S?S?S*S?(dddd))"
#define F_STEP "(*(dd)dd?S*SS*" F_VI "*" F_SI "?*S*" F_INC "?i?b)"
#define F_WP "(ddi?S)"
#define F_ROUTE "(*(dd)(dddd)d*" F_WP "*" F_STEP ")"

/* Objects behind handles: the handle is the pointer, each clone adds a reference, each free drops one. */
typedef struct Obj { int refs; void (*drop)(struct Obj *); } Obj;
uint64_t obj_new(Obj *o, void (*drop)(Obj *));
uint64_t obj_clone(uint64_t h);
void obj_free(uint64_t h);

/* Callback vtables registered by the Kotlin side (field order uniffiFree, uniffiClone, methods). */
typedef void (*FreeFn)(uint64_t);
typedef uint64_t (*CloneFn)(uint64_t);
typedef struct {
    FreeFn free; CloneFn clone;
    void (*save)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*load)(uint64_t, RustBuffer *, RustCallStatus *);
    void (*del)(uint64_t, void *, RustCallStatus *);
} CacheVT;
typedef struct { FreeFn free; CloneFn clone; } DetectorVT;
extern CacheVT cache_vt;
extern DetectorVT detector_vt;
#pragma GCC visibility pop
