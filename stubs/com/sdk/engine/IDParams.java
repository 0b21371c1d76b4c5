// Stand-in for com.sdk.engine.IDParams of a risk-control SDK (a vendor jar, not served): the
// interface through which the app hands the SDK its device identifiers.
package com.sdk.engine;

import java.util.List;

public interface IDParams {
    List<String> getIDList();

    String getOaid();
}
