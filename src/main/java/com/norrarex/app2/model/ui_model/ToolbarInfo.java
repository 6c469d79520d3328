/*
 * Bundles what a toolbar shows: a title, left and right icon resource ids, and a listener for taps
 * on either side. Instances come from the nested Builder, whose build hands itself to the private
 * constructor, which copies each value through the setters. The public setters can still change
 * any value after building.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

@Keep
public class ToolbarInfo {
    private String title;
    private OnToolbarClickListener listener;
    /**
     * Both ids stay 0 when the builder's matching with-method is never called.
     */
    private int rightIconResId, leftIconResId;

    private ToolbarInfo(Builder builder) {
        setLeftIconResId(builder.leftIconResId);
        setRightIconResId(builder.rightIconResId);
        setTitle(builder.title);
        setListener(builder.listener);
    }

    public int getLeftIconResId() {
        return leftIconResId;
    }

    public OnToolbarClickListener getListener() {
        return listener;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setLeftIconResId(int leftIconResId) {
        this.leftIconResId = leftIconResId;
    }

    public void setListener(OnToolbarClickListener listener) {
        this.listener = listener;
    }

    public void setRightIconResId(int rightIconResId) {
        this.rightIconResId = rightIconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class Builder
    {
        private String title;
        private OnToolbarClickListener listener;
        private int rightIconResId, leftIconResId;

        /**
         * Each call creates a new ToolbarInfo from the builder's current values, so one builder
         * can produce several instances.
         */
        public ToolbarInfo build() {
            return new ToolbarInfo(this);
        }

        public Builder withLeftIconResId(int iconResId) {
            this.leftIconResId = iconResId;
            return this;
        }

        public Builder withListener(OnToolbarClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withRightIconResId(int iconResId) {
            this.rightIconResId = iconResId;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Callback for the two toolbar sides; an implementer must provide both methods.
     */
    public interface OnToolbarClickListener
    {
        void onLeftClick();
        void onRightClick();
    }
}
