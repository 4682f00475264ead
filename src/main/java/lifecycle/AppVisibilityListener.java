/*
 * Two callbacks without arguments, one for each direction of the app's visibility change.
 */
package lifecycle;

/**
 * Told when the app as a whole goes to the background or comes back to the foreground.
 */
public interface AppVisibilityListener {
    void toBackground();

    void toForeground();
}
