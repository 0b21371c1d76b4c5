/*
 * Serializable marker type that the load request interfaces extend.
 */
package lce;

import java.io.Serializable;

public interface Request extends Serializable {
}
