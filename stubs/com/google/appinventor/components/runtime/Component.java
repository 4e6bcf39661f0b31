// Stand-in for App Inventor's Component: a screen's component, the form among them.
package com.google.appinventor.components.runtime;

public interface Component {
}
