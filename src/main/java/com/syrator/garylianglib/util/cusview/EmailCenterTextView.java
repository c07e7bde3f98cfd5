/*
 * Draws the text together with its left or right compound drawable as one block centered
 * horizontally, by shifting the canvas before the normal TextView drawing.
 */
package com.syrator.garylianglib.util.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

// 将文字与左/右侧图标整体居中绘制
public class EmailCenterTextView extends TextView {

    public EmailCenterTextView(Context context) {
        super(context);
    }

    public EmailCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drables = getCompoundDrawables();
        if (null != drables) {
            Drawable drableLeft = drables[0];
            Drawable drableRight = drables[2];

            // Measures the text as a single line with the current paint; the block width is this
            // plus the drawable width and the drawable padding.
            float textWidth = getPaint().measureText(getText().toString());
            if (drableLeft != null) {
                // With a left icon, gravity is pinned to start and the canvas moves right by half
                // the free space: width 300, block 200 and paddings of 10 and 10 give a shift of
                // 40.
                setGravity(Gravity.START| Gravity.TOP);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drableLeft.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drableRight != null) {
                // With a right icon, the block is end-aligned, so the canvas moves left by the
                // same half of the free space.
                setGravity(Gravity.END | Gravity.TOP);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drableRight.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if(drableRight ==null && drableLeft ==null){
                setGravity(Gravity.LEFT | Gravity.TOP);
            }
        }
        super.onDraw(canvas);

    }
}
