/*
 * Each get call yields an instance; whether it is new or reused depends on the implementation.
 */
package factory;

/** Gives an instance, made from the instances that its own sources give. */
public interface InstanceFactory {
    Object get();
}
