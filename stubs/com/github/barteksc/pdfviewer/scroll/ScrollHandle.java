// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.scroll.ScrollHandle, the type of
// PDFView.Configurator.scrollHandle (the app passes null: no handle).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
