package text;

public final class Texts {
    /** The parts one after another. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
