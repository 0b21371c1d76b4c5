package ui.lce;

/**
 * Posted by a PagingLoader when its paging starts over.
 */
public class PagingModel {
}
