package navigation;

/**
 * A listener with nothing to implement.
 */
public interface DefaultListener {
}
