/*
 * Base for the app's activities. Each one registers with BaseApplication on creation and
 * unregisters on destroy, which keeps the application's list of live activities up to date for
 * exit(). Also offers a helper that tints a leading run of text.
 */
package com.calronia.tree.application;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calronia.tree.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so the list never keeps a destroyed activity.
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Colours the first {@code length} characters of the text (the star label of a legend line).
     */
    public SpannableString spannableString(String text, int length) {
        SpannableString spannable = new SpannableString(text);
        // Math.min clamps the end so a length past the text does not throw; text abc with length 5
        // tints all three characters.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_00C3B9)),
                0, Math.min(length, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
