/* Stand-in for the navigation core's native library: step conditions, navigator, recorder, session cache. */
#include <math.h>
#include "ferrostar.h"

/* Geometry: a line is a run of coordinates (lat, lng as two big-endian doubles) inside a buffer */
typedef struct { double lat, lng; } Coord;
typedef struct { const uint8_t *p; int n; } Line;

static Coord line_at(Line l, int i) {
    R r = { l.p + 16 * i, 0 };
    Coord c;
    c.lat = r_f64(&r);
    c.lng = r_f64(&r);
    return c;
}

static double dist(Coord a, Coord b) {
    double k = M_PI / 180, dlat = (b.lat - a.lat) * k, dlng = (b.lng - a.lng) * k;
    double h = sin(dlat / 2) * sin(dlat / 2) + cos(a.lat * k) * cos(b.lat * k) * sin(dlng / 2) * sin(dlng / 2);
    return 2 * 6371008.8 * asin(sqrt(h));
}

static double line_len(Line l) {
    double d = 0;
    for (int i = 0; i + 1 < l.n; i++) d += dist(line_at(l, i), line_at(l, i + 1));
    return d;
}

/* Snaps p onto the nearest segment of l; returns the distance of p from the line */
static double snap(Line l, Coord p, Coord *at, int *seg, double *along) {
    double best = INFINITY, run = 0, k = cos(p.lat * M_PI / 180);
    *at = l.n ? line_at(l, 0) : p;
    *seg = 0;
    *along = 0;
    if (l.n < 2) return l.n ? dist(p, *at) : 0;
    for (int i = 0; i + 1 < l.n; i++) {
        Coord a = line_at(l, i), b = line_at(l, i + 1), c;
        double ax = (a.lng - p.lng) * k, ay = a.lat - p.lat, dx = (b.lng - a.lng) * k, dy = b.lat - a.lat;
        double l2 = dx * dx + dy * dy, t = l2 > 0 ? -(ax * dx + ay * dy) / l2 : 0;
        t = t < 0 ? 0 : t > 1 ? 1 : t;
        c.lat = a.lat + t * (b.lat - a.lat);
        c.lng = a.lng + t * (b.lng - a.lng);
        double d = dist(p, c), len = dist(a, b);
        if (d < best) {
            best = d;
            *at = c;
            *seg = i;
            *along = run + t * len;
        }
        run += len;
    }
    return best;
}

static int bearing(Coord a, Coord b) {
    double k = M_PI / 180;
    double y = sin((b.lng - a.lng) * k) * cos(b.lat * k);
    double x = cos(a.lat * k) * sin(b.lat * k) - sin(a.lat * k) * cos(b.lat * k) * cos((b.lng - a.lng) * k);
    return ((int) lround(atan2(y, x) / k) + 360) % 360;
}

static Line r_line(R *r) {
    Line l;
    l.n = r_i32(r);
    l.p = r->p + r->pos;
    r->pos += 16 * l.n;
    return l;
}

/* A user location: coordinates and accuracy read out, course and the rest (timestamp, speed) kept as bytes */
typedef struct { Coord c; double acc; Span course, tail; } Loc;

static void r_loc(R *r, Loc *l) {
    l->c.lat = r_f64(r);
    l->c.lng = r_f64(r);
    l->acc = r_f64(r);
    l->course = r_span(r, "?(h?h)");
    l->tail = r_span(r, "(qi?(d?d))");
}

/* Writes l; a course of 0..359 replaces its own */
static void w_loc(W *w, Loc *l, int course) {
    w_f64(w, l->c.lat);
    w_f64(w, l->c.lng);
    w_f64(w, l->acc);
    if (course >= 0) {
        w_i8(w, 1);
        w_u16(w, course);
        w_i8(w, 0);
    } else {
        w_raw(w, l->course.p, l->course.n);
    }
    w_raw(w, l->tail.p, l->tail.n);
}

/* A trip state as read from its bytes */
typedef struct {
    int tag, has_loc, nsteps, nwps, off_route;
    Loc user, snapped;
    const uint8_t *steps;
    double progress[3], traveled, snapped_traveled;
    int64_t started;
    Span all;
} Trip;

static void r_summary(R *r, Trip *t) {
    t->traveled = r_f64(r);
    t->snapped_traveled = r_f64(r);
    t->started = r_i64(r);
    r_skip(r, "?q");
}

static void r_trip(R *r, Trip *t) {
    memset(t, 0, sizeof *t);
    t->all.p = r->p + r->pos;
    t->tag = r_i32(r);
    if (t->tag == 1) {
        t->has_loc = r_i8(r);
        if (t->has_loc) r_loc(r, &t->user);
    } else if (t->tag == 2) {
        t->has_loc = 1;
        r_skip(r, "?q");
        r_loc(r, &t->user);
        r_loc(r, &t->snapped);
        t->nsteps = r_i32(r);
        t->steps = r->p + r->pos;
        for (int i = 0; i < t->nsteps; i++) r_skip(r, F_STEP);
        t->nwps = r_i32(r);
        for (int i = 0; i < t->nwps; i++) r_skip(r, F_WP);
        for (int i = 0; i < 3; i++) t->progress[i] = r_f64(r);
        r_summary(r, t);
        t->off_route = r_i32(r) == 2;
        if (t->off_route) r_skip(r, "(id)");
        r_skip(r, "(?" F_VI "?" F_SI "?S)");
    } else {
        t->has_loc = 1;
        r_loc(r, &t->user);
        r_summary(r, t);
    }
    t->all.n = r->p + r->pos - t->all.p;
}

/* Geometry of the current step of a navigating trip state */
static Line trip_step(Trip *t) {
    R r = { t->steps, 0 };
    return r_line(&r);
}

/* Step advance conditions; kind is the variant of SerializableStepAdvanceCondition */
typedef struct {
    Obj o;
    int kind, a, b, acc, reached;
} Cond;

static uint64_t cond_new(int kind, int a, int b, int acc, int reached) {
    Cond *c = calloc(1, sizeof *c);
    c->kind = kind;
    c->a = a;
    c->b = b;
    c->acc = acc;
    c->reached = reached;
    return obj_new(&c->o, NULL);
}

static uint64_t cond_fresh(uint64_t h) {
    Cond *c = (Cond *) (uintptr_t) h;
    return cond_new(c->kind, c->a, c->b, c->acc, 0);
}

/* Decides whether the trip moves past its current step; returns the condition for the next check */
static uint64_t cond_check(uint64_t h, Trip *t, int *adv) {
    Cond *c = (Cond *) (uintptr_t) h;
    uint64_t next = 0;
    *adv = 0;
    if (t->tag != 2 || t->nsteps == 0) return obj_clone(h);
    Line step = trip_step(t);
    Coord at;
    int seg, ok = t->user.acc <= c->acc;
    double along, to_end = step.n ? dist(t->user.c, line_at(step, step.n - 1)) : 0;
    if (c->kind == 2) {
        *adv = ok && to_end <= c->a;
    } else if (c->kind == 4 && !c->reached) {
        if (ok && to_end <= c->a) next = cond_new(c->kind, c->a, c->b, c->acc, 1);
    } else if (c->kind == 4) {
        *adv = ok && snap(step, t->user.c, &at, &seg, &along) >= c->b;
    }
    if (*adv) {
        if (next) obj_free(next);
        return cond_fresh(h);
    }
    return next ? next : obj_clone(h);
}

/* The SerializableStepAdvanceCondition bytes of a condition */
static void w_cond(W *w, uint64_t h) {
    Cond *c = (Cond *) (uintptr_t) h;
    w_i32(w, c->kind);
    if (c->kind == 2) {
        w_u16(w, c->a);
        w_u16(w, c->acc);
    } else if (c->kind == 4) {
        w_u16(w, c->a);
        w_u16(w, c->b);
        w_u16(w, c->acc);
        w_i8(w, c->reached);
    }
}

uint64_t uniffi_ferrostar_fn_func_step_advance_distance_to_end_of_step(int16_t distance, int16_t acc, RustCallStatus *st) {
    return cond_new(2, (uint16_t) distance, 0, (uint16_t) acc, 0);
}

uint64_t uniffi_ferrostar_fn_func_step_advance_distance_entry_and_exit(int16_t to_end, int16_t after_end, int16_t acc, RustCallStatus *st) {
    return cond_new(4, (uint16_t) to_end, (uint16_t) after_end, (uint16_t) acc, 0);
}

uint64_t uniffi_ferrostar_fn_method_stepadvancecondition_new_instance(uint64_t h, RustCallStatus *st) {
    uint64_t fresh = cond_fresh(h);
    obj_free(h);
    return fresh;
}

/* Answers a StepAdvanceResult: shouldAdvance, then the next iteration's handle */
RustBuffer uniffi_ferrostar_fn_method_stepadvancecondition_should_advance_step(uint64_t h, RustBuffer state, RustCallStatus *st) {
    R r = { state.data, 0 };
    Trip t;
    W w = { 0 };
    int adv;
    r_trip(&r, &t);
    uint64_t next = cond_check(h, &t, &adv);
    w_i8(&w, adv);
    w_i64(&w, next);
    obj_free(h);
    buf_free(state);
    return w_buf(&w);
}

/* NavigationControllerConfig */
typedef struct {
    int waypoint_mode, deviation, deviation_acc, course;
    double waypoint_range, deviation_max;
    uint64_t step, arrival, detector;
} Config;

static void r_config(RustBuffer b, Config *c) {
    R r = { b.data, 0 };
    memset(c, 0, sizeof *c);
    c->waypoint_mode = r_i32(&r);
    c->waypoint_range = r_f64(&r);
    c->step = r_i64(&r);
    c->arrival = r_i64(&r);
    c->deviation = r_i32(&r);
    if (c->deviation == 2) {
        c->deviation_acc = r_u16(&r);
        c->deviation_max = r_f64(&r);
    } else if (c->deviation == 3) {
        c->detector = r_i64(&r);
    }
    c->course = r_i32(&r);
    buf_free(b);
}

static void config_drop(Config *c) {
    obj_free(c->step);
    obj_free(c->arrival);
    if (c->detector) detector_vt.free(c->detector);
}

/* The navigator keeps its route's bytes and reads the trip along it */
typedef struct {
    Obj o;
    Config cfg;
    RustBuffer route;
    Line geom;
    int nwps, nsteps;
    Span *wps, *steps;
    Coord *wp;
    Line *sline;
    double *slen, *sdur;
} Nav;

static void nav_drop(Obj *o) {
    Nav *n = (Nav *) o;
    config_drop(&n->cfg);
    buf_free(n->route);
    free(n->wps);
    free(n->steps);
    free(n->wp);
    free(n->sline);
    free(n->slen);
    free(n->sdur);
}

static uint64_t nav_new(RustBuffer route, RustBuffer config) {
    Nav *n = calloc(1, sizeof *n);
    R r = { route.data, 0 };
    n->route = route;
    r_config(config, &n->cfg);
    n->geom = r_line(&r);
    r_skip(&r, "((dddd)d)");
    n->nwps = r_i32(&r);
    n->wps = calloc(n->nwps + 1, sizeof(Span));
    n->wp = calloc(n->nwps + 1, sizeof(Coord));
    for (int i = 0; i < n->nwps; i++) {
        R c = r;
        n->wp[i].lat = r_f64(&c);
        n->wp[i].lng = r_f64(&c);
        n->wps[i] = r_span(&r, F_WP);
    }
    n->nsteps = r_i32(&r);
    n->steps = calloc(n->nsteps + 1, sizeof(Span));
    n->sline = calloc(n->nsteps + 1, sizeof(Line));
    n->slen = calloc(n->nsteps + 1, sizeof(double));
    n->sdur = calloc(n->nsteps + 1, sizeof(double));
    for (int i = 0; i < n->nsteps; i++) {
        R s = r;
        n->sline[i] = r_line(&s);
        n->slen[i] = line_len(n->sline[i]);
        r_f64(&s);
        n->sdur[i] = r_f64(&s);
        n->steps[i] = r_span(&r, F_STEP);
    }
    return obj_new(&n->o, nav_drop);
}

/* The condition that judges step s: the arrival condition on the last step */
static uint64_t nav_cond(Nav *n, int s) {
    return cond_fresh(s >= n->nsteps - 1 ? n->cfg.arrival : n->cfg.step);
}

/* Of a step's instructions (visual or spoken), writes as an option the last one triggered at distance d */
static void w_instruction(W *w, Span step, int spoken, double d) {
    R r = { step.p, 0 };
    Span pick = { 0 };
    r_skip(&r, "(*(dd)dd?S*SS)");
    if (spoken) r_skip(&r, "*" F_VI);
    for (int i = r_i32(&r); i > 0; i--) {
        R t = r;
        Span s = r_span(&r, spoken ? F_SI : F_VI);
        if (spoken) r_skip(&t, "(S?S)");
        else t.pos += s.n - 8;
        if (r_f64(&t) >= d || (!spoken && !pick.p)) pick = s;
    }
    w_i8(w, pick.p != NULL);
    w_raw(w, pick.p, pick.n);
}

/* Writes the trip state of the user at l on step s with waypoint wp next: navigating, or complete past the
   last step or waypoint. prev is the state before (NULL at the start). */
static void w_trip(W *w, Nav *n, Loc *l, int s, int wp, Trip *prev) {
    Coord at, rat;
    int seg, rseg;
    double along, ralong;
    Line step = n->sline[s < n->nsteps ? s : 0];
    double dstep = snap(step, l->c, &at, &seg, &along);
    double droute = snap(n->geom, l->c, &rat, &rseg, &ralong);
    double traveled = prev && prev->has_loc ? prev->traveled + dist(prev->user.c, l->c) : 0;
    double straveled = prev && prev->tag == 2 ? prev->snapped_traveled + dist(prev->snapped.c, at) : 0;
    int64_t started = prev && prev->tag == 2 ? prev->started : now_ms();
    if (s >= n->nsteps || (n->nwps > 0 && wp >= n->nwps)) {
        w_i32(w, 3);
        w_loc(w, l, -1);
        w_f64(w, traveled);
        w_f64(w, straveled);
        w_i64(w, started);
        w_i8(w, 1);
        w_i64(w, now_ms());
        return;
    }
    Loc snapped = *l;
    snapped.c = at;
    double to_next = n->slen[s] - along, remaining = to_next, duration = n->slen[s] > 0 ? n->sdur[s] * to_next / n->slen[s] : 0;
    for (int i = s + 1; i < n->nsteps; i++) {
        remaining += n->slen[i];
        duration += n->sdur[i];
    }
    w_i32(w, 2);
    w_i8(w, 1);
    w_i64(w, seg);
    w_loc(w, l, -1);
    w_loc(w, &snapped, n->cfg.course == 1 && step.n > 1 ? bearing(line_at(step, seg), line_at(step, seg + 1)) : -1);
    w_i32(w, n->nsteps - s);
    for (int i = s; i < n->nsteps; i++) w_raw(w, n->steps[i].p, n->steps[i].n);
    w_i32(w, n->nwps - wp);
    for (int i = wp; i < n->nwps; i++) w_raw(w, n->wps[i].p, n->wps[i].n);
    w_f64(w, to_next);
    w_f64(w, remaining);
    w_f64(w, duration);
    w_f64(w, traveled);
    w_f64(w, straveled);
    w_i64(w, started);
    w_i8(w, 0);
    if (n->cfg.deviation == 2 && l->acc <= n->cfg.deviation_acc && droute > n->cfg.deviation_max) {
        w_i32(w, 2);
        w_i32(w, 2);
        w_f64(w, droute);
    } else if (n->cfg.deviation == 2 && l->acc <= n->cfg.deviation_acc && dstep > n->cfg.deviation_max) {
        w_i32(w, 2);
        w_i32(w, 1);
        w_f64(w, dstep);
    } else {
        w_i32(w, 1);
    }
    w_instruction(w, n->steps[s], 0, to_next);
    w_instruction(w, n->steps[s], 1, to_next);
    w_i8(w, 0);
}

/* The NavState (trip state, step condition) for l */
static RustBuffer nav_state(Nav *n, Loc *l, int s, int wp, Trip *prev, uint64_t cond) {
    W w = { 0 };
    w_trip(&w, n, l, s, wp, prev);
    w_i64(&w, cond);
    return w_buf(&w);
}

/* Passes the waypoints from wp on that lie within the configured range of c */
static int nav_waypoints(Nav *n, Coord c, int wp) {
    while (wp < n->nwps && dist(c, n->wp[wp]) <= n->cfg.waypoint_range) wp++;
    return wp;
}

RustBuffer uniffi_ferrostar_fn_method_navigator_get_initial_state(uint64_t h, RustBuffer location, RustCallStatus *st) {
    Nav *n = (Nav *) (uintptr_t) h;
    R r = { location.data, 0 };
    Loc l;
    r_loc(&r, &l);
    RustBuffer out = nav_state(n, &l, 0, nav_waypoints(n, l.c, 0), NULL, nav_cond(n, 0));
    buf_free(location);
    obj_free(h);
    return out;
}

RustBuffer uniffi_ferrostar_fn_method_navigator_update_user_location(uint64_t h, RustBuffer location, RustBuffer state, RustCallStatus *st) {
    Nav *n = (Nav *) (uintptr_t) h;
    R r = { location.data, 0 }, rs = { state.data, 0 };
    Loc l;
    Trip t, now;
    RustBuffer out;
    r_loc(&r, &l);
    r_trip(&rs, &t);
    uint64_t cond = r_i64(&rs);
    if (t.tag == 2) {
        int s = n->nsteps - t.nsteps, wp = n->nwps - t.nwps, adv;
        RustBuffer here = nav_state(n, &l, s, wp, &t, obj_clone(cond));
        R rh = { here.data, 0 };
        r_trip(&rh, &now);
        uint64_t next = cond_check(cond, &now, &adv);
        obj_free(r_i64(&rh));
        buf_free(here);
        if (adv) {
            obj_free(next);
            next = nav_cond(n, ++s);
        }
        out = nav_state(n, &l, s, nav_waypoints(n, l.c, wp), &t, next);
    } else if (t.tag == 1) {
        out = nav_state(n, &l, 0, nav_waypoints(n, l.c, 0), NULL, nav_cond(n, 0));
    } else {
        out = buf_copy(state.data, state.len);
        cond = 0;
    }
    if (cond) obj_free(cond);
    buf_free(location);
    buf_free(state);
    obj_free(h);
    return out;
}

RustBuffer uniffi_ferrostar_fn_method_navigator_advance_to_next_step(uint64_t h, RustBuffer state, RustCallStatus *st) {
    Nav *n = (Nav *) (uintptr_t) h;
    R r = { state.data, 0 };
    Trip t;
    RustBuffer out;
    r_trip(&r, &t);
    uint64_t cond = r_i64(&r);
    if (t.tag == 2) {
        int s = n->nsteps - t.nsteps + 1;
        out = nav_state(n, &t.user, s, n->nwps - t.nwps, &t, nav_cond(n, s));
        obj_free(cond);
    } else {
        out = buf_copy(state.data, state.len);
    }
    buf_free(state);
    obj_free(h);
    return out;
}

/* A custom route deviation detector and a recording navigator are not provided: they answer the error status */
uint64_t uniffi_ferrostar_fn_func_create_navigator(RustBuffer route, RustBuffer config, int8_t record, RustCallStatus *st) {
    uint64_t h = nav_new(route, config);
    if (!((Nav *) (uintptr_t) h)->cfg.detector && !record) return h;
    obj_free(h);
    fail(st, record ? "not provided by the native stand-in: recording navigator" : "not provided by the native stand-in: custom route deviation detector");
    return 0;
}

/* The recorder keeps the route and the events in the bytes of NavigationRecordingEventData */
typedef struct { int64_t at; RustBuffer data; } Event;
typedef struct {
    Obj o;
    Config cfg;
    RustBuffer route;
    int64_t started;
    int n, cap;
    Event *ev;
} Recorder;

static void rec_drop(Obj *o) {
    Recorder *rec = (Recorder *) o;
    config_drop(&rec->cfg);
    buf_free(rec->route);
    for (int i = 0; i < rec->n; i++) buf_free(rec->ev[i].data);
    free(rec->ev);
}

static void rec_add(Recorder *rec, W *w) {
    if (rec->n == rec->cap) rec->ev = realloc(rec->ev, (rec->cap = rec->cap * 2 + 8) * sizeof(Event));
    rec->ev[rec->n].at = now_ms();
    rec->ev[rec->n++].data = w_buf(w);
}

/* A state update: the NavState's trip state and its condition in serializable form */
static void rec_state(uint64_t h, RustBuffer state) {
    R r = { state.data, 0 };
    W w = { 0 };
    Trip t;
    r_trip(&r, &t);
    uint64_t cond = r_i64(&r);
    w_i32(&w, 1);
    w_raw(&w, t.all.p, t.all.n);
    w_cond(&w, cond);
    rec_add((Recorder *) (uintptr_t) h, &w);
    obj_free(cond);
    buf_free(state);
    obj_free(h);
}

uint64_t uniffi_ferrostar_fn_constructor_navigationrecorder_new(RustBuffer route, RustBuffer config, RustCallStatus *st) {
    Recorder *rec = calloc(1, sizeof *rec);
    rec->route = route;
    rec->started = now_ms();
    r_config(config, &rec->cfg);
    return obj_new(&rec->o, rec_drop);
}

void uniffi_ferrostar_fn_method_navigationrecorder_on_get_initial_state(uint64_t h, RustBuffer state, RustCallStatus *st) { rec_state(h, state); }
void uniffi_ferrostar_fn_method_navigationrecorder_on_advance_to_next_step(uint64_t h, RustBuffer state, RustCallStatus *st) { rec_state(h, state); }

void uniffi_ferrostar_fn_method_navigationrecorder_on_user_location_update(uint64_t h, RustBuffer location, RustBuffer state, RustCallStatus *st) {
    buf_free(location);
    rec_state(h, state);
}

void uniffi_ferrostar_fn_method_navigationrecorder_on_route_available(uint64_t h, RustBuffer route, RustCallStatus *st) {
    W w = { 0 };
    w_i32(&w, 2);
    w_raw(&w, route.data, route.len);
    rec_add((Recorder *) (uintptr_t) h, &w);
    buf_free(route);
    obj_free(h);
}

RustBuffer uniffi_ferrostar_fn_method_navigationrecorder_get_events(uint64_t h, RustCallStatus *st) {
    Recorder *rec = (Recorder *) (uintptr_t) h;
    W w = { 0 };
    w_i32(&w, rec->n);
    for (int i = 0; i < rec->n; i++) {
        w_i64(&w, rec->ev[i].at);
        w_raw(&w, rec->ev[i].data.data, rec->ev[i].data.len);
    }
    obj_free(h);
    return w_buf(&w);
}

static void json_route(W *w, const uint8_t *p) {
    R r = { p, 0 };
    Line l = r_line(&r);
    w_fmt(w, "{\"geometry\":[");
    for (int i = 0; i < l.n; i++) w_fmt(w, "%s{\"lat\":%.7f,\"lng\":%.7f}", i ? "," : "", line_at(l, i).lat, line_at(l, i).lng);
    r_skip(&r, "(dddd)");
    w_fmt(w, "],\"distance\":%.3f", r_f64(&r));
    r_skip(&r, "*" F_WP);
    w_fmt(w, ",\"steps\":%d}", r_i32(&r));
}

static const char *const trip_names[] = { "", "Idle", "Navigating", "Complete" };
static const char *const cond_names[] = { "", "Manual", "DistanceToEndOfStep", "DistanceFromStep", "DistanceEntryExit",
                                          "DistanceEntryAndSnappedExit", "OrAdvanceConditions", "AndAdvanceConditions" };

/* The recording as JSON: its start, route and events */
RustBuffer uniffi_ferrostar_fn_method_navigationrecorder_get_recording_json(uint64_t h, RustCallStatus *st) {
    Recorder *rec = (Recorder *) (uintptr_t) h;
    W w = { 0 };
    w_fmt(&w, "{\"initial_timestamp\":%lld,\"initial_route\":", (long long) rec->started);
    json_route(&w, rec->route.data);
    w_fmt(&w, ",\"events\":[");
    for (int i = 0; i < rec->n; i++) {
        R r = { rec->ev[i].data.data, 0 };
        w_fmt(&w, "%s{\"timestamp\":%lld,\"event_data\":", i ? "," : "", (long long) rec->ev[i].at);
        if (r_i32(&r) == 2) {
            w_fmt(&w, "{\"RouteUpdate\":{\"route\":");
            json_route(&w, r.p + r.pos);
            w_fmt(&w, "}}}");
            continue;
        }
        Trip t;
        r_trip(&r, &t);
        w_fmt(&w, "{\"StateUpdate\":{\"trip_state\":{\"%s\":{", trip_names[t.tag]);
        if (t.has_loc) w_fmt(&w, "\"user_location\":{\"lat\":%.7f,\"lng\":%.7f}", t.user.c.lat, t.user.c.lng);
        if (t.tag == 2)
            w_fmt(&w, ",\"remaining_steps\":%d,\"distance_to_next_maneuver\":%.3f,\"distance_remaining\":%.3f,\"off_route\":%s",
                  t.nsteps, t.progress[0], t.progress[1], t.off_route ? "true" : "false");
        w_fmt(&w, "}},\"step_advance_condition\":\"%s\"}}}", cond_names[r_i32(&r)]);
    }
    w_fmt(&w, "]}");
    obj_free(h);
    return w_buf(&w);
}

/* The session cache saves snapshots (saved at, route, trip state) through the foreign NavigationCache */
typedef struct {
    Obj o;
    int64_t interval, max_age, saved;
    uint64_t cache;
    RustBuffer route;
} SessionCache;

static void sc_drop(Obj *o) {
    SessionCache *sc = (SessionCache *) o;
    cache_vt.free(sc->cache);
    buf_free(sc->route);
}

uint64_t uniffi_ferrostar_fn_constructor_navigationsessioncache_new(RustBuffer config, uint64_t cache, RustCallStatus *st) {
    SessionCache *sc = calloc(1, sizeof *sc);
    R r = { config.data, 0 };
    sc->interval = r_i64(&r);
    sc->max_age = r_i64(&r);
    sc->cache = cache;
    buf_free(config);
    return obj_new(&sc->o, sc_drop);
}

/* Saves a snapshot with the trip state t (none when NULL), or deletes the cache once the trip is complete */
static void sc_save(SessionCache *sc, Trip *t, RustCallStatus *st) {
    int64_t out = 0;
    if (t && t->tag == 3) {
        cache_vt.del(sc->cache, &out, st);
        return;
    }
    if (!sc->route.data) return;
    W snapshot = { 0 }, w = { 0 };
    w_i64(&snapshot, sc->saved = now_ms());
    w_raw(&snapshot, sc->route.data, sc->route.len);
    w_i8(&snapshot, t != NULL);
    if (t) w_raw(&snapshot, t->all.p, t->all.n);
    w_i32(&w, snapshot.len);
    w_raw(&w, snapshot.p, snapshot.len);
    free(snapshot.p);
    RustBuffer record = w_buf(&w);
    cache_vt.save(sc->cache, record, &out, st);
}

static void sc_state(uint64_t h, RustBuffer state, int always, RustCallStatus *st) {
    SessionCache *sc = (SessionCache *) (uintptr_t) h;
    R r = { state.data, 0 };
    Trip t;
    r_trip(&r, &t);
    obj_free(r_i64(&r));
    if (always || t.tag == 3 || now_ms() - sc->saved >= sc->interval * 1000) sc_save(sc, &t, st);
    buf_free(state);
    obj_free(h);
}

void uniffi_ferrostar_fn_method_navigationsessioncache_on_route_available(uint64_t h, RustBuffer route, RustCallStatus *st) {
    SessionCache *sc = (SessionCache *) (uintptr_t) h;
    buf_free(sc->route);
    sc->route = route;
    sc_save(sc, NULL, st);
    obj_free(h);
}

void uniffi_ferrostar_fn_method_navigationsessioncache_on_get_initial_state(uint64_t h, RustBuffer state, RustCallStatus *st) { sc_state(h, state, 1, st); }
void uniffi_ferrostar_fn_method_navigationsessioncache_on_advance_to_next_step(uint64_t h, RustBuffer state, RustCallStatus *st) { sc_state(h, state, 1, st); }

void uniffi_ferrostar_fn_method_navigationsessioncache_on_user_location_update(uint64_t h, RustBuffer location, RustBuffer state, RustCallStatus *st) {
    buf_free(location);
    sc_state(h, state, 0, st);
}

/* The cached snapshot as Option<NavigationSessionSnapshot>: the foreign Option<bytes> without the length */
RustBuffer uniffi_ferrostar_fn_method_navigationsessioncache_load(uint64_t h, RustCallStatus *st) {
    SessionCache *sc = (SessionCache *) (uintptr_t) h;
    RustBuffer got = { 0 };
    W w = { 0 };
    cache_vt.load(sc->cache, &got, st);
    w_i8(&w, !st->code && got.len > 0 && got.data[0]);
    if (w.p[0]) w_raw(&w, got.data + 5, got.len - 5);
    buf_free(got);
    obj_free(h);
    return w_buf(&w);
}

/* A session can resume from a snapshot of a trip under way that is not older than the maximum age */
int8_t uniffi_ferrostar_fn_method_navigationsessioncache_can_resume(uint64_t h, RustCallStatus *st) {
    RustBuffer snap = uniffi_ferrostar_fn_method_navigationsessioncache_load(obj_clone(h), st);
    SessionCache *sc = (SessionCache *) (uintptr_t) h;
    R r = { snap.data, 0 };
    int ok = 0;
    if (r_i8(&r)) {
        int64_t saved = r_i64(&r);
        r_skip(&r, F_ROUTE);
        ok = r_i8(&r) && r_i32(&r) == 2 && now_ms() - saved <= sc->max_age * 1000;
    }
    buf_free(snap);
    obj_free(h);
    return ok;
}
