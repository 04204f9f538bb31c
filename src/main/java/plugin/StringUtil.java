/*
 * Concatenates three strings in order; a null argument appears as the text "null".
 */
package plugin;

public final class StringUtil {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
