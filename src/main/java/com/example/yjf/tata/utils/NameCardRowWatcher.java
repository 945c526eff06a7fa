package com.example.yjf.tata.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A visitor row's name and ID number fields: each bind shows what the row's item holds, and what is typed there is
 * kept in the item (the watcher of the row's previous bind is taken off first).
 */
public class NameCardRowWatcher {

    public interface Keeper {
        void keep(String name, String cardNum);
    }

    public static void bind(EditText etName, EditText etCardNum, String name, String cardNum, Keeper keeper) {
        if (etName.getTag() instanceof TextWatcher) {
            etName.removeTextChangedListener((TextWatcher) etName.getTag());
            etCardNum.removeTextChangedListener((TextWatcher) etName.getTag());
        }
        etName.setText(name);
        etCardNum.setText(cardNum);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keeper.keep(etName.getText().toString().trim(), etCardNum.getText().toString().trim());
            }
        };
        etName.addTextChangedListener(watcher);
        etCardNum.addTextChangedListener(watcher);
        etName.setTag(watcher);
    }
}
