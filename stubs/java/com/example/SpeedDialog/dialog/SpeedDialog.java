// Stand-in for SpeedDialog (com.example.SpeedDialog), not served by any registry: only the members this app calls.
package com.example.SpeedDialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.SpeedDialog.listener.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain dialog. Type 4 is a menu: one row per name, a tap calls the listener with the row's index
 * and closes the dialog. Other types show the title with a "确定" button.
 */
public class SpeedDialog extends Dialog {

    private static final int TYPE_MENU = 4;

    private final int type;
    private CharSequence title;
    private List<String> menuNames = new ArrayList<>();
    private OnMenuItemClickListener menuItemClickListener;

    public SpeedDialog(Context context, int type) {
        super(context);
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Unlike android's Dialog.setTitle, which sets the window title, this only stores the text.
     * The title row is built once in onCreate, so a call made after the dialog is first shown
     * changes nothing on screen.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public SpeedDialog setMenuNameList(List<String> menuNames) {
        this.menuNames = menuNames == null ? new ArrayList<String>() : menuNames;
        return this;
    }

    public SpeedDialog setMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        if (title != null) {
            TextView titleView = row(title, Color.parseColor("#333333"));
            titleView.setPadding(pad, pad, pad, pad);
            root.addView(titleView);
        }
        if (type == TYPE_MENU) {
            for (int i = 0; i < menuNames.size(); i++) {
                final int position = i;
                TextView item = row(menuNames.get(i), Color.parseColor("#333333"));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onClick(SpeedDialog.this, position);
                        }
                    }
                });
                root.addView(item);
            }
        }
        TextView close = type == TYPE_MENU ? row("取消", Color.parseColor("#999999")) : row("确定", Color.parseColor("#FF6C91"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(CharSequence text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
