/*
 * Holds one menu entry: a display name, an inner flag, a selected flag and the Runnable to run on
 * click. Every field can be changed through its setter, and selected starts false because the
 * constructor never sets it.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

@Keep
public class MenuItem {
    private Runnable clickEvent;
    private boolean inner;
    private boolean selected;
    private String name;

    public MenuItem(String name, boolean inner, Runnable clickEvent) {
        this.name = name;
        this.inner = inner;
        this.clickEvent = clickEvent;
    }

    public Runnable getClickEvent() {
        return clickEvent;
    }

    public String getName() { return name; }

    public boolean isInner() {
        return inner;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClickEvent(Runnable clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public void setName(String name) { this.name = name; }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
