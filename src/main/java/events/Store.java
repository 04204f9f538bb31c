package events;

/** A store of events (also used as the guard that serializes access to it). */
public interface Store {
}
