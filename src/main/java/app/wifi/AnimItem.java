/*
 * Holds a label, start and end bounds, and a repeat count. equals and hashCode use all four
 * fields, so two items that match in every field can stand in for each other as map keys or set
 * members.
 */
package app.wifi;


import kotlin.jvm.internal.Intrinsics;

public final class AnimItem {
    public final String label;

    public final int start;

    public final int end;

    /**
     * This is the only mutable field, yet it feeds equals and hashCode. Changing it while the item
     * sits in a hash-based collection leaves the item filed under its old hash.
     */
    public int repeat;

    public AnimItem(String label, int start, int end, int repeat) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.repeat = repeat;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimItem)) {
            return false;
        }
        AnimItem animItem = (AnimItem) other;
        if (!Intrinsics.areEqual(this.label, animItem.label)) {
            return false;
        }
        if (this.start != animItem.start) {
            return false;
        }
        if (this.end != animItem.end) {
            return false;
        }
        return this.repeat == animItem.repeat;
    }

    @Override
    public int hashCode() {
        // Example: a label hashing to 97 with start 1, end 2 and repeat 3 gives
        // ((97*31+1)*31+2)*31+3 = 2890753. Larger values simply wrap on int overflow.
        return (((((this.label.hashCode() * 31) + this.start) * 31) + this.end) * 31) + this.repeat;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AnimItem(label=");
        builder.append(this.label);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", repeat=");
        builder.append(this.repeat);
        builder.append(')');
        return builder.toString();
    }
}
