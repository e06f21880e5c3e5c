/*
 * Routes app launch without showing a layout. A stored login with usable data restores the session
 * into the managers and opens HomeActivity; anything else opens LoginActivity. Each branch
 * finishes the splash activity, so back does not return to it.
 */
package com.calronia.tree.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.home.HomeActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // The checks run in order: no saved event, event equal to "", null data, data equal to
            // ""; any match sends the user to the login screen.
            if (LattePreference.getLoginEvent() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (LattePreference.getLoginEvent().equals("")) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (LattePreference.getLoginEvent().getData()==null){
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }else if (LattePreference.getLoginEvent().getData().equals("")){
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                // Fills the in-memory managers from preferences before HomeActivity starts, using
                // the values LoginActivity saves after a successful login.
                UserManager.getInstance().setUser(LattePreference.getLoginEvent());
                //存储老师信息
                TeacherManager.getInstance().setUser(LattePreference.getTeacherInfo());
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK restarts routing in a fresh task, so back cannot return to
        // earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
