// Stand-in for App Inventor's Label: a TextView on the form; a tap dispatches Click.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class Label implements Component {
    private final TextView view;

    public Label(Form form) {
        view = new TextView(form);
        // Taps dispatch Click in this stub; App Inventor's Label has no Click event.
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        form.$add(view);
    }

    public void Text(String text) { view.setText(text); }
    public void FontSize(float size) { view.setTextSize(size); }
    public void FontBold(boolean bold) { view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL); }
    public void TextColor(int argb) { view.setTextColor(argb); }
    public void BackgroundColor(int argb) { view.setBackgroundColor(argb); }
    public void Visible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }
}
