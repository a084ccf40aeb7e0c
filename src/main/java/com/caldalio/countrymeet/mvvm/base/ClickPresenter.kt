/*
 * Click listener contract; implementers must provide onClick for a non-null View.
 */
package com.caldalio.countrymeet.mvvm.base

import android.view.View

interface ClickPresenter: View.OnClickListener {

    override fun onClick(v: View)
}
