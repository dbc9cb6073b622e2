package calltoaction;

/**
 * A tappable call to action, handed to a CallToActionListener.
 */
public interface CallToActionItem {
}
