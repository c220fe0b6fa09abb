/*
 * Stand-in for the view stack utility that Midlet imports; the original is not served by any
 * registry. pushView shows a view over what is shown now; popView takes the top view away and
 * shows again what it covered.
 */
package com.nokia.example.utils;

import java.util.Stack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class UINavigationStack {

    private final Display display;
    /** For each pushed view, what was shown when it was pushed. */
    private final Stack covered = new Stack();

    public UINavigationStack(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    /**
     * setCurrent takes effect later, in the order of the display's events: what the view covers
     * is read there, once the changes asked for before it are shown.
     */
    public void pushView(Displayable view) {
        display.callSerially(new Runnable() {
            public void run() {
                covered.push(display.getCurrent());
            }
        });
        display.setCurrent(view);
    }

    public void popView() {
        display.callSerially(new Runnable() {
            public void run() {
                if (!covered.isEmpty()) {
                    Displayable below = (Displayable) covered.pop();
                    if (below != null) {
                        display.setCurrent(below);
                    }
                }
            }
        });
    }
}
