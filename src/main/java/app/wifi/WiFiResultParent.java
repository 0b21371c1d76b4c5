/*
 * Describes one group of a result list: a long id, an icon resource, a title, a numeric type code
 * and its WiFiResultChild rows. The constructor rejects a null title or child list. Equality
 * compares all five fields, and the children are compared through List.equals, which means only
 * through WiFiResultChild ids.
 */
package app.wifi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiResultParent {
    public final long id;

    public final int functionIcon;

    public final String parentTitle;

    public final int functionType;

    /**
     * Stored as passed, so the caller and this group share the list. Mutating it changes equals
     * and hashCode.
     */
    public final List<WiFiResultChild> wifiChild;

    /**
     * functionType is the group's kind as a code; the
     * result page's groups pass their type.
     */
    public WiFiResultParent(long id, int functionIcon, String parentTitle, int functionType, List<WiFiResultChild> wifiChild) {
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        Intrinsics.checkNotNullParameter(wifiChild, "wifiChild");
        this.id = id;
        this.functionIcon = functionIcon;
        this.parentTitle = parentTitle;
        this.functionType = functionType;
        this.wifiChild = wifiChild;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiResultParent)) {
            return false;
        }
        WiFiResultParent wiFiResultParent = (WiFiResultParent) other;
        // The cheap primitive comparisons run before the string and list checks.
        if (this.id != wiFiResultParent.id) {
            return false;
        }
        if (this.functionIcon != wiFiResultParent.functionIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentTitle, wiFiResultParent.parentTitle)) {
            return false;
        }
        if (this.functionType != wiFiResultParent.functionType) {
            return false;
        }
        return Intrinsics.areEqual(this.wifiChild, wiFiResultParent.wifiChild);
    }


    /**
     * Folds id, functionIcon, parentTitle, functionType and wifiChild in order with 31
     * multipliers; the id fold matches Long.hashCode.
     */
    public int hashCode() {
        long id = this.id;
        // Example of the id fold: id 0x100000003 gives 0x100000003 ^ 0x1 = 0x100000002, which
        // casts to int 2. An empty child list adds 1 at the end.
        return this.wifiChild.hashCode() + ((Integer.hashCode(this.functionType) + (((((int) (id ^ (id >>> 32))) * 31) + this.functionIcon) * 31 + this.parentTitle.hashCode()) * 31) * 31);
    }


    public String toString() {
        StringBuilder builder = new StringBuilder("WiFiResultParent(id=");
        builder.append(this.id);
        builder.append(", functionIcon=");
        builder.append(this.functionIcon);
        builder.append(", parentTitle=");
        builder.append(this.parentTitle);
        builder.append(", functionName=");
        builder.append(this.functionType);
        builder.append(", wifiChild=");
        builder.append(this.wifiChild);
        builder.append(')');
        return builder.toString();
    }
}
