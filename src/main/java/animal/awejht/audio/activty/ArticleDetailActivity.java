/*
 * Shows one article passed in as a serialized DataModel. start packs the model into the intent,
 * and initView reads it back and sets the title. loadContent then reads the HTML for the content,
 * strips it down with jsoup on a background thread, and loads the result into the web view on the
 * UI thread. A loading dialog covers the gap between the two threads.
 */
package animal.awejht.audio.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import animal.awejht.audio.R;
import animal.audio.ad.AdActivity;
import animal.awejht.audio.entity.DataModel;
import animal.app.audio.util.AssetReader;
import animal.awejht.audio.view.ProgressWebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadContent(String content) {
        showMessageDialog("加载中...");
        //使用jsoup解析div内容
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The model's content is passed to readAsset as an asset name. Reading and parsing
                // happen off the main thread.
                String tempHtml = AssetReader.readAsset(content);
                Element doc = Jsoup.parse(tempHtml);
                // Only div.para blocks are kept. Footnote superscripts and image links inside them
                // are removed, images are stretched to full width with automatic height, and the
                // remaining links lose their href so they no longer navigate.
                Elements table = doc.select("div.para");
                table.select("sup.sup--normal").remove();
                table.select("a.image-link").remove();
                Elements imgs = table.select("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements links = table.select("a");
                for (Element link : links) {
                    link.removeAttr("href");
                }

                // This searches the whole document, but html() below serializes only the div.para
                // selection, so this removal affects the output only for matches inside those
                // blocks.
                Elements readMoreLink = doc.getElementsByClass("reply-read");
                if (readMoreLink != null) {
                    readMoreLink.remove();
                }

                final String html = table.html();
                // Posting through topBar returns to the UI thread, where the dialog can be
                // dismissed and the web view updated.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissMessageDialog();
                        // With a null base URL, relative links in the HTML have nothing to resolve
                        // against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // start is the expected entry point: the "model" extra must be present, because the model
        // is used below with no null check.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        loadContent(model.getContent());

        showAds(bannerView);
    }
}
