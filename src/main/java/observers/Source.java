package observers;

/**
 * What an observer watches.
 */
public interface Source {
}
