package uniffi.ferrostar

// Tag for the constructor of an object with no native side
object NoHandle
