package unnamed;

/**
 * The events that a fragment reacts to.
 */
public enum FragmentEvent {
}
