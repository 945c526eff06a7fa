package com.example.yjf.tata.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the IM demo screens in this package (MessageListActivity): a plain AppCompatActivity
 * whose subclasses set their own content view in onCreate.
 */
public class BaseActivity extends AppCompatActivity {
}
