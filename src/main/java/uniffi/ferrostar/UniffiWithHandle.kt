package uniffi.ferrostar

// Tag for the constructor that wraps a handle received from the native side
object UniffiWithHandle
