// Stand-in for the TaifunTextbox extension: an EditText; each change of its text dispatches AfterTextChanged.
package com.puravidaapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class TaifunTextbox implements Component, TextWatcher {
    private final EditText view;

    public TaifunTextbox(Form form) {
        view = new EditText(form);
        view.addTextChangedListener(this);
        form.$add(view);
    }

    public void Text(String text) { view.setText(text); }
    public void Hint(String hint) { view.setHint(hint); }
    public void FontSize(float size) { view.setTextSize(size); }
    public void TextColor(int argb) { view.setTextColor(argb); }
    public void MultiLine(boolean multiLine) { view.setSingleLine(!multiLine); }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        EventDispatcher.dispatchEvent(this, "AfterTextChanged", text.toString());
    }
}
