package shared;

/** Refuses bad arguments; an instance also serves as the library loader's logger (ComponentHolder.log). */
public final class Rejections {
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rejectArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
