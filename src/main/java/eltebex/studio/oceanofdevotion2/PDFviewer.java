package eltebex.studio.oceanofdevotion2;

/**
 * Shows an article: the web page whose address comes in the "url" extra.
 */
public class PDFviewer extends NitaiNewWebview {
}
