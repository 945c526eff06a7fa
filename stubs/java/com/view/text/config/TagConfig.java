// Stand-in for TagTextView (com.view.text, ChinaLike), not served by any registry: only the members this app calls.
package com.view.text.config;

/** How a tag inserted into a TextView looks (sizes in px); radius, text size, box size, paddings and stroke are not drawn here. */
public class TagConfig {

    private final Type type;
    private int position;
    private String text;
    private int imageResource;
    private int imageWidth;
    private int imageHeight;
    private int backgroundColor;
    private int textColor = 0xFF333333;
    private int marginLeft;
    private int align;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setRadius(float radius) {
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
    }

    public void setTextMarginImage(int textMarginImage) {
    }

    public void setHeight(int height) {
    }

    public void setWidth(int width) {
    }

    public void setBottomPadding(int bottomPadding) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setStrokeWidth(int strokeWidth) {
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }
}
