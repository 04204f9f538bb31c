/*
 * The map is a LinkedHashMap, so extras iterate in the order their keys were first added.
 */
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a factory, by key. */
public class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
