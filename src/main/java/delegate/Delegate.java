package delegate;

/**
 * Marks an object whose interface methods a proxy hands on to it.
 */
public interface Delegate {
}
