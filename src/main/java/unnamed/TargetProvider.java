package unnamed;

/**
 * A model that holds a target of the app.
 */
public interface TargetProvider {
}
