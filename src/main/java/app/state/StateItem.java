package app.state;

/**
 * One entry of a StateProvider's state list.
 */
public interface StateItem {
}
