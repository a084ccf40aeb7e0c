package com.dralenix.township.ui.fragment;

/**
 * Videos tab of an official account's page: the account's videos, listed as on a user's home page.
 */
public class ServiceVideosFragment extends HomeUserVideosFragment {

    public ServiceVideosFragment() {
    }

    public ServiceVideosFragment(long id) {
        setId(id);
    }
}
