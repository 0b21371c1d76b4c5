package ui.recommend;

import factory.ItemFactory;

import event.ScanFinishEvent;

import app.bridedex.ItemAction;
import app.bridedex.ImageLoader;
import app.bridedex.ContextHolder;

import creator.ItemFactory3;
import format.FileSizeFormatter;
import check.Checks;
import item.ItemFactory2;

/**
 * Maps a recommendation function id to the ItemAction that handles it. The title argument is not
 * read.
 */
public final class RecmedItemBuilder {
    public ItemAction item;

    public RecmedItemBuilder(String title, int functionId) {
        // Picks the item action for the function id; unknown ids fall back to FileSizeFormatter(0)
        switch (functionId) {
            // Ids 101, 102 and 104 are checked first. Ids 1 to 8 are checked next, then 106 to
            // 109.
            case 101:
                setItem(new Checks(0));
                return;
            case 102:
                setItem(new ContextHolder(1));
                return;
            case 104:
                setItem(new ItemFactory(1));
                return;
            default:
                // The same function id is tested again here. Nesting only splits the id ranges and
                // does not change which action each id gets.
                switch (functionId) {
                    case 1:
                        setItem(new ItemFactory(0));
                        return;
                    case 2:
                        setItem(new ImageLoader(0));
                        return;
                    case 3:
                        setItem(new FileSizeFormatter(1));
                        return;
                    case 4:
                        setItem(new ScanFinishEvent(1));
                        return;
                    case 5:
                        setItem(new Checks(2));
                        return;
                    case 6:
                        setItem(new ItemFactory2(0));
                        return;
                    case 7:
                        setItem(new ItemFactory3(1));
                        return;
                    case 8:
                        setItem(new Checks(1));
                        return;
                    default:
                        switch (functionId) {
                            case 106:
                                setItem(new ImageLoader(2));
                                return;
                            case 107:
                                setItem(new ItemFactory3(0));
                                return;
                            case 108:
                                setItem(new ScanFinishEvent(0));
                                return;
                            case 109:
                                setItem(new ContextHolder(0));
                                return;
                            default:
                                setItem(new FileSizeFormatter(0));
                                return;
                        }
                }
        }
    }

    /**
     * Replaces any action set earlier. The constructor calls this exactly once per id.
     */
    public final void setItem(ItemAction itemAction) {
        this.item = itemAction;
    }
}
