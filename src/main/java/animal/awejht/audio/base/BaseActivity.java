/*
 * Base screen that sets up status bar style, transitions, layout binding and two tip dialogs for
 * subclasses. onCreate runs a fixed order: status bar, fields, enter transition, onPreCreate,
 * setContentView with getLayoutId, ButterKnife binding, then initView, so bound views are ready
 * only from initView on. onDestroy unregisters from EventBus if registered and cancels both
 * dialogs.
 */
package animal.awejht.audio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import animal.awejht.audio.R;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 基础Activity
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {

    protected BaseActivity activity;
    protected Context activityContext;
    /**
     * Success-icon tip from showTimedMessage, closed by a delayed post 1000 ms later.
     */
    private QMUITipDialog timedDialog;
    /**
     * Loading tip from showMessageDialog; it stays until dismissMessageDialog or onDestroy.
     */
    private QMUITipDialog messageDialog;

    private void dismissTimedDialog() {
        if (timedDialog != null && timedDialog.isShowing())
            timedDialog.dismiss();
    }

    protected abstract int getLayoutId();

    protected void dismissMessageDialog() {
        if (messageDialog != null)
            messageDialog.dismiss();
    }

    protected abstract void initView();

    /**
     * Subclasses return true for a translucent status bar; the default false selects light status
     * bar mode.
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected void onPreCreate() {

    }

    /**
     * Each call makes a new dialog and overwrites the field, so dismissMessageDialog reaches only
     * the most recent one.
     */
    protected void showMessageDialog(String msg) {
        messageDialog = null;
        QMUITipDialog.Builder builder=new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        messageDialog = builder.create();
        messageDialog.show();
    }

    protected void showTimedMessage(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        timedDialog = builder.create();
        timedDialog.show();
        // The delayed close goes through dismissTimedDialog, which skips a dialog that is already
        // closed or was cleared by onDestroy.
        view.postDelayed(() -> dismissTimedDialog(), 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025: // back from the system permission settings
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTransparentStatusBar()) {
            QMUIStatusBarHelper.translucent(BaseActivity.this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(BaseActivity.this);
        }
        activityContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        onPreCreate();
        setContentView(getLayoutId());
        // Must follow setContentView so the annotated views exist when they are bound.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (messageDialog != null) {
            messageDialog.cancel();
            messageDialog = null;
        }
    }
}
