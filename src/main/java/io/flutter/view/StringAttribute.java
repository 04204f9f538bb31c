/*
 * A plain record of a character range and its kind; subclasses carry kind-specific data, as
 * LocaleStringAttribute carries the locale.
 */
package io.flutter.view;

/** An attribute of a semantics string over characters start (inclusive) to end (exclusive); type says which kind. */
public class StringAttribute {
    public int start;
    public int end;
    public Type type;

    /** SPELLOUT reads the range verbatim; LOCALE (a LocaleStringAttribute) speaks it in that attribute's locale. */
    public enum Type {
        SPELLOUT,
        LOCALE
    }
}
