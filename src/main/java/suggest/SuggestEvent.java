package suggest;

/**
 * Posted on the event bus when a suggested tool has been used, with that tool's title.
 */
public class SuggestEvent {
    public final String title;

    public SuggestEvent(String title) {
        // The title is kept as given; null is not checked.
        this.title = title;
    }
}
