package shared;

/** The library loader's logger (ComponentHolder.log). */
public final class Rejections {
}
