/*
 * Callback with a single onComplete call, carried by an empty first transaction.
 */
package remote;

/** Binder interface com.follow.clash.service.IVoidInterface. */
public interface VoidCallbackInterface extends android.os.IInterface {
    void onComplete();
}
