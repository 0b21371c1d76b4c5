/*
 * Holds an icon resource, a name and a ScanState like PayItem, but every field is public and
 * mutable. Equality compares all three fields, and state is checked by reference because enum
 * constants are unique.
 */
package app.wifi;

import kotlin.jvm.internal.Intrinsics;

public final class ScanItem {


    public int iconRes;


    public String name;

    public ScanState state;

    public ScanItem(int iconRes, String name, ScanState scanState) {
        this.iconRes = iconRes;
        this.name = name;
        this.state = scanState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanItem)) {
            return false;
        }
        ScanItem scanItem = (ScanItem) other;
        if (this.iconRes != scanItem.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, scanItem.name)) {
            return false;
        }
        return this.state == scanItem.state;
    }

    public int hashCode() {
        // Folds iconRes and then name with 31, then adds state's hash. Changing any field after
        // insertion into a HashSet or HashMap strands the entry.
        return this.state.hashCode() + (this.iconRes * 31 + this.name.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ScanItem(scanIconRes=");
        builder.append(this.iconRes);
        builder.append(", scanName=");
        builder.append(this.name);
        builder.append(", scanState=");
        builder.append(this.state);
        builder.append(')');
        return builder.toString();
    }
}
