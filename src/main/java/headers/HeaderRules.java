/*
 * Lets Java code reach OkHttp's header checks and its unchecked add by calling the module-internal
 * Kotlin functions directly.
 */
package headers;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

/** OkHttp's header rules, which its Kotlin API keeps module-internal. */
public final class HeaderRules {
    /** Refuses an empty name or one with characters outside printable ASCII. */
    public static void checkName(String name) {
        _HeadersCommonKt.headersCheckName(name);
    }

    /** Refuses a value with characters outside tab and printable ASCII; the name goes into the message. */
    public static void checkValue(String value, String name) {
        _HeadersCommonKt.headersCheckValue(value, name);
    }

    /** Adds the header without checks. */
    public static void addLenient(Headers.Builder headers, String name, String value) {
        // addLenient$okhttp is the mangled JVM name Kotlin gives the internal addLenient member.
        headers.addLenient$okhttp(name, value);
    }
}
