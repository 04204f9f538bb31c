package manager;

/** Names one API among those the manager connects. */
public final class ApiId {
}
