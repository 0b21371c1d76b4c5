/*
 * Holds an icon resource, a name and a ScanState. Only state can change, through setState or the
 * public field. equals and hashCode include state, so an item's place in a hashed collection
 * shifts when its state changes.
 */
package app.wifi;

import kotlin.jvm.internal.Intrinsics;

public final class PayItem {

    public final int iconRes;

    public final String name;

    public ScanState state;

    public PayItem(int iconRes, String name, ScanState scanState) {
        this.iconRes = iconRes;
        this.name = name;
        this.state = scanState;
    }


    public final void setState(ScanState scanState) {
        this.state = scanState;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayItem)) {
            return false;
        }
        PayItem payItem = (PayItem) other;
        if (this.iconRes != payItem.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, payItem.name)) {
            return false;
        }
        return this.state == payItem.state;
    }


    public int hashCode() {
        // state adds its enum identity hash, which is stable only within one process. Do not
        // persist this value or compare it across runs.
        return this.state.hashCode() + (this.iconRes * 31 + this.name.hashCode()) * 31;
    }


    public String toString() {
        StringBuilder builder = new StringBuilder("PayItem(iconRes=");
        builder.append(this.iconRes);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(')');
        return builder.toString();
    }
}
