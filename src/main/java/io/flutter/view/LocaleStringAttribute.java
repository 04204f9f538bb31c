/*
 * Adds only the locale tag; like the parent's fields, it is public and mutable.
 */
package io.flutter.view;

/** A LOCALE attribute; locale is its language tag. */
public class LocaleStringAttribute extends StringAttribute {
    public String locale;
}
