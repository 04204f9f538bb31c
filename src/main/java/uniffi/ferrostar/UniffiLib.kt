/*
 * Declares the native entry points of the ferrostar library and binds them through JNA direct
 * mapping the first time the UniffiLib object is touched. Most calls fall into a few families:
 * clone/free pairs that manage Long object handles, constructors and methods that pass compound
 * values as serialized RustBuffer.ByValue structs, free-standing func calls, buffer management,
 * and per-type Rust future polling. Every external except the future poll, cancel and free calls
 * and the vtable init calls reports failure through a UniffiRustCallStatus out-parameter instead
 * of throwing. The init block binds the externs first and then hands this object to five
 * callback-interface registrations. The lazily built CLEANER is the single cleaner instance the
 * object exposes.
 */
package uniffi.ferrostar

import com.sun.jna.Native

/**
 * Object initialization runs once, on first access to any member, and the JVM serializes it, so
 * every external call below runs against a library that is already registered; if loading fails,
 * that first access throws and later accesses fail too.
 */
internal object UniffiLib {
    /**
     * Built on the first read of CLEANER rather than in init, so registering the library does not
     * create it; the default lazy delegate is synchronized, so concurrent first readers all
     * receive the same instance.
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }

    // Binds the external functions below to the native library and registers the callback vtables
    init {
        // Direct mapping links each external fun in this object to an exported symbol by name, so
        // a declared name must match the export exactly and parameter types must match the native
        // layout: Long handles, Byte booleans and RustBuffer.ByValue structs.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "ferrostar"))
        // These registrations come after Native.register because each receives this object and may
        // call the init_callback_vtable externs at the end, which must already be bound; nothing
        // visible here makes their relative order matter.
        uniffiCallbackInterfaceNavigationCache.register(this)
        uniffiCallbackInterfaceNavigationObserver.register(this)
        uniffiCallbackInterfaceRouteDeviationDetector.register(this)
        uniffiCallbackInterfaceRouteRequestGenerator.register(this)
        uniffiCallbackInterfaceRouteResponseParser.register(this)
    }

    /**
     * Handle convention for every clone/free pair: clone returns another Long handle that the
     * caller then owns, and each handle from a clone or a constructor must reach the matching free
     * once and not be used afterward.
     */
    external fun uniffi_ferrostar_fn_clone_distancefromstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * No liveness check is possible on this side, since a Long carries no state; passing an
     * already freed handle is not caught here.
     */
    external fun uniffi_ferrostar_fn_free_distancefromstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_distancetoendofstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_distancetoendofstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_distanceentryandexitcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_distanceentryandexitcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_distanceentryandsnappedexitcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_distanceentryandsnappedexitcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Only clone and free are declared for this type, so new handles come from clone or from the
     * func entries near the end that return a Long.
     */
    external fun uniffi_ferrostar_fn_clone_andadvanceconditions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_andadvanceconditions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_manualstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_manualstepcondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_oradvanceconditions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_oradvanceconditions(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Methods take their receiver as ptr, the same Long handle a constructor or clone produced,
     * while compound arguments and results cross as RustBuffer.ByValue, serialized by the caller
     * and decoded afterward.
     */
    external fun uniffi_ferrostar_fn_clone_routeadapter(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_routeadapter(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The returned buffer is the serialized result only when uniffi_out_err reports success, so
     * the status must be checked before decoding.
     */
    external fun uniffi_ferrostar_fn_method_routeadapter_generate_request(`ptr`: Long,`userLocation`: RustBuffer.ByValue,`waypoints`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_routeadapter_parse_response(`ptr`: Long,`response`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_constructor_routeadapter_from_well_known_route_provider(`wellKnownRouteProvider`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Takes the request generator and response parser as Long handles, not buffers; both kinds
     * also get callback vtables registered in init, so these handles may stand for Kotlin
     * implementations.
     */
    external fun uniffi_ferrostar_fn_constructor_routeadapter_new(`requestGenerator`: Long,`responseParser`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_clone_routedeviationdetector(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_routedeviationdetector(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Route and trip state are passed in full on each call as serialized buffers; the detector
     * handle is the only thing kept between calls on this side.
     */
    external fun uniffi_ferrostar_fn_method_routedeviationdetector_check_route_deviation(`ptr`: Long,`route`: RustBuffer.ByValue,`tripState`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_clone_routerequestgenerator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_routerequestgenerator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_routerequestgenerator_generate_request(`ptr`: Long,`userLocation`: RustBuffer.ByValue,`waypoints`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_clone_routeresponseparser(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_routeresponseparser(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_routeresponseparser_parse_response(`ptr`: Long,`response`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The cache also has a callback vtable registered in init, so native code can reach a Kotlin
     * cache implementation through these same load, save and delete operations.
     */
    external fun uniffi_ferrostar_fn_clone_navigationcache(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationcache(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationcache_delete(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * load takes no key: the receiver handle alone selects what is read, and the result is a
     * serialized record decoded after the status check.
     */
    external fun uniffi_ferrostar_fn_method_navigationcache_load(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationcache_save(`ptr`: Long,`record`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_navigationsessioncache(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationsessioncache(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Built from a serialized config plus a cache handle; its four on_* methods have the same
     * shapes as the observer and recorder event methods further down.
     */
    external fun uniffi_ferrostar_fn_constructor_navigationsessioncache_new(`config`: RustBuffer.ByValue,`cache`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Booleans cross this boundary as a single Byte, here as a result and in create_navigator as
     * shouldRecord, so callers convert to and from Kotlin Boolean themselves.
     */
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_can_resume(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_load(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_on_advance_to_next_step(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_on_get_initial_state(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_on_route_available(`ptr`: Long,`route`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationsessioncache_on_user_location_update(`ptr`: Long,`location`: RustBuffer.ByValue,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_navigationsession(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationsession(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Observers arrive as one serialized buffer, not as handles. Of the state calls that follow,
     * get_initial_state takes a location, update_user_location a location and a state, and
     * advance_to_next_step a state, and each returns a new serialized state.
     */
    external fun uniffi_ferrostar_fn_constructor_navigationsession_new(`controller`: Long,`observers`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_method_navigationsession_advance_to_next_step(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationsession_get_initial_state(`ptr`: Long,`location`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationsession_route(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationsession_update_user_location(`ptr`: Long,`location`: RustBuffer.ByValue,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_clone_stepadvancecondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_stepadvancecondition(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Returns a new Long handle rather than a buffer, which must be freed separately from the
     * receiver's own handle.
     */
    external fun uniffi_ferrostar_fn_method_stepadvancecondition_new_instance(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * The trip state is passed in on every call, and the result is a buffer rather than a Byte, so
     * it carries more than a plain boolean.
     */
    external fun uniffi_ferrostar_fn_method_stepadvancecondition_should_advance_step(`ptr`: Long,`tripState`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_clone_navigationobserver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationobserver(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Observer methods return Unit, so they deliver events and report failure only through
     * uniffi_out_err; the session cache and recorder declare the same four events.
     */
    external fun uniffi_ferrostar_fn_method_navigationobserver_on_advance_to_next_step(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationobserver_on_get_initial_state(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationobserver_on_route_available(`ptr`: Long,`route`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationobserver_on_user_location_update(`ptr`: Long,`location`: RustBuffer.ByValue,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_clone_navigator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigator(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The navigator declares the same four state calls as the session, with identical argument and
     * result shapes.
     */
    external fun uniffi_ferrostar_fn_method_navigator_advance_to_next_step(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigator_get_initial_state(`ptr`: Long,`location`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigator_route(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigator_update_user_location(`ptr`: Long,`location`: RustBuffer.ByValue,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_clone_navigationcontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationcontroller(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Controller and recorder constructors share one shape, a serialized route and config, and
     * each returns a handle owned by the caller.
     */
    external fun uniffi_ferrostar_fn_constructor_navigationcontroller_new(`route`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_clone_navigationrecorder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationrecorder(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_constructor_navigationrecorder_new(`route`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Recorder output can be read in two forms, both returned as buffers that are decoded after
     * the status check.
     */
    external fun uniffi_ferrostar_fn_method_navigationrecorder_get_events(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationrecorder_get_recording_json(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_method_navigationrecorder_on_advance_to_next_step(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationrecorder_on_get_initial_state(`ptr`: Long,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationrecorder_on_route_available(`ptr`: Long,`route`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_method_navigationrecorder_on_user_location_update(`ptr`: Long,`location`: RustBuffer.ByValue,`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Only clone and free are declared for this type.
     */
    external fun uniffi_ferrostar_fn_clone_navigationreplay(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_free_navigationreplay(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Free-standing func entries follow and take no receiver handle; this one maps one serialized
     * simulation state to the next, so the caller feeds each result into the following call.
     */
    external fun uniffi_ferrostar_fn_func_advance_location_simulation(`state`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_func_create_ferrostar_logger(
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_ferrostar_fn_func_create_navigation_session(`route`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,`observers`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Returns a handle, not a buffer, which the caller owns like any constructor result.
     */
    external fun uniffi_ferrostar_fn_func_create_navigator(`route`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,`shouldRecord`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * polylinePrecision is a 32-bit Int here, as in the OSRM route builders and
     * get_route_polyline; the result is a handle, not a buffer.
     */
    external fun uniffi_ferrostar_fn_func_create_osrm_response_parser(`polylinePrecision`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_func_create_route_from_osrm(`routeData`: RustBuffer.ByValue,`waypointData`: RustBuffer.ByValue,`polylinePrecision`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_func_create_route_from_osrm_route(`routeData`: RustBuffer.ByValue,`waypoints`: RustBuffer.ByValue,`polylinePrecision`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * All three arguments are serialized buffers, and the result is a handle rather than a decoded
     * value.
     */
    external fun uniffi_ferrostar_fn_func_create_valhalla_request_generator(`endpointUrl`: RustBuffer.ByValue,`profile`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_func_create_waypoint_with_valhalla_properties(`coordinate`: RustBuffer.ByValue,`kind`: RustBuffer.ByValue,`properties`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_func_get_route_polyline(`route`: RustBuffer.ByValue,`precision`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * resampleDistance and bias travel as serialized buffers, unlike the Short and Int numbers
     * elsewhere; the three location_simulation entries differ only in the path source:
     * coordinates, a polyline with its precision, or a route.
     */
    external fun uniffi_ferrostar_fn_func_location_simulation_from_coordinates(`coordinates`: RustBuffer.ByValue,`resampleDistance`: RustBuffer.ByValue,`bias`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_func_location_simulation_from_polyline(`polyline`: RustBuffer.ByValue,`precision`: Int,`resampleDistance`: RustBuffer.ByValue,`bias`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_ferrostar_fn_func_location_simulation_from_route(`route`: RustBuffer.ByValue,`resampleDistance`: RustBuffer.ByValue,`bias`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The and/or combinators take their child conditions serialized into one buffer and return the
     * combined condition as a new Long handle.
     */
    external fun uniffi_ferrostar_fn_func_step_advance_and(`conditions`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Distances and accuracy are 16-bit Shorts, so Int values must be narrowed and bits above 16
     * are lost: 70000.toShort() gives 4464.
     */
    external fun uniffi_ferrostar_fn_func_step_advance_distance_entry_and_exit(`distanceToEndOfStep`: Short,`distanceAfterEndOfStep`: Short,`minimumHorizontalAccuracy`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_func_step_advance_distance_entry_and_snapped_exit(`distanceToEndOfStep`: Short,`distanceAfterEndOfStep`: Short,`minimumHorizontalAccuracy`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Unlike the other distance builders, this one also takes a serialized calculationPolicy.
     */
    external fun uniffi_ferrostar_fn_func_step_advance_distance_from_step(`distance`: Short,`minimumHorizontalAccuracy`: Short,`calculationPolicy`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_func_step_advance_distance_to_end_of_step(`distance`: Short,`minimumHorizontalAccuracy`: Short,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Takes nothing but the status; the returned handle is owned by the caller.
     */
    external fun uniffi_ferrostar_fn_func_step_advance_manual(
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_ferrostar_fn_func_step_advance_or(`conditions`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * alloc receives its size as a Long, so an Int size widens without loss.
     */
    external fun ffi_ferrostar_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Turns ForeignBytes into a RustBuffer that, like one from alloc, is released with
     * ffi_ferrostar_rustbuffer_free.
     */
    external fun ffi_ferrostar_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Call at most once per buffer: the struct goes in by value, so freeing does not clear the
     * caller's copy, and that copy then refers to released memory.
     */
    external fun ffi_ferrostar_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Because the buffer goes in by value, any native change is visible only in the returned
     * buffer; the caller must replace its copy with the result and stop using the old one.
     */
    external fun ffi_ferrostar_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Rust future protocol, repeated per result type: poll registers a continuation with
     * callbackData and is repeated whenever the callback reports the future may not be ready; once
     * it is ready, complete yields the value and fills the status, and free releases the handle
     * once. cancel abandons the future, which still needs free.
     */
    external fun ffi_ferrostar_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * u8 and i8 both return Byte, as u16 and i16 share Short and u32 and i32 share Int: the JVM
     * type carries no signedness, so an unsigned 200 read as a Byte shows as -56.
     */
    external fun ffi_ferrostar_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun ffi_ferrostar_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_i8(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun ffi_ferrostar_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_u16(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_ferrostar_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_i16(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_ferrostar_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_u32(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_ferrostar_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_i32(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_ferrostar_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * Both 64-bit variants return Long, so an unsigned result of 2^63 or more appears negative.
     */
    external fun ffi_ferrostar_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_ferrostar_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_i64(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_ferrostar_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * f32 and f64 map directly to Float and Double with no reinterpretation.
     */
    external fun ffi_ferrostar_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    external fun ffi_ferrostar_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_f64(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    external fun ffi_ferrostar_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * Returns the serialized result, decoded after the status check like any other returned
     * buffer.
     */
    external fun ffi_ferrostar_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_ferrostar_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_cancel_void(`handle`: Long,
    ): Unit
    external fun ffi_ferrostar_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * Returns Unit but still reports errors through its status, so the void variant must also be
     * completed before free.
     */
    external fun ffi_ferrostar_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Each init_callback_vtable call takes one vtable struct for a Kotlin callback interface; five
     * are declared, one for each registration in init, and none takes a status out-parameter.
     */
    external fun uniffi_ferrostar_fn_init_callback_vtable_navigationcache(`vtable`: UniffiVTableCallbackInterfaceNavigationCache,
    ): Unit
    external fun uniffi_ferrostar_fn_init_callback_vtable_navigationobserver(`vtable`: UniffiVTableCallbackInterfaceNavigationObserver,
    ): Unit
    external fun uniffi_ferrostar_fn_init_callback_vtable_routedeviationdetector(`vtable`: UniffiVTableCallbackInterfaceRouteDeviationDetector,
    ): Unit
    external fun uniffi_ferrostar_fn_init_callback_vtable_routerequestgenerator(`vtable`: UniffiVTableCallbackInterfaceRouteRequestGenerator,
    ): Unit
    external fun uniffi_ferrostar_fn_init_callback_vtable_routeresponseparser(`vtable`: UniffiVTableCallbackInterfaceRouteResponseParser,
    ): Unit
}
