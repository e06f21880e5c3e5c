/*
 * Shows HourAlbumFragment for one class in albumContainer and opens HourClassAlbumAddActivity from
 * the right-hand button. When that screen returns an intent whose "id" extra is "1", the fragment
 * is replaced with a fresh one for the same class.
 */
package com.calronia.tree.view.classHour.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calronia.tree.R;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.view.fragment.classHour.album.HourAlbumFragment;

/**
 * The teacher's class album; the right-hand button adds photos and a published upload reloads the
 * album.
 */
public class HourClassAlbumActivity extends BaseActivity implements View.OnClickListener {

    private String class_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hour_class_album_layout);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        findViewById(R.id.remind_ima_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        // class_id is fixed here, so every fragment that showAlbum builds uses the same class.
        class_id = TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id();
        // On recreation the fragment manager restores the existing fragment itself, so a new one
        // is built only on first creation.
        if (savedInstanceState == null) {
            showAlbum();
        }
    }

    private void showAlbum() {
        // replace, not add, so a reload swaps out the old fragment instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.albumContainer, HourAlbumFragment.newInstance(class_id))
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, HourClassAlbumAddActivity.class), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; only the extra decides, and a return with no
        // intent does nothing.
        if (data != null && "1".equals(data.getStringExtra("id"))) {
            showAlbum();
        }
    }
}
