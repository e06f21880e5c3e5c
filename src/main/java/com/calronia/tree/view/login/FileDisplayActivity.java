/*
 * actionStart puts the url and name into intent extras and launches this screen. onCreate reads
 * the same two keys back, shows name in the header and url in the content text view, and wires the
 * back view to finish the activity.
 */
package com.calronia.tree.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calronia.tree.R;

/**
 * Shows an activity document's name as the title and its address as a tappable link.
 */
public class FileDisplayActivity extends AppCompatActivity {

    /**
     * The extra keys "url" and "name" must match the keys read in onCreate. If either value is
     * null, setText shows that view empty.
     */
    public static void actionStart(Context context, String url, String name) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display_layout);
        TextView tv_head = findViewById(R.id.tv_head);
        tv_head.setText(getIntent().getStringExtra("name"));
        TextView content = findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("url"));
        // Tapping the back view finishes the activity without setting a result.
        findViewById(R.id.remind_ima_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
