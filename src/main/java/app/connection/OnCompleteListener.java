/*
 * Callback with a single no-argument completion method.
 */
package app.connection;

public interface OnCompleteListener
{
    void onComplete();
}
