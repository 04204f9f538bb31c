package flow;

/** Takes the messages that an actor (ComponentHolder kind 12) consumes. */
public interface Receiver {
}
