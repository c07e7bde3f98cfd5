/*
 * Replaces TextView's own text drawing, since onDraw never calls super. It wraps the text into
 * lines that fit the view width minus 16 dp and draws at most two lines at the left edge. When the
 * second line is nearly as wide as the first, it ends with an ellipsis.
 */
package com.selrolin.studyeasily.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.selrolin.studyeasily.util.data.DisplayUtil;

public class VerticalTextView extends AppCompatTextView {
	public VerticalTextView(Context context) {
		super(context);
		init();
	}

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
	}

	/**
	 * Returns the whole string when it fits. Otherwise it grows end one character at a time and
	 * closes a line once [start, end) measures wider than width, with the remainder going in the
	 * last slot. The slot count is ceil(total / width); for example, a total of 250 and a width of
	 * 100 give 3 slots.
	 */
	private String[] autoSplit(String content, Paint p, float width) {
		int length = content.length();
		float textWidth = p.measureText(content);
		if (textWidth <= width) {
			return new String[]{content};
		}

		int start = 0, end = 1, i = 0;
		int lines = (int)Math.ceil(textWidth / width);
		String[] lineTexts = new String[lines];
		while (start < length) {
			if (p.measureText(content, start, end) > width) { //文本宽度超出控件宽度时
				lineTexts[i++] = String.valueOf(content.subSequence(start, end));
				start = end;
			}
			if (end == length) { //不足一行的文本
				lineTexts[i] = String.valueOf(content.subSequence(start, end));
				break;
			}
			end += 1;
		}
		return lineTexts;
	}

	@Override
	public void onDraw(Canvas canvas) {
		TextPaint textPaint = getPaint();
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float textHeight = fm.descent - fm.ascent;
		// The first baseline sits one ascent-to-descent height down, and each following line moves
		// by that height plus leading.
		float textY = textHeight;
		String[] lineTexts = autoSplit(getText().toString(), textPaint, getWidth() - DisplayUtil.dpToPx(16));
		if ( lineTexts.length == 1) {
			for (String text : lineTexts) {
				canvas.drawText(text, 0, textY, textPaint);
				textY += textHeight + fm.leading;
			}
		} else {
			int moreTextWidth=0;
			// Only the first two lines are drawn, and any later lines are dropped.
			for (int j=0;j<2;j++){
				Paint paint = textPaint;
				Rect bounds = new Rect();
				String arr = lineTexts[j];
				paint.getTextBounds(arr, 0 ,arr.length(), bounds);
				int textWidth=bounds.width();
				if (j==0){
					moreTextWidth=textWidth;
					canvas.drawText(arr, 0, textY, textPaint);
				}else if (j==1){
					// There is a 30 px tolerance: if the first line is 300 px wide and the second
					// is 280 px, then 280 > 270, so its last three characters become "...".
					if (textWidth>(moreTextWidth-30)){
						arr = arr.substring(0, arr.length()-3)+"...";
						System.out.printf("line indexs: %s\n", "转换的"+arr );
						canvas.drawText(arr, 0,textY,textPaint);
					}else{
						canvas.drawText(arr, 0,textY,textPaint);
					}

				}
				textY += textHeight + fm.leading;
			}


		}
	}
}
