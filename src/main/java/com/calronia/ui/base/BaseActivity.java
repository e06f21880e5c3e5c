package com.calronia.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the library's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
