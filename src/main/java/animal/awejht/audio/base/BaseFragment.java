/*
 * Base fragment that inflates getLayoutId, binds it with ButterKnife and calls initView each time
 * a view is made, while initData runs once per fragment instance. Subclasses override the empty
 * initView, initData and onSystemPermissionBack hooks. onDestroy unregisters from EventBus if
 * registered and cancels any tip dialog.
 */
package animal.awejht.audio.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 基础Fragment
 */
public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;
    /**
     * Becomes false once initData has run, so a view rebuilt for the same fragment instance does
     * not load data again.
     */
    private boolean isFirstLoad = true;
    private QMUITipDialog timedDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated without a parent, so the root's layout attributes have no container to apply to
        // here.
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void dismissTipDialog() {
        if (tipDialog != null)
            tipDialog.dismiss();
    }

    protected void initView() {

    }

    protected void initData() {

    }

    /**
     * Replaces the field on each call, so dismissTipDialog closes only the latest dialog. It is
     * built on getActivity, so call it only while the fragment is attached.
     */
    protected void showTipDialog(String msg) {
        tipDialog = null;
        QMUITipDialog.Builder builder=new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
