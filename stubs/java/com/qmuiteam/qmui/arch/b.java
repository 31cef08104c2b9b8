package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's arch activity base (the arch module isn't served): an AppCompat activity
 * that registers QMUI's default skin manager while it is started, so that skinned views such as
 * the top bar's image buttons take the theme's tint.
 */
public class b extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }
}
