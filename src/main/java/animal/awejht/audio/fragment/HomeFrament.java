/*
 * Shows two sound catalogs, a horizontal strip and a three-column grid, and puts an ad in front of
 * every tap. A row tap first asks for a storage permission and, once it is granted, stores the
 * item with action 1 (play). Each adapter's own item callback stores the item with action 2
 * (download). Both paths set selectedItem and call showAd, and onAdClosed later reads that shared
 * state on the UI thread. It then either toggles playback of an asset through a single MediaPlayer
 * or copies the asset into the ringtone directory and scans it. Playback is stopped and isPlaying
 * cleared on pause and on any page change event whose position is not 0.
 */
package animal.awejht.audio.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.awejht.audio.App;
import animal.awejht.audio.R;
import animal.awejht.audio.adapter.DataModelGridAdapter;
import animal.awejht.audio.adapter.DataModelListAdapter;
import animal.audio.ad.AdFragment;
import animal.app.audio.decoration.GridSpacingItemDecoration;
import animal.app.audio.util.AnimalCatalog;
import animal.app.audio.util.DataCallback;
import animal.app.audio.util.PermissionHelper;
import animal.awejht.audio.entity.DataModel;
import animal.awejht.audio.entity.PageChangeEvent;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private DataModelListAdapter dataModelAdapter;
    private DataModelGridAdapter gridAdapter;
    /**
     * At most one player is held; stopPlayback releases it and sets the field to null before
     * playAsset builds the next one.
     */
    private MediaPlayer player;
    /**
     * Each tap overwrites this; onAdClosed reads it but does not reset it.
     */
    private DataModel selectedItem;
    /**
     * Written by the tap handlers just before showAd, and read only by the switch in onAdClosed.
     */
    private int action;//1 播放，2 下载
    /**
     * Set to true only when playAsset reports a start. Completion, pause, page change and the stop
     * branch of onAdClosed set it back to false. Its value decides whether the next play tap
     * starts or stops sound.
     */
    private boolean isPlaying = false;

    private void initList1() {
        // The adapter holds the animal sound list, so getItem(position) later maps a tapped
        // position back to its model.
        dataModelAdapter = new DataModelListAdapter(AnimalCatalog.getAnimalSoundModels());
        list1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list1.setAdapter(dataModelAdapter);

        dataModelAdapter.setOnItemClickListener((adapter, view, position) -> onList1ItemClick(adapter, view, position));


        // Download path: no permission is requested here, and action 2 sends onAdClosed to the
        // copy branch.
        dataModelAdapter.setItemClickListener(new DataCallback() {
            @Override
            public void onDataReady(DataModel dataModel) {
                action = 2;
                selectedItem = dataModel;
                showAd();

            }
        });
    }

    private void initList2() {
        // The grid shows the zoo sound list; its taps follow the same two paths as the strip
        // above.
        gridAdapter = new DataModelGridAdapter(AnimalCatalog.getZooSoundModels());
        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns match the span count of the GridLayoutManager above; the two spacings are
        // converted by QMUIDisplayHelper.dp2px with the context before use.
        list2.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 17), QMUIDisplayHelper.dp2px(getContext(), 27)));
        list2.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener((adapter, view, position) -> onList2ItemClick(adapter, view, position));
        gridAdapter.setItemClickListener(new DataCallback() {
            @Override
            public void onDataReady(DataModel dataModel) {
                action = 2;
                selectedItem = dataModel;
                showAd();
            }
        });
    }

    private void onList1ItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up only inside onGranted, using the captured position, so nothing is
        // stored and no ad is shown unless onGranted runs.
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                action = 1;
                selectedItem = dataModelAdapter.getItem(position);
                showAd();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");

    }


    private void onList2ItemClick(BaseQuickAdapter adapter, View view, int position) {
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                action = 1;
                selectedItem = gridAdapter.getItem(position);
                showAd();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");


    }

    /**
     * Replaces player without releasing the old one, so callers run stopPlayback first, as
     * onAdClosed does. Returns whether playback started.
     */
    private boolean playAsset(String key) {
        player = new MediaPlayer();
        boolean started = false;
        try {

            // The tip dialog that onAdClosed shows is dismissed here on the UI thread, and again
            // in the catch block, so it closes whether or not playback starts.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissTipDialog();
                }
            });

            player.reset();
            // Try-with-resources closes the descriptor once setDataSource has it. The offset and
            // length pick the asset's slice of the packed application file. openFd throws
            // IOException, caught below, for an asset stored compressed.
            try (AssetFileDescriptor afd = context.getAssets().openFd(key)) {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            // An IOException from openFd, setDataSource or prepare skips start, so started stays
            // false and the caller reports a failure.
            player.prepare();
            player.start();
            started = true;
        } catch (IOException e) {
            dismissTipDialog();
            e.printStackTrace();
        }

        // The listener is attached even when start failed. On completion it only toasts and clears
        // isPlaying, and the player stays held until the next stopPlayback releases it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(getContext(), "播放结束", Toast.LENGTH_SHORT).show();
                isPlaying = false;
            }
        });
        return started;
    }


    /**
     * Static helper that asks the media scanner to index one path, then broadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE with the uri it returns. A null or empty path returns at
     * once. The null mime array lets the scanner infer the type from the file extension.
     */
    public static void scanMediaFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) return;


        MediaScannerConnection.scanFile(context,
                new String[]{filePath},
                null,
                (path, uri) -> {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                });
    }


    /**
     * Can be called repeatedly: with a null player it only dismisses the tip dialog. Otherwise it
     * stops and releases the player before clearing the field.
     */
    private void stopPlayback() {
        dismissTipDialog();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Recursive: a non-empty listing is treated as a directory and mirrored under outputDir; an
     * empty listing is opened as a single file and copied in 1024-byte chunks. Errors are printed
     * and the copy returns false, so the caller can tell a failed copy.
     */
    public boolean copyAssetDir(Context context, String assetDir, String outputDir) {

        try {
            // list returns the entry names under assetDir. A plain file yields an empty array and
            // goes to the file branch. For example, a sound asset key copied to a path ending in
            // Cat.mp3 is a single file, so its bytes are written straight to that path.
            String[] files = context.getAssets().list(assetDir);

            if (files.length > 0) {
                // 如果 assets 下的文件是目录，则递归处理
                new File(outputDir).mkdirs();
                for (String fileName : files) {
                    // The first failed child stops the loop and returns false; children copied
                    // before it stay on disk.
                    if (!copyAssetDir(context, assetDir + "/" + fileName, outputDir + "/" + fileName)) return false;
                }
            } else {
                // 如果 assets 下的文件是文件，则复制文件
                try (InputStream is = context.getAssets().open(assetDir);
                     FileOutputStream fos = new FileOutputStream(new File(outputDir))) {
                    // For a 2500-byte file the loop reads 1024, 1024 and 452 bytes, then -1 ends
                    // it. Each write uses only the count just read.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                }
            }
        } catch (Exception e) {
            // Any exception lands here, including FileNotFoundException from FileOutputStream when
            // the target's parent directory does not exist.
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * EventBus delivers this on the main thread. Any event position other than 0 stops and
     * releases the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PageChangeEvent event) {
        if (event.getPos() != 0) {
            stopPlayback();
            isPlaying = false;
        }
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");
        initList1();
        initList2();
    }


    @Override
    protected void onAdClosed() {
        // Posting to the top bar runs the work from the UI thread's queue, where the dialogs,
        // toasts and player calls below execute.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    // The empty-text tip dialog is later dismissed by playAsset, by stopPlayback
                    // or by the download branch.
                    showTipDialog("");
                    switch (action) {
                        case 1:
                            if (selectedItem == null) {
                                stopPlayback();
                            } else {
                                // Toggle. When nothing plays, a new player starts and the early
                                // return skips the reset of isPlaying below. When sound is
                                // playing, it is stopped and the fall-through clears isPlaying.
                                if (!isPlaying) {
                                    stopPlayback();
                                    isPlaying = playAsset(selectedItem.getContent());
                                    Toast.makeText(getContext(), isPlaying ? "开始播放" : "播放失败", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    stopPlayback();
                                    Toast.makeText(getContext(), "开始结束", Toast.LENGTH_SHORT).show();

                                }
                            }
                            isPlaying = false;
                            break;
                        case 2:
                            // Example: a title of Cat gives the ringtone directory plus /Cat.mp3.
                            // getContent is the same asset key that playAsset opens, and a second
                            // item with an equal title overwrites the earlier file.
                            String path = App.getContext().getRingtoneDir() + "/" + selectedItem.getTitle() + ".mp3";
                            boolean copied = copyAssetDir(getContext(), selectedItem.getContent(), path);
                            // Only a successful copy is handed to the media scanner.
                            if (copied) scanMediaFile(getContext(), path);
                            dismissTipDialog();
                            Toast.makeText(getContext(), copied ? "下载成功，请在" + path + "查看" : "下载失败", Toast.LENGTH_SHORT).show();
                            break;
                    }

                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here keeps playback from continuing after the fragment pauses.
        stopPlayback();
        isPlaying = false;
    }


}
