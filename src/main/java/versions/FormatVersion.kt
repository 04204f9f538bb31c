package versions

/** The version of the metadata format, such as 2.1.0. */
class FormatVersion(vararg val numbers: Int)
