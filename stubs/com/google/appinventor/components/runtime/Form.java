// Stand-in for App Inventor's Form: the screen, an Activity with one vertical layout.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
    private LinearLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        // Initialize fires at once here; App Inventor's Form waits until the screen's layout has a
        // size.
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public abstract void $define();

    public void $add(View view) {
        layout.addView(view);
    }

    public void Title(String title) { setTitle(title); }
    public void BackgroundColor(int argb) { layout.setBackgroundColor(argb); }
}
