/*
 * Holds the data for one recommendation entry: a title, two styled text lines, an int icon, button
 * text and a function id, all public and mutable. Equality, hashing and the text form all cover
 * the same six fields in the same order.
 */
package ui.recommend;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public final class RecmedItemModel {
    public String buttonText;
    public SpannableString content1;
    public SpannableString content2;
    public int functionId;
    public int imageIcon;
    public String title;

    public RecmedItemModel(String title, SpannableString content1, SpannableString content2, int imageIcon, String buttonText, int functionId) {
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.imageIcon = imageIcon;
        this.buttonText = buttonText;
        this.functionId = functionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecmedItemModel)) {
            return false;
        }
        RecmedItemModel other = (RecmedItemModel) obj;
        // Text fields are compared with Intrinsics.areEqual, and the two ints with ==.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.content1, other.content1) && Intrinsics.areEqual(this.content2, other.content2) && this.imageIcon == other.imageIcon && Intrinsics.areEqual(this.buttonText, other.buttonText) && this.functionId == other.functionId;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((((title*31 + content1)*31 +
        // content2)*31 + imageIcon)*31 + buttonText)*31 + functionId, using each text field's own
        // hashCode.
        return ((((((this.content2.hashCode() + ((this.content1.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31) + this.imageIcon) * 31) + this.buttonText.hashCode()) * 31) + this.functionId;
    }

    /**
     * Produces the form RecmedItemModel(title=..., content1=..., content2=..., imageIcon=...,
     * buttonText=..., functionId=...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecmedItemModel(title=");
        sb.append(this.title);
        sb.append(", content1=");
        sb.append((Object) this.content1);
        sb.append(", content2=");
        sb.append((Object) this.content2);
        sb.append(", imageIcon=");
        sb.append(this.imageIcon);
        sb.append(", buttonText=");
        sb.append(this.buttonText);
        sb.append(", functionId=");
        return sb.append(this.functionId).append(')').toString();
    }
}
