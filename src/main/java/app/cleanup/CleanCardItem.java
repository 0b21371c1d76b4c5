/*
 * Holds what one clean card shows: two drawable ids, a title, two styled text lines and a button
 * label, with value equality over all six fields. CleanCardProvider builds these cards, and
 * CleanActionSelector matches the title a card carries to pick its action.
 */
package app.cleanup;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

// 一张清理卡片的数据载体
public final class CleanCardItem {
    public int topIcon;
    public String title;
    public SpannableString content1;
    public SpannableString content2;
    public int imageIcon;
    public String buttonText;

    public CleanCardItem(
            int topIcon,
            String title,
            SpannableString content1,
            SpannableString content2,
            int imageIcon,
            String buttonText) {
        this.topIcon = topIcon;
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.imageIcon = imageIcon;
        this.buttonText = buttonText;
    }

    /**
     * Two cards are equal only when all six fields match. Intrinsics.areEqual treats two nulls as
     * equal, so null text fields compare without throwing here.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CleanCardItem)) return false;
        CleanCardItem that = (CleanCardItem) other;
        if (topIcon != that.topIcon) return false;
        // Strings and spannables go through Intrinsics.areEqual, while the ints use ==.
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(content1, that.content1)) return false;
        if (!Intrinsics.areEqual(content2, that.content2)) return false;
        if (imageIcon != that.imageIcon) return false;
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, e.g. topIcon 2 and a title
        // hash h give 62 + h before content1 is folded in. Each reference field is dereferenced,
        // so all four must be non-null before hashing.
        int result = topIcon * 31 + title.hashCode();
        result = result * 31 + content1.hashCode();
        result = result * 31 + content2.hashCode();
        result = result * 31 + imageIcon;
        result = result * 31 + buttonText.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is RecmedItemModel, so logs show that name for these cards.
        StringBuilder sb = new StringBuilder("RecmedItemModel(topIcon=");
        sb.append(topIcon);
        sb.append(", title=");
        sb.append(title);
        sb.append(", content1=");
        // The cast selects append(Object), which appends the spannable's toString text, or "null"
        // when the field is null.
        sb.append((Object) content1);
        sb.append(", content2=");
        sb.append((Object) content2);
        sb.append(", imageIcon=");
        sb.append(imageIcon);
        sb.append(", buttonText=");
        sb.append(buttonText);
        sb.append(')');
        return sb.toString();
    }
}
