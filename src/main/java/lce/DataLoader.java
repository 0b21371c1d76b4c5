/*
 * Loader contract: loadData starts a load for the given Request.
 */
package lce;

public interface DataLoader<M> {

  void loadData(Request request);
}
