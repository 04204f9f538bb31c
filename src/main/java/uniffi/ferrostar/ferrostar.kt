/*
 * Top-level functions that hand their arguments to native code and return what it builds. Each
 * lowers every argument with its FfiConverter, makes the native call inside uniffiRustCall with a
 * fresh status, then lifts the returned value into a Kotlin type. When the status reports an error
 * or a panic, uniffiRustCall throws and nothing is lifted.
 */
package uniffi.ferrostar

/**
 * Advances once within distanceToEndOfStep metres of the step's end and then
 * distanceAfterEndOfStep metres past it, counting fixes at least minimumHorizontalAccuracy
 * metres accurate.
 */
@JvmName("stepAdvanceDistanceEntryAndExit_Ut6C_W8")
fun `stepAdvanceDistanceEntryAndExit`(`distanceToEndOfStep`: kotlin.UShort, `distanceAfterEndOfStep`: kotlin.UShort, `minimumHorizontalAccuracy`: kotlin.UShort): StepAdvanceCondition {
    // Each UShort is lowered as an unsigned 16-bit value, so distances and accuracy run from 0 to
    // 65535 metres.
    return FfiConverterTypeStepAdvanceCondition.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_func_step_advance_distance_entry_and_exit(FfiConverterUShort.lower(`distanceToEndOfStep`), FfiConverterUShort.lower(`distanceAfterEndOfStep`), FfiConverterUShort.lower(`minimumHorizontalAccuracy`), status)
    })
}

// Advances within distance metres of the step's end, counting fixes at least minimumHorizontalAccuracy metres accurate
@JvmName("stepAdvanceDistanceToEndOfStep_HQPci0I")
fun `stepAdvanceDistanceToEndOfStep`(`distance`: kotlin.UShort, `minimumHorizontalAccuracy`: kotlin.UShort): StepAdvanceCondition {
    // Same path as above with two arguments; both are lowered before the native call starts.
    return FfiConverterTypeStepAdvanceCondition.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_func_step_advance_distance_to_end_of_step(FfiConverterUShort.lower(`distance`), FfiConverterUShort.lower(`minimumHorizontalAccuracy`), status)
    })
}

// A navigator on the route; with shouldRecord it also records what it does
fun `createNavigator`(`route`: Route, `config`: NavigationControllerConfig, `shouldRecord`: kotlin.Boolean): Navigator {
    // All three arguments are lowered before the native call, so a conversion failure throws
    // before any navigator is made.
    return FfiConverterTypeNavigator.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_func_create_navigator(FfiConverterTypeRoute.lower(`route`), FfiConverterTypeNavigationControllerConfig.lower(`config`), FfiConverterBoolean.lower(`shouldRecord`), status)
    })
}
