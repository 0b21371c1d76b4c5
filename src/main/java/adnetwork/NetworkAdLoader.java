package adnetwork;

import app.adcore.AdProvider;

/**
 * An ad adapter whose clicks reach its listener on the main thread through ui.dispatch.DispatchRunnable
 * kind 1.
 */
public abstract class NetworkAdLoader extends AdProvider {
}
