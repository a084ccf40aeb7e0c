/*
 * Binds five navigation buttons inside a NavigationLayout to its fields and sends each button's
 * clicks to the layout's single onClick, then undoes all of it in unbind. The constructor finds
 * each view by id under source, casts it to NavigationButton, stores it in both the target field
 * and a private View field, and attaches a debouncing click listener. unbind clears the target's
 * fields, then detaches the listeners through the private references. Binding happens once in the
 * constructor, and unbind may run only once per instance.
 */
package com.dralenix.township.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class NavigationLayout_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings are already cleared, so a second unbind
     * throws.
     */
    private NavigationLayout target;

    /**
     * Kept apart from target.mNavHome because unbind nulls the target's fields first and still
     * needs this reference to remove the listener.
     */
    private View homeView;

    private View focusView;

    private View messageView;

    private View meView;

    private View takePhotoView;

    /**
     * Uses the layout itself as the lookup root, so all five ids must be inside its own view tree.
     */
    public NavigationLayout_ViewBinding(NavigationLayout target) {
        this(target, target);
    }

    public NavigationLayout_ViewBinding(final NavigationLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string is used
        // only to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
        target.mNavHome = Utils.castView(view, R.id.nav_item_home, "field 'mNavHome'", NavigationButton.class);
        homeView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // causes one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five buttons share this handler; the layout tells them apart by the view
                // passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_focus, "field 'mNavFocus' and method 'onClick'");
        target.mNavFocus = Utils.castView(view, R.id.nav_item_focus, "field 'mNavFocus'", NavigationButton.class);
        focusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_message, "field 'mNavMessage' and method 'onClick'");
        target.mNavMessage = Utils.castView(view, R.id.nav_item_message, "field 'mNavMessage'", NavigationButton.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_item_me, "field 'mNavMe' and method 'onClick'");
        target.mNavMe = Utils.castView(view, R.id.nav_item_me, "field 'mNavMe'", NavigationButton.class);
        meView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_take_photo, "field 'mNavTakePhoto' and method 'onClick'");
        target.mNavTakePhoto = Utils.castView(view, R.id.nav_take_photo, "field 'mNavTakePhoto'", NavigationButton.class);
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NavigationLayout target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-null View
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavHome = null;
        target.mNavFocus = null;
        target.mNavMessage = null;
        target.mNavMe = null;
        target.mNavTakePhoto = null;

        // Each listener is removed before its reference is dropped, so a button that outlives the
        // binding no longer calls back into the layout.
        homeView.setOnClickListener(null);
        homeView = null;
        focusView.setOnClickListener(null);
        focusView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        meView.setOnClickListener(null);
        meView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
    }
}
