/*
 * Single-method interface through which a caller obtains an object on demand from create.
 */
package creation;

public interface ObjectSource {
    Object create();
}
