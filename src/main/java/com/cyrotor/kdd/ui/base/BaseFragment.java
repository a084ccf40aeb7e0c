package com.cyrotor.kdd.ui.base;

/**
 * Base of the newer fragments: the township base fragment with a log tag.
 */
public abstract class BaseFragment extends com.dralenix.township.ui.fragment.BaseFragment {

    /** Log tag; the subclasses set it when their view is created. */
    protected String TAG = getClass().getSimpleName();
}
