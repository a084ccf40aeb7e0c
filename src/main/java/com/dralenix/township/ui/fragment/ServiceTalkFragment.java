package com.dralenix.township.ui.fragment;

/**
 * Talks tab of an official account's page: the account's text posts, listed as on a user's home page.
 */
public class ServiceTalkFragment extends HomeUserTalkFragment {

    public ServiceTalkFragment() {
    }

    public ServiceTalkFragment(long id) {
        super(id);
    }
}
