package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch activity base (the arch module isn't served): an AppCompat activity.
 */
public class b extends AppCompatActivity {
}
