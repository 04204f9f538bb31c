/*
 * Declares Okio accessors for the read and write ends of one connection.
 */
package streams;

import okio.Sink;
import okio.Source;

/** Two ends of one connection: what is read from it and what is written to it. */
public interface StreamPair {
    Source source();

    Sink sink();
}
