/*
 * Holds one fixed array of twelve attribute ids: three android.R.attr constants followed by nine
 * literal ids.
 */
package theme;

public abstract class ThemeAttrs {

    public static final int[] attributeIds = {
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
            2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969302, 2130969741, 2130969819, 2130969837
    };
}
