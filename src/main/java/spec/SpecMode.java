/*
 * Modes a Spec can carry; DEFAULT is the only constant declared.
 */
package spec;

public enum SpecMode {
    DEFAULT
}
