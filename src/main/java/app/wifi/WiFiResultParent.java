package app.wifi;

import a1.AppUtil;

import android.support.v4.media.d;
import android.support.v4.media.e_2;

import androidx.appcompat.app.a_2;

import f0.EnumHashes;

import java.util.List;

import m5.Intrinsics;

/**
 * Parent group of child rows. Equality and hash cover every field, including the full child list.
 */
public final class WiFiResultParent {
    public final long id;

    public final int functionIcon;

    public final String parentTitle;

    public final int functionName;

    public final List<WiFiResultChild> wifiChild;

    /**
     * functionName is an int passed to a named non-null check and printed via a lookup, so it acts
     * as an enum-style ordinal code rather than a plain number.
     */
    public WiFiResultParent(long id, int functionIcon, String parentTitle, int functionName, List<WiFiResultChild> wifiChild) {
        Intrinsics.f(parentTitle, "parentTitle");
        d.h(functionName, "functionName");
        Intrinsics.f(wifiChild, "wifiChild");
        this.id = id;
        this.functionIcon = functionIcon;
        this.parentTitle = parentTitle;
        this.functionName = functionName;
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
        if (this.id != wiFiResultParent.id) {
            return false;
        }
        if (this.functionIcon != wiFiResultParent.functionIcon) {
            return false;
        }
        if (!Intrinsics.b(this.parentTitle, wiFiResultParent.parentTitle)) {
            return false;
        }
        if (this.functionName != wiFiResultParent.functionName) {
            return false;
        }
        return Intrinsics.b(this.wifiChild, wiFiResultParent.wifiChild);
    }


    /**
     * Folds id, functionIcon, parentTitle, functionName and wifiChild in order with 31
     * multipliers; the id fold matches Long.hashCode.
     */
    public int hashCode() {
        long id = this.id;
        return this.wifiChild.hashCode() + ((EnumHashes.hashOf(this.functionName) + e_2.a(this.parentTitle, (((((int) (id ^ (id >>> 32))) * 31) + this.functionIcon) * 31), 31)) * 31);
    }


    public String toString() {
        StringBuilder builder = AppUtil.newBuilder("WiFiResultParent(id=");
        builder.append(this.id);
        builder.append(", functionIcon=");
        builder.append(this.functionIcon);
        builder.append(", parentTitle=");
        builder.append(this.parentTitle);
        builder.append(", functionName=");
        builder.append(a_2.g(this.functionName));
        builder.append(", wifiChild=");
        builder.append(this.wifiChild);
        builder.append(')');
        return builder.toString();
    }
}
