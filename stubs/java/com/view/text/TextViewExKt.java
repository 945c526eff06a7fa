// Stand-in for TagTextView (com.view.text, ChinaLike), not served by any registry: only the members this app calls.
package com.view.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.view.text.config.TagConfig;
import com.view.text.config.Type;

/** Inserts tags (a picture of a view, an image, or a coloured text) into a TextView's text. */
public final class TextViewExKt {

    private TextViewExKt() {
    }

    /** Inserts a snapshot of the view at the given character position. */
    public static void addTag(TextView textView, View view, int position) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        insertImage(textView, drawable, position, ImageSpan.ALIGN_BOTTOM);
    }

    public static void addTag(TextView textView, TagConfig config) {
        if (config.getType() == Type.IMAGE && config.getImageResource() != 0) {
            Drawable image = textView.getResources().getDrawable(config.getImageResource());
            int w = config.getImageWidth() > 0 ? config.getImageWidth() : image.getIntrinsicWidth();
            int h = config.getImageHeight() > 0 ? config.getImageHeight() : image.getIntrinsicHeight();
            Drawable drawable = new InsetDrawable(image, config.getMarginLeft(), 0, 0, 0);
            drawable.setBounds(0, 0, w + config.getMarginLeft(), h);
            insertImage(textView, drawable, config.getPosition(),
                    config.getAlign() == 1 ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM);
            return;
        }
        String text = config.getText() == null ? "" : config.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        int start = clamp(config.getPosition(), builder.length());
        builder.insert(start, text);
        builder.setSpan(new ForegroundColorSpan(config.getTextColor()), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (config.getBackgroundColor() != 0) {
            builder.setSpan(new BackgroundColorSpan(config.getBackgroundColor()), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    private static void insertImage(TextView textView, Drawable drawable, int position, int align) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        int start = clamp(position, builder.length());
        builder.insert(start, " ");
        builder.setSpan(new ImageSpan(drawable, align), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    private static int clamp(int position, int length) {
        return Math.max(0, Math.min(position, length));
    }
}
