/* Stand-in for the navigation core's native library: buffers, serialization, handles, vtables, unsupported calls. */
#define _GNU_SOURCE
#include <locale.h>
#include <stdarg.h>
#include <stdio.h>
#include <time.h>
#include "ferrostar.h"

void w_raw(W *w, const void *src, int64_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 64;
        w->p = realloc(w->p, w->cap);
    }
    memcpy(w->p + w->len, src, n);
    w->len += n;
}

static void w_be(W *w, uint64_t v, int n) {
    uint8_t b[8];
    for (int i = 0; i < n; i++) b[i] = (uint8_t) (v >> (8 * (n - 1 - i)));
    w_raw(w, b, n);
}

void w_i8(W *w, int v) { w_be(w, (uint64_t) v, 1); }
void w_u16(W *w, int v) { w_be(w, (uint64_t) v, 2); }
void w_i32(W *w, int32_t v) { w_be(w, (uint64_t) (uint32_t) v, 4); }
void w_i64(W *w, int64_t v) { w_be(w, (uint64_t) v, 8); }
void w_f64(W *w, double v) { uint64_t u; memcpy(&u, &v, 8); w_be(w, u, 8); }

void w_fmt(W *w, const char *fmt, ...) {
    static locale_t c_locale;
    char s[512];
    va_list ap;
    if (!c_locale) c_locale = newlocale(LC_NUMERIC_MASK, "C", (locale_t) 0);
    locale_t before = uselocale(c_locale); /* numbers in JSON take a decimal point whatever the process locale */
    va_start(ap, fmt);
    int n = vsnprintf(s, sizeof s, fmt, ap);
    va_end(ap);
    uselocale(before);
    w_raw(w, s, n);
}

RustBuffer w_buf(W *w) {
    if (!w->p) w->p = malloc(1);
    RustBuffer b = { w->cap, w->len, w->p };
    return b;
}

static uint64_t r_be(R *r, int n) {
    uint64_t v = 0;
    for (int i = 0; i < n; i++) v = (v << 8) | r->p[r->pos++];
    return v;
}

int r_i8(R *r) { return (int8_t) r_be(r, 1); }
int r_u16(R *r) { return (uint16_t) r_be(r, 2); }
int32_t r_i32(R *r) { return (int32_t) r_be(r, 4); }
int64_t r_i64(R *r) { return (int64_t) r_be(r, 8); }
double r_f64(R *r) { uint64_t u = r_be(r, 8); double v; memcpy(&v, &u, 8); return v; }

static const char *fmt_end(const char *f) {
    if (*f == '?' || *f == '*') return fmt_end(f + 1);
    if (*f == '(') {
        for (f++; *f != ')'; f = fmt_end(f)) {}
    }
    return f + 1;
}

void r_skip(R *r, const char *f) {
    int32_t n;
    switch (*f) {
    case 'b': r->pos += 1; break;
    case 'h': r->pos += 2; break;
    case 'i': r->pos += 4; break;
    case 'q': case 'd': r->pos += 8; break;
    case 'S': n = r_i32(r); r->pos += n; break;
    case '?': if (r_i8(r)) r_skip(r, f + 1); break;
    case '*': for (n = r_i32(r); n > 0; n--) r_skip(r, f + 1); break;
    case '(': for (f++; *f != ')'; f = fmt_end(f)) r_skip(r, f); break;
    }
}

Span r_span(R *r, const char *fmt) {
    Span s = { r->p + r->pos, 0 };
    r_skip(r, fmt);
    s.n = r->p + r->pos - s.p;
    return s;
}

RustBuffer buf_copy(const void *p, int64_t n) {
    W w = { 0 };
    w_raw(&w, p, n);
    return w_buf(&w);
}

void buf_free(RustBuffer b) { free(b.data); }

void fail(RustCallStatus *st, const char *what) {
    st->code = 2;
    st->error_buf = buf_copy(what, strlen(what));
}

int64_t now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (int64_t) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

uint64_t obj_new(Obj *o, void (*drop)(Obj *)) {
    o->refs = 1;
    o->drop = drop;
    return (uint64_t) (uintptr_t) o;
}

uint64_t obj_clone(uint64_t h) {
    __atomic_add_fetch(&((Obj *) (uintptr_t) h)->refs, 1, __ATOMIC_SEQ_CST);
    return h;
}

void obj_free(uint64_t h) {
    Obj *o = (Obj *) (uintptr_t) h;
    if (o && __atomic_sub_fetch(&o->refs, 1, __ATOMIC_SEQ_CST) == 0) {
        if (o->drop) o->drop(o);
        free(o);
    }
}

/* Rust buffers */
RustBuffer ffi_ferrostar_rustbuffer_alloc(int64_t size, RustCallStatus *st) {
    RustBuffer b = { size, size, calloc(size ? size : 1, 1) };
    return b;
}

RustBuffer ffi_ferrostar_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    RustBuffer zero = { 0 };
    fail(st, "not provided by the native stand-in: rustbuffer_from_bytes");
    return zero;
}

void ffi_ferrostar_rustbuffer_free(RustBuffer buf, RustCallStatus *st) { buf_free(buf); }

RustBuffer ffi_ferrostar_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *st) {
    RustBuffer zero = { 0 };
    fail(st, "not provided by the native stand-in: rustbuffer_reserve");
    return zero;
}

/* Callback vtables: copied when the Kotlin side registers them; the others are not used here */
CacheVT cache_vt;
DetectorVT detector_vt;

void uniffi_ferrostar_fn_init_callback_vtable_navigationcache(CacheVT *vt) { cache_vt = *vt; }
void uniffi_ferrostar_fn_init_callback_vtable_navigationobserver(void *vt) {}
void uniffi_ferrostar_fn_init_callback_vtable_routedeviationdetector(DetectorVT *vt) { detector_vt = *vt; }
void uniffi_ferrostar_fn_init_callback_vtable_routerequestgenerator(void *vt) {}
void uniffi_ferrostar_fn_init_callback_vtable_routeresponseparser(void *vt) {}

/* Clone and free of every object type */
#define HANDLES(name) \
    uint64_t uniffi_ferrostar_fn_clone_##name(uint64_t h, RustCallStatus *st) { return obj_clone(h); } \
    void uniffi_ferrostar_fn_free_##name(uint64_t h, RustCallStatus *st) { obj_free(h); }
HANDLES(distancefromstepcondition)
HANDLES(distancetoendofstepcondition)
HANDLES(distanceentryandexitcondition)
HANDLES(distanceentryandsnappedexitcondition)
HANDLES(andadvanceconditions)
HANDLES(manualstepcondition)
HANDLES(oradvanceconditions)
HANDLES(stepadvancecondition)
HANDLES(routeadapter)
HANDLES(routedeviationdetector)
HANDLES(routerequestgenerator)
HANDLES(routeresponseparser)
HANDLES(navigationcache)
HANDLES(navigationobserver)
HANDLES(navigationsessioncache)
HANDLES(navigationsession)
HANDLES(navigator)
HANDLES(navigationcontroller)
HANDLES(navigationrecorder)
HANDLES(navigationreplay)

/* What the stand-in does not provide answers an internal error (code 2) with a message */
#define UNSUPPORTED(ret, name, ...) \
    ret uniffi_ferrostar_fn_##name(__VA_ARGS__, RustCallStatus *st) { \
        ret zero; memset(&zero, 0, sizeof zero); \
        fail(st, "not provided by the native stand-in: " #name); \
        return zero; \
    }
#define UNSUPPORTED_VOID(name, ...) \
    void uniffi_ferrostar_fn_##name(__VA_ARGS__, RustCallStatus *st) { fail(st, "not provided by the native stand-in: " #name); }
typedef RustBuffer RB;
UNSUPPORTED(RB, method_routeadapter_generate_request, uint64_t p, RB a, RB b)
UNSUPPORTED(RB, method_routeadapter_parse_response, uint64_t p, RB a)
UNSUPPORTED(uint64_t, constructor_routeadapter_from_well_known_route_provider, RB a)
UNSUPPORTED(uint64_t, constructor_routeadapter_new, uint64_t a, uint64_t b)
UNSUPPORTED(RB, method_routedeviationdetector_check_route_deviation, uint64_t p, RB a, RB b)
UNSUPPORTED(RB, method_routerequestgenerator_generate_request, uint64_t p, RB a, RB b)
UNSUPPORTED(RB, method_routeresponseparser_parse_response, uint64_t p, RB a)
UNSUPPORTED_VOID(method_navigationcache_delete, uint64_t p)
UNSUPPORTED(RB, method_navigationcache_load, uint64_t p)
UNSUPPORTED_VOID(method_navigationcache_save, uint64_t p, RB a)
UNSUPPORTED_VOID(method_navigationobserver_on_advance_to_next_step, uint64_t p, RB a)
UNSUPPORTED_VOID(method_navigationobserver_on_get_initial_state, uint64_t p, RB a)
UNSUPPORTED_VOID(method_navigationobserver_on_route_available, uint64_t p, RB a)
UNSUPPORTED_VOID(method_navigationobserver_on_user_location_update, uint64_t p, RB a, RB b)
UNSUPPORTED(uint64_t, constructor_navigationsession_new, uint64_t a, RB b)
UNSUPPORTED(RB, method_navigationsession_advance_to_next_step, uint64_t p, RB a)
UNSUPPORTED(RB, method_navigationsession_get_initial_state, uint64_t p, RB a)
UNSUPPORTED(RB, method_navigationsession_route, uint64_t p)
UNSUPPORTED(RB, method_navigationsession_update_user_location, uint64_t p, RB a, RB b)
UNSUPPORTED(uint64_t, func_create_navigation_session, RB a, RB b, RB c)
UNSUPPORTED(RB, func_advance_location_simulation, RB a)
UNSUPPORTED(uint64_t, func_create_osrm_response_parser, int32_t a)
UNSUPPORTED(RB, func_create_route_from_osrm, RB a, RB b, int32_t c)
UNSUPPORTED(RB, func_create_route_from_osrm_route, RB a, RB b, int32_t c)
UNSUPPORTED(uint64_t, func_create_valhalla_request_generator, RB a, RB b, RB c)
UNSUPPORTED(RB, func_create_waypoint_with_valhalla_properties, RB a, RB b, RB c)
UNSUPPORTED(RB, func_get_route_polyline, RB a, int32_t b)
UNSUPPORTED(RB, func_location_simulation_from_coordinates, RB a, RB b, RB c)
UNSUPPORTED(RB, func_location_simulation_from_polyline, RB a, int32_t b, RB c, RB d)
UNSUPPORTED(RB, func_location_simulation_from_route, RB a, RB b, RB c)
UNSUPPORTED(uint64_t, func_step_advance_distance_from_step, int16_t a, int16_t b, RB c)
UNSUPPORTED(uint64_t, func_step_advance_distance_entry_and_snapped_exit, int16_t a, int16_t b, int16_t c)
UNSUPPORTED(uint64_t, func_step_advance_or, RB a)
UNSUPPORTED(uint64_t, func_step_advance_and, RB a)
UNSUPPORTED(RB, method_navigator_route, uint64_t p)
UNSUPPORTED(uint64_t, constructor_navigationcontroller_new, RB a, RB b)

void uniffi_ferrostar_fn_func_create_ferrostar_logger(RustCallStatus *st) {
    fail(st, "not provided by the native stand-in: func_create_ferrostar_logger");
}
uint64_t uniffi_ferrostar_fn_func_step_advance_manual(RustCallStatus *st) {
    fail(st, "not provided by the native stand-in: func_step_advance_manual");
    return 0;
}

/* Rust futures: nothing here is async, so no future handle ever exists */
#define FUTURE(suffix, ret) \
    void ffi_ferrostar_rust_future_poll_##suffix(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t data) {} \
    void ffi_ferrostar_rust_future_cancel_##suffix(uint64_t h) {} \
    void ffi_ferrostar_rust_future_free_##suffix(uint64_t h) {} \
    ret ffi_ferrostar_rust_future_complete_##suffix(uint64_t h, RustCallStatus *st) { \
        ret zero; memset(&zero, 0, sizeof zero); \
        fail(st, "no rust future in the native stand-in"); \
        return zero; \
    }
FUTURE(u8, int8_t)
FUTURE(i8, int8_t)
FUTURE(u16, int16_t)
FUTURE(i16, int16_t)
FUTURE(u32, int32_t)
FUTURE(i32, int32_t)
FUTURE(u64, int64_t)
FUTURE(i64, int64_t)
FUTURE(f32, float)
FUTURE(f64, double)
FUTURE(rust_buffer, RustBuffer)

void ffi_ferrostar_rust_future_poll_void(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t data) {}
void ffi_ferrostar_rust_future_cancel_void(uint64_t h) {}
void ffi_ferrostar_rust_future_free_void(uint64_t h) {}
void ffi_ferrostar_rust_future_complete_void(uint64_t h, RustCallStatus *st) { fail(st, "no rust future in the native stand-in"); }
