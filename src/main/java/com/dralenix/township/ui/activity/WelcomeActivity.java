/*
 * An Activity whose only code forwards the onCreate overload that takes a PersistableBundle to the
 * superclass, adding no setup of its own.
 */
package com.dralenix.township.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.annotation.Nullable;

public class WelcomeActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
