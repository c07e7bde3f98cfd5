/*
 * Holds the display options for a chat message list row: whether the nick and avatar are shown,
 * and the drawables for the left and right bubbles. The values are set with chained calls on the
 * nested Builder, and build() copies them into a new style. After that, only showUserNick has a
 * setter, though every field is public.
 */
package com.selrolin.studyeasily.ui.im.view.styles;

import android.graphics.drawable.Drawable;

public class EaseMessageListItemStyle {

    public boolean showUserNick;
    public boolean showAvatar;
    public Drawable leftBackground;
    public Drawable rightBackground;

    /**
     * Reads each builder field through the builder's static accessors. Any value that was never
     * set arrives as false or null.
     */
    public EaseMessageListItemStyle(Builder builder){
        this.showUserNick = Builder.isShowUserNick(builder);
        this.showAvatar = Builder.isShowAvatar(builder);
        this.leftBackground = Builder.getLeftBackground(builder);
        this.rightBackground = Builder.getRightBackground(builder);
    }
    /**
     * get left bubble's drawable
     */
    public Drawable getLeftBackground() {
        return leftBackground;
    }

    /**
     * get right bubble's drawable
     */
    public Drawable getRightBackground() {
        return rightBackground;
    }

    /**
     * set whether to show user's nickname
     */
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    /**
     * whether the avatar is shown
     */
    public boolean isShowAvatar() {
        return showAvatar;
    }

    /**
     * whether the user nick is shown
     */
    public boolean isShowUserNick() {
        return showUserNick;
    }

    /**
     * Fields start at Java defaults, so a builder with no setter calls produces a style with nick
     * and avatar hidden and both backgrounds null.
     */
    public static final class Builder{

        public boolean showUserNick;
        public boolean showAvatar;
        public Drawable rightBackground;
        public Drawable leftBackground;

        /**
         * The style constructor uses these static accessors to read the builder passed to it.
         */
        public static boolean isShowUserNick(Builder builder) {
            return builder.showUserNick;
        }

        public static boolean isShowAvatar(Builder builder) {
            return builder.showAvatar;
        }

        public static Drawable getLeftBackground(Builder builder) {
            return builder.leftBackground;
        }

        public static Drawable getRightBackground(Builder builder) {
            return builder.rightBackground;
        }

        public Builder(){
            super();
        }
        /**
         * Each call makes a new style from the builder's current values. Changing the builder
         * later does not alter styles already built.
         */
        public EaseMessageListItemStyle build() {
            return new EaseMessageListItemStyle(this);
        }

        /**
         * Returns this same builder so the setters can be chained.
         */
        public Builder setLeftBackground(Drawable leftBackground) {
            this.leftBackground = leftBackground;
            return this;
        }

        public Builder setRightBackground(Drawable rightBackground) {
            this.rightBackground = rightBackground;
            return this;
        }

        public Builder showAvatar(boolean showAvatar) {
            this.showAvatar = showAvatar;
            return this;
        }

        public Builder showUserNick(boolean showUserNick) {
            this.showUserNick = showUserNick;
            return this;
        }
    }
}
