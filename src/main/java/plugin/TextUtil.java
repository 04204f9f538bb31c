/*
 * A concatenation helper whose second part may be any object, rendered through its toString.
 */
package plugin;

public final class TextUtil {
    /**
     * Joins the four parts as text; a null part reads "null".
     */
    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
