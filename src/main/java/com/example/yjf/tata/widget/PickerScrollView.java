/*
 * Maps a NumberPicker's index range 0..n-1 onto a list of named items; getSelected turns the
 * current index back into the list element.
 */
package com.example.yjf.tata.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚动选择器：显示一组 PickerList 的名称，上下滚动选择一项。
 */
public class PickerScrollView extends NumberPicker {

    /**
     * The caller's list itself, kept so getSelected can map the picker index to an item.
     */
    private List<PickerList> data;

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PickerList> list) {
        this.data = list;
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        // Old names are cleared before the range changes, so the range and the displayed array
        // never disagree in size while switching lists.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gives a 0..0 range, with no names set.
        setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            setDisplayedValues(names);
        }
        setValue(0);
        // Wrapping is off, so scrolling stops at the first and last item.
        setWrapSelectorWheel(false);
        // Blocks focus to the inner text field, so a value can't be typed and only scrolling
        // selects.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 当前选中的一项，没有数据时为 null
     */
    public PickerList getSelected() {
        if (data == null || data.isEmpty()) {
            return null;
        }
        // After setData, getValue lies in 0..size-1, so it indexes the list directly.
        return data.get(getValue());
    }

    /**
     * 选择器里的一项
     */
    public static class PickerList {
        private String name;

        public PickerList(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
