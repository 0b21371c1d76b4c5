package presenter;

import base.BasePresenter;

/**
 * The virus library update screen's presenter; the page does its work in its fragment.
 */
public class VirusLibraryUpdatePresenter extends BasePresenter {
}
