package l.f.b;

/**
 * Stand-in for RxHttp's cache modes (RxHttp isn't served).
 */
public enum b {
    /** The network first; when it fails, the last good answer to the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
