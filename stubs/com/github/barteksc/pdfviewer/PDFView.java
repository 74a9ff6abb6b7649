// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView. No renderer: load() reads the document off
// the main thread and the view shows a plain line about it, its page count (the "/Type /Page" objects), or that it
// isn't a PDF. The configurator's display options are accepted and have no effect here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * The password is ignored here, whereas AndroidPdfViewer uses it to open encrypted
         * documents.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String text = describe(stream);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setText(text);
                        }
                    });
                }
            }).start();
        }
    }

    private static String describe(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = stream.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A read failure, like the not-a-PDF case below, becomes the view's text;
            // AndroidPdfViewer shows no such text and reports load errors to an onError listener
            // instead.
            return "文档读取失败";
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        String doc = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!doc.startsWith("%PDF")) {
            return "不是PDF文档";
        }
        int pages = 0;
        Matcher m = PAGE.matcher(doc);
        while (m.find()) {
            pages++;
        }
        return "PDF文档，共" + pages + "页";
    }
}
