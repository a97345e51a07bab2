package eltebex.studio.oceanofdevotion2;

import android.net.Uri;

/**
 * Shows an article: the PDF file whose address comes in the "url" extra. WebView does not
 * display PDF files, so the file is shown through an online viewer page.
 */
public class PDFviewer extends NitaiNewWebview {

    @Override
    void load(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url));
    }
}
