/*
 * A TextView whose text is built from an ordered list of pieces, each with an optional colour and
 * pixel size. Callers make each Piece through its Builder, add it with addPiece, then call
 * display, which joins the list into one spanned text; reset only empties the list, so the current
 * text stays until the next display.
 */
package com.syrator.garylianglib.util.cusview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView made of pieces, each with its own colour and size: add the pieces, then display().
 */
public class BabushkaText extends TextView {
    /**
     * Kept in add order; display reads it on each call, so pieces added since the last display
     * show only once it is called again.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /** Removes every piece (the shown text stays until display()). */
    public void reset() {
        pieces.clear();
    }

    /** Shows the pieces joined in order. */
    public void display() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // start and end mark where this piece lands in the joined text: pieces "ab" then "cde"
            // give ranges 0 to 2 and 2 to 5, so each span covers only its own piece.
            int start = text.length();
            text.append(piece.text);
            int end = text.length();
            // A null colour (textColor never called) leaves the view's own colour; likewise a size
            // of 0 or less leaves the view's own size.
            if (piece.textColor != null) {
                text.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.textSize > 0) {
                text.setSpan(new AbsoluteSizeSpan(piece.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    public static class Piece {
        private final String text;
        private final Integer textColor;
        private final int textSize;

        private Piece(Builder builder) {
            // A null text becomes empty, so append never receives null and such a piece adds no
            // characters.
            text = builder.text == null ? "" : builder.text;
            textColor = builder.textColor;
            textSize = builder.textSize;
        }

        public static class Builder {
            private final String text;
            /**
             * An Integer, so that "not set" (null) differs from every colour value, including 0.
             */
            private Integer textColor;
            private int textSize;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int color) {
                textColor = color;
                return this;
            }

            /** Size in pixels. */
            public Builder textSize(int px) {
                textSize = px;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
