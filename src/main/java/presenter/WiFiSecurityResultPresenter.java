package presenter;

import base.BasePresenter;

/**
 * The Wi-Fi security result screen's presenter; the page does its work in its fragment.
 */
public class WiFiSecurityResultPresenter extends BasePresenter {
}
